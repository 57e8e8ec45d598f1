/*
 * Stores and reads measurement documents in the top-level Firestore measurement collection through
 * RxJava types. Writes (add, update, delete) act on one document, and the read methods listen live
 * or read the local cache once. Every read passes each document through mapToEntity, which picks
 * the concrete MeasurementEntity class from the document's exerciseId. Documents that cannot be
 * mapped come back as null, and the read methods skip them instead of failing. Each method logs
 * errors through doOnError before they reach the subscriber.
 */
package com.evrono.capture.data.service.measurement;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.Source;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.service.BaseFirestoreService;
import com.evrono.capture.data.util.DataQuery;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import timber.log.Timber;

public class MeasurementFirestoreService extends BaseFirestoreService implements MeasurementService {
    public final String COMPLETED_DATE = "completedDate";
    /**
     * Field name that mapToEntity reads to choose the concrete measurement class for a document.
     */
    public final String EXERCISE_ID = "exerciseId";

    /**
     * Package-private: the generated factory in this package can call it, but code elsewhere must
     * obtain the service through injection.
     */
    @Inject
    MeasurementFirestoreService(FirebaseFirestore firestore) {
        super(firestore);
    }

    @Override
    public Single<String> add(final MeasurementEntity entity) {
        return Single.<String>create(emitter -> {
            // document() with no argument creates a random ID on the client without a server round
            // trip, so the ID can be set on the entity before the first write.
            final DocumentReference reference = getMeasurementCollection().document();
            entity.setId(reference.getId());
            reference.set(entity).addOnFailureListener(e -> Timber.e(e));
            // Input metrics are merged into the same document as extra top-level fields, and the
            // merge keeps the fields from the full write above; a null metrics value would throw
            // here and reach the subscriber as an error.
            if (!entity.getInputMetrics().isEmpty()) {
                reference.set(entity.getInputMetrics(), SetOptions.merge())
                        .addOnFailureListener(e -> Timber.e(e));
            }

            // The ID is emitted without waiting for either write to complete, so a failed write
            // is only logged.
            emitter.onSuccess(reference.getId());
        }).doOnError(e -> Timber.e(e));
    }

    @Override
    public Flowable<MeasurementEntity> get(final String id) {
        // Keeps listening to one measurement; a null snapshot or a missing document emits nothing,
        // so a deletion does not end the stream.
        return Flowable.<MeasurementEntity>create(emitter -> {
            final DocumentReference reference = getMeasurementCollection().document(id);
            final ListenerRegistration listener = reference.addSnapshotListener((value, error) -> {
                if (error != null) {
                    emitter.onError(error);
                    return;
                }

                if (value != null && value.exists()) {
                    try {
                        // A document that mapToEntity cannot map yields null and is skipped
                        // without an error, so the subscriber keeps the last value it received.
                        if (mapToEntity(value) != null) {
                            emitter.onNext(mapToEntity(value));
                        }
                    } catch (IllegalArgumentException e) {
                        emitter.onError(e);
                    }
                }
            });

            emitter.setCancellable(listener::remove);
        }, BackpressureStrategy.LATEST)
        .doOnError(e -> Timber.e(e));
    }

    @Override
    public Completable update(final MeasurementEntity entity) {
        return Completable.create(emitter -> {
            // The ID names the document to overwrite, so a blank one fails before any write is
            // attempted.
            if (Strings.isEmptyOrWhitespace(entity.getId())) {
                emitter.onError(new IllegalArgumentException("Measurement ID cannot be null or empty"));
                return;
            }

            // set without merge replaces the whole stored document with the entity's fields; the
            // Completable finishes only when Firestore reports that the write succeeded or failed.
            getMeasurementCollection().document(entity.getId())
                    .set(entity)
                    .addOnSuccessListener(v -> emitter.onComplete())
                    .addOnFailureListener(emitter::onError);
        }).doOnError(e -> Timber.e(e));
    }

    @Override
    public Completable delete(final String id) {
        // Completes when Firestore reports the delete succeeded; Firestore also reports success
        // for an ID that has no document.
        return Completable.create(emitter -> getMeasurementCollection().document(id)
                .delete()
                .addOnSuccessListener(v -> emitter.onComplete())
                .addOnFailureListener(emitter::onError))
                .doOnError(e -> Timber.e(e));
    }

    @Override
    public Flowable<List<MeasurementEntity>> getList(final DataQuery query) {
        return Flowable.<List<MeasurementEntity>>create(emitter -> {
            // generateQuery, from the base class, applies the DataQuery to the measurement
            // collection to build the Firestore query.
            final Query measurementCollection = generateQuery(getMeasurementCollection(),  query);
            final ListenerRegistration listenerRegistration = measurementCollection.addSnapshotListener((value, error) -> {
                if (error != null) {
                    emitter.onError(error);
                    return;
                }

                try {
                    final List<MeasurementEntity> items = new ArrayList<>();
                    // A null snapshot or an empty result emits an empty list, and unmappable
                    // documents are left out, so each error-free snapshot yields a list.
                    if (value != null && !CollectionUtils.isEmpty(value.getDocuments())) {
                        items.addAll(value.getDocuments().stream()
                                .map(this::mapToEntity)
                                .filter(Objects::nonNull)
                                .collect(Collectors.toList()));
                    }

                    emitter.onNext(items);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            });

            emitter.setCancellable(listenerRegistration::remove);
        }, BackpressureStrategy.LATEST)
                .doOnError(e -> Timber.e(e));
    }

    @Override
    public Single<List<MeasurementEntity>> getListFromCache(final DataQuery query) {
        // Reads once from the local cache only, never from the server, and emits a single list;
        // missing or unmappable documents are skipped.
        return Single.<List<MeasurementEntity>>create(emitter -> generateQuery(getMeasurementCollection(), query)
                .get(Source.CACHE)
                .addOnSuccessListener(value -> {
                    final List<MeasurementEntity> items = new ArrayList<>();
                    for (final DocumentSnapshot snapshot : value.getDocuments()) {
                        if (snapshot == null || !snapshot.exists()) {
                            continue;
                        }
                        final MeasurementEntity entity = mapToEntity(snapshot);
                        if (entity != null) {
                            items.add(entity);
                        }
                    }
                    emitter.onSuccess(items);
                })
                .addOnFailureListener(emitter::onError))
                .doOnError(e -> Timber.e(e));
    }

    /**
     * Top-level collection that every method in this service writes to or reads from.
     */
    private CollectionReference getMeasurementCollection() {
        return firestore.collection("measurement");
    }

    /**
     * Chooses the target class at runtime: MeasurementFactory gives an instance for the
     * exerciseId, and only that instance's class is passed to toObject. The document ID is then
     * copied onto the entity. A missing or blank exerciseId, or any exception during conversion,
     * returns null with a log entry, so callers treat the document as absent.
     */
    private MeasurementEntity mapToEntity(final DocumentSnapshot snapshot) {
        final Object exerciseId = snapshot.get(EXERCISE_ID);
        // The raw value is converted to a string, so a numeric exerciseId such as 12 is looked up
        // as "12".
        if (exerciseId == null || Strings.isEmptyOrWhitespace(exerciseId.toString())) {
            Timber.w("No field exercise ID found on the object");
            return null;
        }

        try {
            final MeasurementEntity entity =
                    snapshot.toObject(MeasurementFactory.getMeasurementEntity(exerciseId.toString())
                            .getClass());
            if (entity != null) {
                entity.setId(snapshot.getId());
            }

            return entity;
        } catch (Exception e) {
            // catch any exceptions thrown from conversion errors
            Timber.e(e);
            return null;
        }
    }
}

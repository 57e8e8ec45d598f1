/*
 * Adapts Firestore's callback-based Tasks and snapshot listeners to RxJava for subclasses, which
 * share the injected firestore instance. Writes become a Single emitting the document id or a
 * Completable. Each write starts only when subscribed, so subscribing twice repeats it. Live query
 * listeners hand their results to queryLiveSnapshotListEmitter, which turns each snapshot into a
 * list of entities carrying their document ids through convertWithId. generateQuery turns a
 * DataQuery into a Firestore Query by chaining equality filters, sort orders, in-filters, a limit
 * and a completedDate range, in that order.
 */
package com.evrono.capture.data.service;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.evrono.capture.data.entity.BaseEntity;
import com.evrono.capture.data.util.DataQuery;
import com.evrono.capture.util.DateUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import timber.log.Timber;

public abstract class BaseFirestoreService {

    /**
     * Collection names used as path segments, plus the field that holds an entity id; subclasses
     * build paths such as user/{userId}/athlete from them.
     */
    protected static final String USER_COLLECTION = "user";
    protected static final String ATHLETE_COLLECTION = "athlete";
    protected static final String ATHLETE_EXERCISE_SUMMARY_COLLECTION = "exerciseSummary";
    protected static final String ATHLETE_WELLNESS_COLLECTION = "wellness";
    protected static final String ATHLETE_PERSONAL_BEST_COLLECTION = "personalBest";
    protected static final String ATHLETE_WEIGHT_COLLECTION = "weight";
    protected static final String ATHLETE_HEIGHT_COLLECTION = "height";
    protected static final String MEASUREMENT_COLLECTION = "measurement";
    protected static final String ID = "id";

    protected final FirebaseFirestore firestore;

    public BaseFirestoreService(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    protected Single<String> addObject(DocumentReference reference, Object object) {
        // The id is copied onto the entity when this method is called, before any subscription, so
        // the object being written already carries the reference's id. Objects that are not
        // BaseEntity are written unchanged.
        if (object instanceof BaseEntity) ((BaseEntity) object).setId(reference.getId());

        return Single.create(emitter -> {
            reference.set(object)
                    .addOnSuccessListener(unused -> emitter.onSuccess(reference.getId()))
                    .addOnFailureListener(emitter::onError);
        });
    }

    protected Completable addObject(CollectionReference reference, Object object) {
        return Completable.create(emitter -> {
            // add() lets Firestore generate a new document id on every subscription. Unlike the
            // DocumentReference overload, that id is neither set on the object nor emitted.
            reference.add(object)
                    .addOnSuccessListener(added -> emitter.onComplete())
                    .addOnFailureListener(emitter::onError);
        });
    }

    protected Completable deleteObject(DocumentReference reference) {
        return Completable.create(emitter -> {
            reference.delete()
                    .addOnSuccessListener(unused -> emitter.onComplete())
                    .addOnFailureListener(emitter::onError);
        });
    }

    /**
     * Called from a snapshot listener on each change. A listener error ends the stream. A null
     * snapshot, or one with no documents, emits an empty list rather than an error. Any exception
     * while converting a document also ends the stream.
     */
    protected <T> void queryLiveSnapshotListEmitter(FlowableEmitter<List<T>> emitter, Class<T> clazz, QuerySnapshot snapshots, FirebaseFirestoreException e) {
        if (e != null) {
            Timber.e(e);
            emitter.onError(e);
            return;
        }

        try {
            if (snapshots == null || CollectionUtils.isEmpty(snapshots.getDocuments())) {
                emitter.onNext(new ArrayList<>());
                return;
            }

            Timber.i("Converting documents to type %s", clazz);
            emitter.onNext(snapshots.getDocuments().stream()
                    .map(doc -> convertWithId(doc, clazz))
                    .collect(Collectors.toList()));

        } catch (Exception ex) {
            Timber.e(ex);
            emitter.onError(ex);
        }
    }

    /**
     * Clauses are chained in a fixed order. For example, a DataQuery with filter (status, done),
     * sort (completedDate, DESCENDING) and limit 10 yields collection.whereEqualTo(status,
     * done).orderBy(completedDate, DESCENDING).limit(10).
     */
    protected Query generateQuery(CollectionReference collectionReference, DataQuery dataQuery) {
        Query query = collectionReference;

        if (!CollectionUtils.isEmpty(dataQuery.getFilters())) {
            for (Map.Entry<String, Object> filter : dataQuery.getFilters()) {
                query = query.whereEqualTo(filter.getKey(), filter.getValue());
            }
        }

        if (!CollectionUtils.isEmpty(dataQuery.getSortFields())) {
            for (Map.Entry<String, Query.Direction> filter : dataQuery.getSortFields()) {
                query = query.orderBy(filter.getKey(), filter.getValue());
            }
        }

        if (!CollectionUtils.isEmpty(dataQuery.getWhereInFilters())) {
            for (Map.Entry<String, List<String>> inFilter : dataQuery.getWhereInFilters()) {
                query = query.whereIn(inFilter.getKey(), inFilter.getValue());
            }
        }

        // A limit of zero or less applies no limit.
        if (dataQuery.getLimit() > 0) {
            query = query.limit(dataQuery.getLimit());
        }

        // Both range bounds are strict: a document whose completedDate equals the start or end
        // date is excluded.
        if (dataQuery.getRangeStart() != null) {
            query = query.whereGreaterThan("completedDate", DateUtil.convertToDate(dataQuery.getRangeStart()));
        }

        if (dataQuery.getRangeEnd() != null) {
            query = query.whereLessThan("completedDate", DateUtil.convertToDate(dataQuery.getRangeEnd()));
        }

        return query;
    }

    // PRIVATE HELPER METHODS

    private <T> T convertWithId(DocumentSnapshot document, Class<T> clazz) {
        // For BaseEntity types, the snapshot's document id replaces whatever id came from the
        // stored fields.
        T object = document.toObject(clazz);
        if (object instanceof BaseEntity) {
            ((BaseEntity) object).setId(document.getId());
        }
        return object;
    }

}

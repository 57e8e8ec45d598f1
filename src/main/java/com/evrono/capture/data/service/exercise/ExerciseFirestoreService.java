/*
 * Reads exercise documents from the Firestore exercise collection and exposes them as RxJava
 * streams. A document counts as usable only when its enabled flag is true and its category holds
 * non-blank text. get attaches a snapshot listener to one document and resolves a Single with the
 * mapped entity or an error. getAll listens to a query filtered on enabled, applies the category
 * check on the client, and emits a new list on each change. Both methods remove the listener when
 * the subscriber cancels.
 */
package com.evrono.capture.data.service.exercise;

import com.google.android.gms.common.util.Strings;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.exception.SnapshotNullException;
import com.evrono.capture.data.service.BaseFirestoreService;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExerciseFirestoreService extends BaseFirestoreService implements ExerciseService {
    protected static final String EXERCISE_COLLECTION = "exercise";
    /**
     * Document field that must be true: a missing value counts as false in get, and such documents
     * do not match the equality filter in getAll.
     */
    private final String KEY_ENABLED = "enabled";
    /**
     * Must hold non-blank text; both methods check it on the client, because the query filters
     * only on enabled.
     */
    private final String KEY_CATEGORY = "category";

    /**
     * Dagger supplies the Firestore instance, which goes to the base class; getExerciseCollection
     * reads it back through the inherited firestore field.
     */
    @Inject
    public ExerciseFirestoreService(final FirebaseFirestore firestore) {
        super(firestore);
    }

    @Override
    public Single<ExerciseEntity> get(final String exerciseId) {
        // A Single keeps only the first snapshot; once it succeeds or fails, RxJava disposes the
        // emitter and runs the cancellable, so the listener does not stay live.
        return Single.create(emitter -> {
            DocumentReference reference = getExerciseCollection().document(exerciseId);
            ListenerRegistration listenerRegistration = reference.addSnapshotListener((value, error) -> {
                if (error != null) {
                    emitter.onError(error);
                    return;
                }

                if (value == null) {
                    emitter.onError(new SnapshotNullException());
                    return;
                }

                // getBoolean yields null for an absent field, which becomes false here; a document
                // without enabled is therefore reported as not found.
                final boolean isEnabled = Optional.ofNullable(value.getBoolean(KEY_ENABLED)).orElse(false);
                final String category = value.getString(KEY_CATEGORY);
                // All three tests must pass: a document with enabled true but a category of only
                // spaces still gives ExerciseNotFoundException carrying the requested ID.
                if (value.exists() && isEnabled && !Strings.isEmptyOrWhitespace(category)) {
                    // toObject throws when fields cannot be mapped to ExerciseEntity; the catch
                    // turns that into an error on the Single.
                    try {
                        emitter.onSuccess(value.toObject(ExerciseEntity.class));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                } else {
                    emitter.onError(new ExerciseNotFoundException(exerciseId));
                }
            });

            emitter.setCancellable(listenerRegistration::remove);
        });
    }

    @Override
    public Flowable<List<ExerciseEntity>> getAll() {
        // Unlike get, this stream stays open and emits a fresh list for every snapshot; LATEST
        // keeps only the newest list when the subscriber falls behind.
        return Flowable.create(emitter -> {
            Query query = getExerciseCollection().whereEqualTo(KEY_ENABLED, true);
            ListenerRegistration listenerRegistration =query.addSnapshotListener((value, error) -> {
                if (error != null) {
                    emitter.onError(error);
                    return;
                }
                if (value == null) {
                    emitter.onError(new SnapshotNullException());
                    return;
                }
                try {
                    // Documents with a blank or missing category are dropped, so a snapshot where
                    // none qualify emits an empty list rather than nothing.
                    emitter.onNext(value
                            .getDocuments()
                            .stream()
                            .filter(snapshot -> {
                                final String category = snapshot.getString(KEY_CATEGORY);
                                return !Strings.isEmptyOrWhitespace(category);
                            })
                            .map(snapshot -> snapshot.toObject(ExerciseEntity.class))
                            .collect(Collectors.toList())
                    );
                } catch (Exception e) {
                    emitter.onError(e);
                }
            });

            emitter.setCancellable(listenerRegistration::remove);
        }, BackpressureStrategy.LATEST);
    }

    private CollectionReference getExerciseCollection() {
        return firestore.collection(EXERCISE_COLLECTION);
    }
}

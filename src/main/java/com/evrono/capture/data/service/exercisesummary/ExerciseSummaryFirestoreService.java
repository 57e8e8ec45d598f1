/*
 * Streams exercise summaries for one athlete of one user from the Firestore path
 * user/{userId}/athlete/{athleteId}/exerciseSummary. get follows a single summary document, and
 * getAll follows the whole subcollection. Both keep a snapshot listener open and emit again on
 * each change. Both end the stream on listener errors, null snapshots or mapping exceptions, and
 * remove the listener on cancellation. Both rely on getExerciseSummaryCollection to build the
 * path.
 */
package com.evrono.capture.data.service.exercisesummary;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.evrono.capture.data.entity.exercisesummary.ExerciseSummaryEntity;
import com.evrono.capture.data.exception.SnapshotNullException;
import com.evrono.capture.data.service.BaseFirestoreService;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExerciseSummaryFirestoreService extends BaseFirestoreService implements ExerciseSummaryService{

    @Inject
    public ExerciseSummaryFirestoreService(FirebaseFirestore firestore)  {
        super(firestore);
    }

    @Override
    public Flowable<ExerciseSummaryEntity> get(String userId, String athleteId, String summaryId) {
        // Flowable rather than Single: it keeps listening and re-emits the summary on each change,
        // and LATEST drops stale values for a slow subscriber.
        return Flowable.create(emitter -> {
            CollectionReference collection = getExerciseSummaryCollection(userId, athleteId);
            // The ID is upper-cased with Locale.ROOT, so the result does not depend on the device
            // language; for example "ab12" reads document "AB12".
            DocumentReference document = collection.document(summaryId.toUpperCase(Locale.ROOT));
            ListenerRegistration listenerRegistration = document.addSnapshotListener((value, error) -> {
                if (error != null)  {
                    emitter.onError(error);
                    return;
                }
                if (value == null) {
                    emitter.onError(new SnapshotNullException());
                    return;
                }

                // A missing document emits nothing and does not end the stream, so the subscriber
                // keeps waiting and receives the summary if the document appears later.
                if (!value.exists()) return;
                try {
                    // toObject may throw on a field it cannot map, which ends the stream through
                    // the catch; a null result is reported as SnapshotNullException.
                    ExerciseSummaryEntity entity = value.toObject(ExerciseSummaryEntity.class);
                    if (entity != null) {
                        emitter.onNext(entity);
                    } else {
                        emitter.onError(new SnapshotNullException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            });
            emitter.setCancellable(listenerRegistration::remove);
        }, BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<List<ExerciseSummaryEntity>> getAll(String userId, String athleteId) {
        return Flowable.create(emitter -> {
            CollectionReference collection = getExerciseSummaryCollection(userId, athleteId);
            // Listens to the whole subcollection without filters or ordering, so documents arrive
            // in Firestore's default order by document ID.
            ListenerRegistration listenerRegistration = collection.addSnapshotListener((value, error) -> {
                if (error != null) {
                    emitter.onError(error);
                    return;
                }

                if (value == null) {
                    emitter.onError(new SnapshotNullException());
                    return;
                }

                // An empty collection emits an empty list, so the profile shows its no-data card
                // instead of the previous athlete's summaries.
                try {
                    // Documents that map to null are dropped, while a mapping exception in any
                    // single document ends the stream for all of them.
                    emitter.onNext(
                            value.getDocuments().stream().map(snapshot -> snapshot.toObject(ExerciseSummaryEntity.class))
                                    .filter(Objects::nonNull)
                                    .collect(Collectors.toList())
                    );
                } catch (Exception e) {
                    emitter.onError(e);
                }
            });
            emitter.setCancellable(listenerRegistration::remove);
        }, BackpressureStrategy.LATEST);
    }

    /**
     * A null or empty ID makes the reference call throw; because this runs inside Flowable.create,
     * the failure reaches the subscriber as an error.
     */
    private CollectionReference getExerciseSummaryCollection(String userId, String athleteId) {
        return firestore.collection("user").document(userId)
                .collection("athlete").document(athleteId)
                .collection("exerciseSummary");
    }
}

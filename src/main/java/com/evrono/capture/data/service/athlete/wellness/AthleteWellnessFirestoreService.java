/*
 * Reads and writes per-day wellness measurements for one athlete in Firestore, under the path
 * user/{userId}/athlete/{orgId}/wellness. The two listener methods wrap Firestore snapshot
 * listeners in Flowables that stay open until disposed and remove their listener on cancel. Each
 * of the four update methods builds a field map and passes it to updateCurrentDocument. That
 * method finds today's newest document with getCurrentDocument, creates one with addNewDocument if
 * none exists, and merges the fields into it. "Today" is the local start of day that
 * getStartOfToday computes when the query is built.
 */
package com.evrono.capture.data.service.athlete.wellness;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.evrono.capture.data.entity.WellnessMeasurementEntity;
import com.evrono.capture.data.service.BaseFirestoreService;
import com.evrono.capture.util.DateUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class AthleteWellnessFirestoreService extends BaseFirestoreService implements AthleteWellnessService {

    // Firestore field names
    private final String FIELD_MEASUREMENT_DATE = "measurementDate";

    /**
     * These keys, like measurementDate above, are the stored field names that the merged maps
     * write. Each score and comment pair belongs to one update method, so the key decides which
     * stored field changes. Every query filters and orders on measurementDate, so documents
     * without that field never match.
     */
    private final String FIELD_READINESS_SCORE = "readinessToTrainScore";
    private final String FIELD_READINESS_COMMENT = "readinessToTrainComment";

    private final String FIELD_PHYSICAL_SCORE = "physicalHealthScore";
    private final String FIELD_PHYSICAL_COMMENT = "physicalHealthComment";

    private final String FIELD_PSYCHOLOGICAL_SCORE = "psychologicalHealthScore";
    private final String FIELD_PSYCHOLOGICAL_COMMENT = "psychologicalHealthComment";

    private final String FIELD_SLEEP_SCORE = "sleepScore";
    private final String FIELD_SLEEP_COMMENT = "sleepComment";

    @Inject
    public AthleteWellnessFirestoreService(FirebaseFirestore firestore) {
        super(firestore);
    }

    /**
     * Emits the newest measurement dated at or after today's start, and emits again whenever that
     * query result changes. The first argument becomes the user document id and the second the
     * athlete document id in the collection path. LATEST backpressure keeps only the most recent
     * unconsumed value, so a slow subscriber skips intermediate snapshots.
     */
    @Override
    public Flowable<WellnessMeasurementEntity> getCurrentWellnessListener(String orgId, String athleteId) {
        return Flowable.create(emitter -> {
            final ListenerRegistration registration = getAthleteWellnessCollection(orgId, athleteId)
                    .whereGreaterThanOrEqualTo(FIELD_MEASUREMENT_DATE, getStartOfToday())
                    .orderBy(FIELD_MEASUREMENT_DATE, Query.Direction.DESCENDING)
                    .limit(1)
                    .addSnapshotListener((querySnapshot, e) -> {
                        // A listener error is logged and ends the Flowable with that error.
                        if (e != null) {
                            Timber.e(e);
                            emitter.onError(e);
                            return;
                        }

                        try {
                            // When nothing is stored for today, no value is emitted at all, so
                            // subscribers get no empty marker.
                            if (querySnapshot != null && !CollectionUtils.isEmpty(querySnapshot.getDocuments())) {
                                querySnapshot.getDocuments()
                                        .stream()
                                        .map(d -> {
                                            WellnessMeasurementEntity wellnessMeasurementEntity = d.toObject(WellnessMeasurementEntity.class);
                                            if (wellnessMeasurementEntity != null) {
                                                // Copies the Firestore document id from the snapshot
                                                // onto the mapped entity.
                                                wellnessMeasurementEntity.setId(d.getId());
                                            }
                                            return wellnessMeasurementEntity;
                                        })
                                        .findFirst()
                                        .ifPresent(emitter::onNext);
                            }
                        } catch (Exception ex) {
                            Timber.e(ex);
                            emitter.onError(ex);
                        }
                    });

            // Disposing the subscription removes the snapshot listener, so Firestore callbacks
            // stop once the consumer is gone.
            emitter.setCancellable(registration::remove);
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Emits every measurement in the half-open range from startInclusive up to but not including
     * endExclusive, newest first, and re-emits on each change. For example, a start at 00:00 of
     * one day and an end at 00:00 seven days later covers seven full days. A record stamped
     * exactly at the end bound is left out.
     */
    @Override
    public Flowable<List<WellnessMeasurementEntity>> getWellnessListListener(String orgId, String athleteId, LocalDateTime startInclusive, LocalDateTime endExclusive) {
        return Flowable.create(emitter -> {

            final ListenerRegistration registration = getAthleteWellnessCollection(orgId, athleteId)
                    .whereGreaterThanOrEqualTo(FIELD_MEASUREMENT_DATE, DateUtil.convertToDate(startInclusive))
                    .whereLessThan(FIELD_MEASUREMENT_DATE, DateUtil.convertToDate(endExclusive))
                    .orderBy(FIELD_MEASUREMENT_DATE, Query.Direction.DESCENDING)
                    .addSnapshotListener((snapshots, e) -> {
                        // Errors end this stream without being logged here.
                        if (e != null) {
                            emitter.onError(e);
                            return;
                        }

                        if (snapshots != null && !CollectionUtils.isEmpty(snapshots.getDocuments())) {
                            List<WellnessMeasurementEntity> entities = snapshots.getDocuments()
                                    .stream()
                                    .map(document -> document.toObject(WellnessMeasurementEntity.class))
                                    .collect(Collectors.toList());

                            emitter.onNext(entities);
                        } else {
                            // An empty range still produces an emission, an empty list, so
                            // subscribers see the range become empty.
                            emitter.onNext(new ArrayList<>());
                        }
                    });

            emitter.setCancellable(registration::remove);
        }, BackpressureStrategy.LATEST);
    }

    /**
     * The score is always written, and the comment only when it has non-whitespace characters.
     * Because the write merges, a blank comment leaves any stored comment untouched. For example,
     * readiness 7 with "  " writes only readinessToTrainScore = 7. The other three update methods
     * follow the same rule for their own fields.
     */
    @Override
    public Completable updateLatestReadiness(String userId, String orgId, int readinessToTrain, String readinessToTrainComment) {
        Map<String, Object> fields = new HashMap<>();

        fields.put(FIELD_READINESS_SCORE, readinessToTrain);
        if (!Strings.isEmptyOrWhitespace(readinessToTrainComment)) {
            fields.put(FIELD_READINESS_COMMENT, readinessToTrainComment);
        }

        return updateCurrentDocument(userId, orgId, fields);
    }

    @Override
    public Completable updateLatestPsychological(String userId, String orgId, int psychological, String psychologicalComment) {
        Map<String, Object> fields = new HashMap<>();

        fields.put(FIELD_PSYCHOLOGICAL_SCORE, psychological);
        if (!Strings.isEmptyOrWhitespace(psychologicalComment)) {
            fields.put(FIELD_PSYCHOLOGICAL_COMMENT, psychologicalComment);
        }

        return updateCurrentDocument(userId, orgId, fields);
    }

    @Override
    public Completable updateLatestPhysical(String userId, String orgId, int physical, String physicalComment) {
        Map<String, Object> fields = new HashMap<>();

        fields.put(FIELD_PHYSICAL_SCORE, physical);
        if (!Strings.isEmptyOrWhitespace(physicalComment)) {
            fields.put(FIELD_PHYSICAL_COMMENT, physicalComment);
        }

        return updateCurrentDocument(userId, orgId, fields);
    }

    @Override
    public Completable updateLatestSleep(String userId, String orgId, int sleep, String sleepComment) {
        Map<String, Object> fields = new HashMap<>();

        fields.put(FIELD_SLEEP_SCORE, sleep);
        if (!Strings.isEmptyOrWhitespace(sleepComment)) {
            fields.put(FIELD_SLEEP_COMMENT, sleepComment);
        }

        return updateCurrentDocument(userId, orgId, fields);
    }

    /**
     * Creates a document with a Firestore-generated id and an entity built from the current
     * timestamp. It emits that id without waiting for the set to finish, and a failed write is
     * only logged.
     */
    private Single<String> addNewDocument(String userId, String orgId) {
        return Single.create(emitter -> {
            WellnessMeasurementEntity entity = new WellnessMeasurementEntity(Timestamp.now());
            DocumentReference newDoc = getAthleteWellnessCollection(userId, orgId).document();
            entity.setId(newDoc.getId());
            // Merge acts like a plain set here, because the document id is new.
            newDoc.set(entity, SetOptions.merge()).addOnFailureListener(Timber::e);

            emitter.onSuccess(newDoc.getId());
        });
    }

    /**
     * A one-shot get rather than a listener. It completes empty when no document has a
     * measurementDate at or after today's start, and otherwise emits the id of the latest one.
     */
    private Maybe<String> getCurrentDocument(String userId, String orgId) {
        return Maybe.create(emitter -> getAthleteWellnessCollection(userId, orgId)
                .whereGreaterThanOrEqualTo(FIELD_MEASUREMENT_DATE, getStartOfToday())
                .orderBy(FIELD_MEASUREMENT_DATE, Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .addOnSuccessListener(querySnapshot -> {
                    if (querySnapshot.isEmpty()) {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(querySnapshot.getDocuments().get(0).getId());
                    }
                })
                .addOnFailureListener(e -> {
                    Timber.e(e);
                    emitter.onError(e);
                }));
    }

    /**
     * addNewDocument runs only when getCurrentDocument completes empty, so all updates on one day
     * land in the same document. For example, a readiness update followed by a sleep update
     * creates the document on the first call and merges into it on the second. The Completable
     * completes as soon as the merge is issued, and write failures are only logged, never passed
     * to the subscriber.
     */
    private Completable updateCurrentDocument(String userId, String orgId, Map<String, Object> fields) {
        return getCurrentDocument(userId, orgId)
                .switchIfEmpty(addNewDocument(userId, orgId))
                .flatMapCompletable(docId -> {
                    // Merging writes only the keys in fields, so scores set earlier the same day
                    // stay intact.
                    getAthleteWellnessCollection(userId, orgId).document(docId).set(fields, SetOptions.merge()).addOnFailureListener(Timber::e);
                    return Completable.complete();
                });
    }


    // --------- Helper methods -----------

    private CollectionReference getAthleteWellnessCollection(String userId, String orgId) {
        // Every query and write in this class goes through this path, so the argument order
        // callers use decides whose data is touched.
        return firestore.collection("user")
                .document(userId)
                .collection("athlete")
                .document(orgId)
                .collection("wellness");
    }

    private Date getStartOfToday() {
        // Midnight of the current date from LocalDateTime.now(). At 14:30 this gives 00:00 of the
        // same day, so records from earlier today still match.
        return DateUtil.convertToDate(LocalDateTime.now().toLocalDate().atStartOfDay());
    }
}

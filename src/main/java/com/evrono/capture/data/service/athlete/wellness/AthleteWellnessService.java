/*
 * Contract for wellness data access: two streaming listeners and four per-metric updates that
 * return Completables. Every method takes the user id first and the org id second, which matches
 * the collection path the Firestore implementation builds.
 */
package com.evrono.capture.data.service.athlete.wellness;

import com.evrono.capture.data.entity.WellnessMeasurementEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public interface AthleteWellnessService {
    // LISTENER
    Flowable<WellnessMeasurementEntity> getCurrentWellnessListener(String userId, String orgId);
    /**
     * The range is half-open: startInclusive is included and endExclusive is not.
     */
    Flowable<List<WellnessMeasurementEntity>> getWellnessListListener(String userId, String orgId, LocalDateTime startInclusive, LocalDateTime endExclusive);

    // UPDATE
    Completable updateLatestReadiness(String userId, String orgId, int readinessToTrain, String readinessToTrainComment);
    Completable updateLatestPsychological(String userId, String orgId, int psychological, String psychologicalComment);
    Completable updateLatestPhysical(String userId, String orgId, int physical, String physicalComment);
    Completable updateLatestSleep(String userId, String orgId, int sleep, String sleepComment);
}

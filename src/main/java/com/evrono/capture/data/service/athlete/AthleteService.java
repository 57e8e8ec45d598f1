/*
 * Athlete data operations, implemented by AthleteFirestoreService in this package. Reads are live
 * Flowables, creating an athlete yields its new document id as a Single, and the other writes are
 * Completables.
 */
package com.evrono.capture.data.service.athlete;

import com.google.firebase.Timestamp;
import com.evrono.capture.data.entity.AthleteEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface AthleteService {

    /**
     * Looks an athlete up by id alone, across every user.
     */
    Flowable<AthleteEntity> getAthlete(String athleteId);

    Flowable<AthleteEntity> getAthlete(String userId, String athleteId);

    /**
     * The add is refused once the user already has maxAthleteCount or more athletes.
     */
    Single<String> addAthlete(String userId, AthleteEntity athlete, int maxAthleteCount);

    Completable deleteAthlete(String userId, String athleteId);

    Completable updateAthlete(String userId, AthleteEntity athlete);

    Completable setImperialSystemEnabled(String userId, String athleteId, boolean enabled);

    Completable updateLastTested(String userId, String athleteId, Timestamp lastTested);

    Completable updateProfilePhoto(String userId, String athleteId, String imageName);

    Flowable<List<AthleteEntity>> getAthleteList(String userId);

    Completable addExerciseToFavourites(String userId, String athleteId, String exerciseId);

    Completable removeExerciseFromFavourites(String userId, String athleteId, String exerciseId);

}

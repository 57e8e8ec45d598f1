package com.evrono.capture.data.service.user;

import com.evrono.capture.data.entity.user.UserEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/**
 * Every call acts on the Firestore user document named by userId and runs only when the returned
 * stream is subscribed.
 */
public interface UserService {

    /**
     * Gets the user info from the DB once. If a listener will be needed, see the
     * {@link #getUserListener(String)} method.
     *
     * @param userId ID of the user to get
     */
    Single<UserEntity> getUser(String userId);

    /**
     * Gets the user info from the DB in real time. If nothing changes later, use
     * the {@link #getUser(String)} method.
     *
     * @param userId ID of the user to get info from
     */
    Flowable<UserEntity> getUserListener(String userId);

    /**
     * Updates the appVersion field of the user info.
     *
     * @param userId ID of the user to update info from
     * @param newVersion Version to set
     */
    Completable updateAppVersion(String userId, String newVersion);

    /**
     * Sets whether the Imperial System should be enabled or not for the user.
     */
    Completable setImperialSystemEnabled(String userId, boolean isEnabled);

    /**
     * Adds a new {@link com.evrono.capture.data.entity.exercise.ExerciseEntity} to the
     * user's favourite exercise list.
     *
     * @param userId User to get favourite exercises from
     * @param exerciseId ID of the exercise to add to the user's favourite exercise list
     */
    Completable addExerciseToFavourites(String userId, String exerciseId);

    /**
     * Removes an {@link com.evrono.capture.data.entity.exercise.ExerciseEntity} from the
     * user's favourite exercise list.
     *
     * @param userId User to get favourite exercises from
     * @param exerciseId ID of the exercise to remove from the user's favourite exercise list
     */
    Completable removeExerciseFromFavourites(String userId, String exerciseId);
}

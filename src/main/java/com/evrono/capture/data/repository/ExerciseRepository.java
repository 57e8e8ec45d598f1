/*
 * Gives access to exercises through the exercise service and stores a countdown timer value for
 * each exercise id in shared preferences.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExerciseRepository extends BaseRepository {

    private final ExerciseService mExerciseService;

    @Inject
    ExerciseRepository(AuthService authService,
                       SharedPreferencesUtil sharedPreferencesUtil,
                       ExerciseService exerciseService) {
        super(authService, sharedPreferencesUtil);
        mExerciseService = exerciseService;
    }

    public Single<ExerciseEntity> get(String exerciseId) {
        // Errors from the service are passed on unchanged, unlike getList.
        return mExerciseService.get(exerciseId);
    }

    public Flowable<List<ExerciseEntity>> getList() {
        // Any error is replaced by an empty list and the stream then completes, so later updates
        // stop arriving. The list is created once for each getList call.
        return mExerciseService.getAll()
                .onErrorReturnItem(new ArrayList<>());
    }

    public int getCountdownTimer(String exerciseId) {
        // Keyed by exercise id; the preferences utility decides the value used when none is
        // stored.
        return mSharedPreferences.getExerciseCountdownTimer(exerciseId);
    }

    public void setCountdownTimer(String exerciseId, int value) {
        mSharedPreferences.setExerciseCountdownTimer(exerciseId, value);
    }
}

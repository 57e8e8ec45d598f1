/*
 * Contract implemented by ExerciseFirestoreService: get yields one exercise by ID as a Single, and
 * getAll yields a stream of exercise lists.
 */
package com.evrono.capture.data.service.exercise;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Service that contains all the exercise-related methods
 */
public interface ExerciseService {
    Single<ExerciseEntity> get(String exerciseId);
    Flowable<List<ExerciseEntity>> getAll();
}

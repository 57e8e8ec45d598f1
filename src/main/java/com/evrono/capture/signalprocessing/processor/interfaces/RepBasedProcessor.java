package com.evrono.capture.signalprocessing.processor.interfaces;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Rep processor interface to force consistency cross exercises that are only measured using a
 * set number of repetitions. e.g. Chinning, Pushup, etc.
 */
public interface RepBasedProcessor {

    /**
     * Emits running progress while the athlete performs the given number of repetitions.
     */
    Observable<Integer> processLiveData(String exerciseName, Integer reps, String variant);

    /**
     * Builds the stored result after the repetitions are done.
     */
    Single<MeasurementEntity> generateMeasurementEntity(String exerciseName, Integer reps, String variant);
}

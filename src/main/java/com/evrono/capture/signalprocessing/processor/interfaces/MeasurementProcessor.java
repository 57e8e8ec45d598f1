package com.evrono.capture.signalprocessing.processor.interfaces;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;

import io.reactivex.rxjava3.core.Single;

/**
 * Measurement processor interface to force consistency cross exercises that will use this default
 * processor
 */
public interface MeasurementProcessor {

    /**
     * Completes with one measurement entity for a single captured action of the named exercise.
     */
    Single<MeasurementEntity> processLiveData(String exerciseName, Double measurement, String variant);

}

package com.evrono.capture.signalprocessing.processor.interfaces;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Balance processor interface to force consistency across balance exercises that are measured
 * over a set duration.
 */
public interface BalanceProcessor {

    /**
     * Emits live values while a balance exercise runs for the given duration.
     */
    Observable<Double> processLiveData(Integer duration);

    /**
     * Builds the stored result once the timed capture is over.
     */
    Single<MeasurementEntity> generateMeasurementEntity(String exerciseName, String variant,
                                                        Integer duration, int sensorPosition);
}

/*
 * Contract for velocity processors: processLiveData streams the growing rep list from live sensor
 * data, and generateMeasurementEntity builds a single measurement entity from the given details.
 */
package com.evrono.capture.signalprocessing.processor.velocity;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface VelocityProcessor {

    Observable<List<VbtRep>> processLiveData(String exerciseType, Double weight, double footSize, Integer repCount);

    Single<MeasurementEntity> generateMeasurementEntity(String testDescription, Double weight, double footSize, Integer reps, String measurementType, Double orm, Double ormError, String ormEquation);

}

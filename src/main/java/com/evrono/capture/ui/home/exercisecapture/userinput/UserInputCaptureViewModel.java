/*
 * Turns typed-in metric values into a measurement entity. The constructor hands the schedulers and
 * the measurement repository to CaptureViewModel, whose persistMeasurement the fragment calls with
 * the result.
 */
package com.evrono.capture.ui.home.exercisecapture.userinput;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.SchedulersFacade;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class UserInputCaptureViewModel extends CaptureViewModel {

    @Inject
    UserInputCaptureViewModel(SchedulersFacade schedulersFacade, MeasurementRepository measurementRepository) {
        super(schedulersFacade, measurementRepository);
    }

    /**
     * Picks the measurement entity for the exercise id via MeasurementFactory and attaches the
     * field-to-value map. An unknown exercise is logged, and null is returned in place of an
     * entity.
     */
    public MeasurementEntity generateMeasurementEntity(String exerciseId, Map<String, Number> inputMetrics) {
        try {
            MeasurementEntity measurementEntity = MeasurementFactory.getMeasurementEntity(exerciseId);
            measurementEntity.setInputMetrics(inputMetrics);
            return measurementEntity;
        } catch (ExerciseNotFoundException e) {
            Timber.e(e);
            return null;
        }
    }
}

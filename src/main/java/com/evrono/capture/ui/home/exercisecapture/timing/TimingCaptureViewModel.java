/*
 * Picks the frame analyzer for an exercise from the measurement type that the factory builds for
 * its id: agility entities get an agility analyzer and speed entities get a speed analyzer. Saving
 * measurements comes from the shared capture base class.
 */
package com.evrono.capture.ui.home.exercisecapture.timing;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.timing.base.AgilityEntity;
import com.evrono.capture.data.entity.measurement.timing.base.SpeedEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.imageanalysis.AgilityAnalyzer;
import com.evrono.capture.imageanalysis.SpeedAnalyzer;
import com.evrono.capture.imageanalysis.TimingImageAnalyzer;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.SchedulersFacade;

import javax.inject.Inject;

import timber.log.Timber;

public class TimingCaptureViewModel extends CaptureViewModel {

    @Inject
    TimingCaptureViewModel(SchedulersFacade schedulers, MeasurementRepository measurementRepository) {
        super(schedulers, measurementRepository);
    }

    public TimingImageAnalyzer getImageAnalyzer(String exerciseId) {
        try {
            // The entity serves only as a type marker, and a new analyzer is built for each call.
            MeasurementEntity measurementEntity = MeasurementFactory.getMeasurementEntity(exerciseId);

            if (measurementEntity instanceof AgilityEntity) {
                return new AgilityAnalyzer(exerciseId);
            } else if (measurementEntity instanceof SpeedEntity) {
                return new SpeedAnalyzer(exerciseId);
            }
        } catch (ExerciseNotFoundException e) {
            // An unknown exercise id is logged and treated like an unsupported type.
            Timber.e(e);
        }

        // Returned for both unknown ids and entity types that are neither agility nor speed, so
        // callers must handle null.
        return null;
    }

}

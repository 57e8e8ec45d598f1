/*
 * Builds signal processors for a measurement, handing each one the same injected data relay,
 * preferences and signal repository. The standard, velocity and repeated-task lookups resolve the
 * exercise ID through MeasurementFactory and branch on the type of the returned entity. The
 * balance, AVBT and SST processors need no ID. Every call returns a new processor. The lookups
 * differ on an unknown ID: the standard lookup throws, the velocity lookup falls back to the
 * standard VBT processor, and the repeated-task lookup falls back to repeated hops.
 */
package com.evrono.capture.signalprocessing;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.jump.base.BroadJumpEntity;
import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;
import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.DeadliftVbtEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.OlympicsEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.processor.AvbtProcessor;
import com.evrono.capture.signalprocessing.processor.DefaultBalanceProcessor;
import com.evrono.capture.signalprocessing.processor.SstProcessor;
import com.evrono.capture.signalprocessing.processor.interfaces.BalanceProcessor;
import com.evrono.capture.signalprocessing.processor.interfaces.MeasurementProcessor;
import com.evrono.capture.signalprocessing.processor.interfaces.RepBasedProcessor;
import com.evrono.capture.signalprocessing.processor.jump.BroadJumpProcessor;
import com.evrono.capture.signalprocessing.processor.jump.ContactsProcessor;
import com.evrono.capture.signalprocessing.processor.jump.DropJumpProcessor;
import com.evrono.capture.signalprocessing.processor.jump.RepeatedHopsProcessor;
import com.evrono.capture.signalprocessing.processor.jump.VerticalJumpProcessor;
import com.evrono.capture.signalprocessing.processor.velocity.BaseVbtProcessor;
import com.evrono.capture.signalprocessing.processor.velocity.DeadliftProcessor;
import com.evrono.capture.signalprocessing.processor.velocity.OlympicsProcessor;
import com.evrono.capture.signalprocessing.processor.velocity.StandardVbtProcessor;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class ProcessorFactory {

    /**
     * These three dependencies are passed unchanged into every processor constructor below, so all
     * processors from one factory share the same relay, preferences and repository instances.
     */
    private final SensorDataRelay mDataRelay;
    private final SharedPreferencesUtil mSharedPreferences;
    private final SensorSignalRepository mSensorSignalRepository;

    @Inject
    public ProcessorFactory(SensorDataRelay dataRelay, SharedPreferencesUtil sharedPreferences, SensorSignalRepository sensorSignalRepository) {
        mDataRelay = dataRelay;
        mSharedPreferences = sharedPreferences;
        mSensorSignalRepository = sensorSignalRepository;
    }

    /**
     * Only the three jump entity types get a processor here. Any other known exercise throws
     * ExerciseNotFoundException, just like an unknown ID. The instanceof checks run in order, so
     * an entity matching several of these types gets the first match.
     */
    public MeasurementProcessor retrieveStandardProcessor(String id) throws ExerciseNotFoundException {
        Timber.i("Getting processor for exercise with ID %s", id);
        MeasurementEntity measurementEntity = MeasurementFactory.getMeasurementEntity(id);
        if (measurementEntity instanceof DropJumpEntity) {
            return new DropJumpProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
        } else if (measurementEntity instanceof VerticalJumpEntity) {
            return new VerticalJumpProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
        } else if (measurementEntity instanceof BroadJumpEntity) {
            return new BroadJumpProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
        } else {
            throw new ExerciseNotFoundException(id);
        }
    }

    /**
     * Takes no exercise ID and builds a new DefaultBalanceProcessor on each call.
     */
    public BalanceProcessor retrieveBalanceProcessor() {
        Timber.i("Getting the Balance processor.");
        return new DefaultBalanceProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
    }

    /**
     * Never throws for a bad ID. A failed lookup is logged, and it yields a StandardVbtProcessor,
     * as does any entity that is neither deadlift nor Olympic. For example, an unknown ID reaches
     * the catch block and gets the standard VBT processor.
     */
    public BaseVbtProcessor retrieveVelocityProcessor( String exerciseId) {
        MeasurementEntity measurementEntity;
        try {
            measurementEntity = MeasurementFactory.getMeasurementEntity(exerciseId);
            if (measurementEntity instanceof DeadliftVbtEntity) {
                return new DeadliftProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
            } else if (measurementEntity instanceof OlympicsEntity) {
                return new OlympicsProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
            } else {
                return new StandardVbtProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
            }
        } catch (ExerciseNotFoundException e) {
            Timber.e(e);
            return new StandardVbtProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
        }
    }

    public AvbtProcessor retrieveAbtProcessor() {
        Timber.i("Getting the AVBT processor.");
        return new AvbtProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
    }

    public SstProcessor retrieveSstProcessor() {
        Timber.i("Getting the SST processor.");
        return new SstProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
    }

    /**
     * Returns a ContactsProcessor only for contact-test entities. Every other known exercise, and
     * any unknown ID, gets a RepeatedHopsProcessor.
     */
    public RepBasedProcessor RepBasedProcessor(String exerciseId) {
        Timber.i("Getting the Repeated Task processor.");
        MeasurementEntity measurementEntity = null;
        try {
            measurementEntity = MeasurementFactory.getMeasurementEntity(exerciseId);
        } catch (ExerciseNotFoundException e) {
            Timber.e("No exercise found with ID %s", exerciseId);
        }
        // The entity stays null when the lookup fails, and instanceof is false for null. An
        // unknown ID therefore falls through to RepeatedHopsProcessor instead of throwing.
        if (measurementEntity instanceof ContactTestEntity) {
            return new ContactsProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
        } else {
            return new RepeatedHopsProcessor(mDataRelay, mSharedPreferences, mSensorSignalRepository);
        }

    }

}

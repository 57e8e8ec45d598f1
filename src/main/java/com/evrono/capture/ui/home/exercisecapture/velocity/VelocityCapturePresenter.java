/*
 * Presenter that starts live velocity processing for a device and later turns the result into a
 * saved measurement, sending both outcomes to the view. processData() must come first, because it
 * is the only place that assigns the processor persistData() uses. Each call clears the shared
 * subscription container before adding its own stream, so starting persistence drops the
 * live-processing subscription.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.signalprocessing.processor.velocity.BaseVbtProcessor;
import com.evrono.capture.ui.home.exercisecapture.base.CapturePresenter;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import javax.inject.Inject;

public class VelocityCapturePresenter extends CapturePresenter<VelocityCaptureContract.View> implements VelocityCaptureContract.Presenter {

    /**
     * Set only in processData(); persistData() dereferences it, so calling persistData() first
     * fails.
     */
    private BaseVbtProcessor mProcessor;

    @Inject
    public VelocityCapturePresenter(SharedPreferencesUtil sharedPreferencesUtil, SchedulersFacade schedulers,
                                    SensorDataRelay sensorDataRelay, ProcessorFactory processorFactory,
                                    MeasurementRepository measurementRepository) {
        super(sharedPreferencesUtil, schedulers, sensorDataRelay, processorFactory, measurementRepository);
    }

    @Override
    public void processData(String deviceAddress, Integer thresholdDropPercentage, Double toeOff, double thresholdMinimum) {
        // Clears earlier subscriptions before a new one is added, so a repeated call does not
        // stack streams.
        getSubscriptions().clear();

        // The processor is chosen by device address.
        mProcessor = mProcessorFactory.retrieveVelocityProcessor(deviceAddress);

                // Work runs on the computation scheduler and results arrive on the UI scheduler.
                // Items go to showMetrics, an error goes to showErrorDialog, and completion ends
                // the recording. The drop percentage moves to last in the argument order.
                getSubscriptions().add(
                mProcessor.processLiveData(deviceAddress, toeOff, thresholdMinimum, thresholdDropPercentage)
                        .subscribeOn(getSchedulers().computation())
                        .observeOn(getSchedulers().ui())
                        .subscribe(getView()::showMetrics, getView()::showErrorDialog, () -> getView().finishRecording())
        );
    }

    @Override
    public void persistData(String deviceAddress, Double toeOffTime, double thresholdMinimum, Integer thresholdDropPercentage,
                            String description, Double targetVelocityMin, Double targetVelocityMax, String exerciseName) {
        // Clearing here ends the live stream started in processData() before the measurement is
        // generated.
        getSubscriptions().clear();

        // Generation runs on the IO scheduler; the result goes to addMeasurement, and no
        // completion callback is given.
        getSubscriptions().add(
                mProcessor.generateMeasurementEntity(
                        deviceAddress, toeOffTime, thresholdMinimum, thresholdDropPercentage, description, targetVelocityMin, targetVelocityMax, exerciseName)
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().ui())
                        .subscribe(getView()::addMeasurement, getView()::showErrorDialog)
        );
    }
}

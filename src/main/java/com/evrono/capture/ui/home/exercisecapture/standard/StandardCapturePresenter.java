/*
 * Presenter for standard capture that turns live sensor data into measurements for the view.
 * processData asks the processor factory for the exercise's standard processor and subscribes to
 * its output. Work runs on the computation scheduler and results reach the view on the UI
 * scheduler. The running subscription is kept in the inherited mCaptureDisposable and in the
 * shared subscription set, so a new call replaces the previous run and the base class can clear
 * it.
 */
package com.evrono.capture.ui.home.exercisecapture.standard;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.ui.home.exercisecapture.base.CapturePresenter;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;


import javax.inject.Inject;

import timber.log.Timber;

public class StandardCapturePresenter extends CapturePresenter<StandardCaptureContract.View>
        implements StandardCaptureContract.Presenter {



    @Inject
    public StandardCapturePresenter(
            SharedPreferencesUtil sharedPreferencesUtil,
            SchedulersFacade schedulersFacade,
            SensorDataRelay sensorDataRelay,
            ProcessorFactory processorFactory,
            MeasurementRepository measurementRepository) {
        super(sharedPreferencesUtil, schedulersFacade, sensorDataRelay, processorFactory, measurementRepository);
    }

    @Override
    public void processData(String exerciseId, Double bodyWeight, String variant) {
        // Stops any capture still running, so two processing streams never feed the same view at
        // once.
        RxUtil.dispose(mCaptureDisposable);


        // Errors emitted by the stream go to the view's error dialog, while exceptions thrown
        // while building it, such as from retrieveStandardProcessor, are caught below.
        try {
            mCaptureDisposable =
                    mProcessorFactory.retrieveStandardProcessor(exerciseId)
                            .processLiveData(exerciseId, bodyWeight, variant)
                            .subscribeOn(getSchedulers().computation())
                            .observeOn(getSchedulers().ui())
                            .subscribe(getView()::addMeasurement, getView()::showErrorDialog);
            getSubscriptions().add(mCaptureDisposable);
        } catch (Exception e) {
            Timber.e(e);
            // This is the presenter's inherited showErrorDialog, not the view's, since the failure
            // happened before any subscription existed.
            showErrorDialog(e);
        }
    }



}

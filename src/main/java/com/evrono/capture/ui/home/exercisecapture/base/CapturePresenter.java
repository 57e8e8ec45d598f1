/*
 * Base presenter for capture screens. It passes the preferences and schedulers up to BasePresenter
 * and keeps the sensor relay, processor factory and measurement repository for subclasses, which
 * build the actual capture. Its only shared behavior is stopCapture, which ends whatever
 * subscription a subclass has left in mCaptureDisposable.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.ui.base.BasePresenter;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class CapturePresenter<T extends CaptureContract.View>
        extends BasePresenter<T>
        implements CaptureContract.Presenter<T> {

    protected final SensorDataRelay mSensorDataRelay;
    protected final ProcessorFactory mProcessorFactory;
    protected final MeasurementRepository mMeasurementRepository;

    /**
     * Subscription of the running capture; stopCapture disposes of it but does not reset the field
     * to null.
     */
    protected Disposable mCaptureDisposable;

    public CapturePresenter(final SharedPreferencesUtil sharedPreferencesUtil,
                            SchedulersFacade schedulersFacade, SensorDataRelay sensorDataRelay,
                            ProcessorFactory processorFactory, MeasurementRepository measurementRepository) {
        super(sharedPreferencesUtil, schedulersFacade);
        mSensorDataRelay = sensorDataRelay;
        mProcessorFactory = processorFactory;
        mMeasurementRepository = measurementRepository;
    }

    @Override
    public void stopCapture() {
        RxUtil.dispose(mCaptureDisposable);
    }
}

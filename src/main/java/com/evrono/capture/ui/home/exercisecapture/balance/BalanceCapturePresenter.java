/*
 * Runs a balance capture. processData fetches a balance processor from the factory and streams its
 * live metrics to the view until the stream completes, when the view is told to finish recording.
 * persistData turns that processor's result into a measurement entity and hands it to the view, so
 * it uses the processor from the latest processData call. A separate 100 ms interval drives the
 * elapsed-time display between startTimer and stopTimer. The work runs on computation or io
 * schedulers, and results are delivered on the ui scheduler.
 */
package com.evrono.capture.ui.home.exercisecapture.balance;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.signalprocessing.processor.interfaces.BalanceProcessor;
import com.evrono.capture.ui.home.exercisecapture.base.CapturePresenter;
import com.evrono.capture.util.RxUtil;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BalanceCapturePresenter extends CapturePresenter<BalanceCaptureContract.View> implements BalanceCaptureContract.Presenter {

    // region Fields
    private Disposable mTimerDisposable;
    /**
     * Replaced on every processData call, so persistData reaches the processor of the latest
     * capture.
     */
    private BalanceProcessor mProcessor = mProcessorFactory.retrieveBalanceProcessor();
    // endregion

    // region Constructor
    @Inject
    public BalanceCapturePresenter(SharedPreferencesUtil sharedPrefs, SchedulersFacade schedulersFacade, SensorDataRelay relay, ProcessorFactory processorFactory, MeasurementRepository measurementRepository) {
        super(sharedPrefs, schedulersFacade, relay, processorFactory, measurementRepository);
    }
    // endregion

    // region BalanceCapture.Presenter Implementation
    @Override
    public void processData(Integer duration) {
        mProcessor = mProcessorFactory.retrieveBalanceProcessor();

        mCaptureDisposable = mProcessor.processLiveData(duration)
                .subscribeOn(getSchedulers().computation())
                .observeOn(getSchedulers().ui())
                .subscribe(
                        metric -> getView().showBalanceMetric(metric),
                        error -> getView().showErrorDialog(error),
                        () -> getView().finishRecording()
                );

        getSubscriptions().add(mCaptureDisposable);
    }

    @Override
    public void persistData(String exerciseId, String variant, Integer duration, int errorCount) {
        getSubscriptions().add(
                mProcessor.generateMeasurementEntity(exerciseId, variant, duration, errorCount)
                        .subscribeOn(getSchedulers().computation())
                        .observeOn(getSchedulers().ui())
                        .subscribe(
                                getView()::addMeasurement,
                                getView()::showErrorDialog
                        )
        );
    }

    @Override
    public void startTimer() {
        getView().updateTimer(0);
        // Ticks start at 0 after the first 100 ms, so tick + 1 divided by 10 gives elapsed
        // seconds: tick 0 shows 0.1 and tick 9 shows 1.0.
        mTimerDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(
                        tick -> getView().updateTimer(((float) (tick + 1)) / 10),
                        error -> getView().showErrorDialog(error.getMessage())
                );

        getSubscriptions().add(mTimerDisposable);
    }

    @Override
    public void stopTimer() {
        // The timer is removed from the shared subscriptions and disposed, so the display stops at
        // its last value.
        getSubscriptions().remove(mTimerDisposable);
        RxUtil.dispose(mTimerDisposable);
    }

    // endregion
}

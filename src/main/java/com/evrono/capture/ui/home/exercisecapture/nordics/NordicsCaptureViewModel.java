/*
 * Runs a live Nordics capture and saves its result through the shared capture view-model base.
 * startCapture subscribes to the processor's real-time rep stream on the io scheduler. It
 * publishes each rep, an error or completion as a Resource on a fresh LiveData. stopCapture calls
 * the base's stopCapture and then posts loading to the current rep LiveData. persistMeasurement
 * asks the processor for a measurement entity, stores it through the repository and reports the
 * outcome on its own LiveData. Every subscription also goes into the base's subscriptions
 * container.
 */
package com.evrono.capture.ui.home.exercisecapture.nordics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.entity.measurement.nordics.NordicRep;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.signalprocessing.processor.NordicsProcessor;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

public class NordicsCaptureViewModel extends CaptureViewModel {
    private final NordicsProcessor mProcessor;
    /**
     * Replaced on each startCapture call, so observers of an earlier capture's LiveData stop
     * getting updates; stopCapture posts to whichever instance is current.
     */
    private MutableLiveData<Resource<NordicRep>> mRepLiveData = new MutableLiveData<>();

    @Inject
    NordicsCaptureViewModel(SchedulersFacade schedulersFacade, MeasurementRepository measurementRepository,
            NordicsProcessor processor) {
        super(schedulersFacade, measurementRepository);
        mProcessor = processor;
    }

    public LiveData<Resource<NordicRep>> startCapture(Integer targetRepCount) {
        // A new LiveData per capture keeps the previous capture's last state from reaching
        // observers of the new one.
        mRepLiveData = new MutableLiveData<>();
        mRepLiveData.postValue(Resource.loading());

        clearCaptureTask();

        // Processing runs on the io scheduler; each NordicRep is wrapped as a success Resource
        // before the switch to the ui scheduler.
        Observable<Resource<NordicRep>> captureObservable = this.mProcessor.processRealTimeSetMetrics(targetRepCount)
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .observeOn(getSchedulers().ui());

        // Emissions are set on the ui scheduler: with postValue a completion right after the last
        // rep would replace that rep before the main thread delivered it. A completed stream sets
        // Resource.complete(null).
        captureTask = captureObservable.subscribe(
                mRepLiveData::setValue,
                e -> mRepLiveData.setValue(Resource.error(e)),
                () -> mRepLiveData.setValue(Resource.complete(null)));

        getSubscriptions().add(captureTask);


        return mRepLiveData;
    }

    @Override
    public void stopCapture() {
        super.stopCapture();

        // postValue rather than setValue, so this works from any thread; the loading value reaches
        // observers later, on the main thread.
        mRepLiveData.postValue(Resource.loading());
    }

    /**
     * Unlike startCapture, results are posted from the io thread and no loading or complete state
     * is sent: the LiveData goes from empty straight to success or to error.
     */
    public LiveData<Resource<String>> persistMeasurement(String exerciseId, Integer targetRepCount) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        // The entity is built first and stored only afterwards; a failure in either step ends the
        // chain and is posted as Resource.error.
        Disposable serviceDisposable = this.mProcessor.generateMeasurementEntity(exerciseId, targetRepCount)
                .flatMap(measurementEntity -> this.measurementRepository.add(measurementEntity))
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .subscribe(
                        measurementEntity -> liveData.postValue(measurementEntity),
                        e -> liveData.postValue(Resource.error(e)));
        getSubscriptions().add(serviceDisposable);

        return liveData;
    }
}

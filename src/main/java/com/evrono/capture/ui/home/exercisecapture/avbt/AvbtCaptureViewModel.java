/*
 * Connects AvbtProcessor to the capture screen. startCapture subscribes to the processor's
 * real-time rep stream on the io scheduler and turns each rep, the error or the completion into a
 * Resource on activeRep. persistMeasurement builds a measurement entity for the finished set,
 * stores it through MeasurementRepository and reports the outcome on a new LiveData. captureTask
 * and the subscription container come from CaptureViewModel, and stopCapture extends the base
 * version by resetting activeRep.
 */
package com.evrono.capture.ui.home.exercisecapture.avbt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.entity.measurement.avbt.base.AvbtRep;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.signalprocessing.processor.AvbtProcessor;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.SchedulersFacade;

import javax.inject.Inject;

import timber.log.Timber;

public class AvbtCaptureViewModel extends CaptureViewModel {

    private final AvbtProcessor processor;
    /**
     * This LiveData is reused across sets and set to loading on start and stop, so a new observer
     * is not replayed a rep or terminal status from an earlier set.
     */
    private MutableLiveData<Resource<AvbtRep>> activeRep = new MutableLiveData<>();

    @Inject
    AvbtCaptureViewModel(SchedulersFacade schedulersFacade, MeasurementRepository measurementRepository, AvbtProcessor processor) {
        super(schedulersFacade, measurementRepository);
        this.processor = processor;
    }

    public LiveData<Resource<AvbtRep>> getActiveRep() {
        return activeRep;
    }

    public void startCapture(String exerciseId, Integer targetReps) {
        activeRep.setValue(Resource.loading());
        clearCaptureTask();
        // Values are handed to the ui scheduler and set there: postValue would let the completion
        // overwrite the last rep before the main thread had delivered it.
        captureTask = processor.processRealTimeSetMetrics(exerciseId, targetReps)
            .subscribeOn(getSchedulers().io())
            .map(Resource::success)
            .observeOn(getSchedulers().ui())
            .subscribe(activeRep::setValue,
                    err -> {
                        Timber.e(err);
                        // The error travels inside the Resource, and showRep turns it into a
                        // dialog and re-enables recording.
                        activeRep.setValue(Resource.error(err));
                    },
                    () -> activeRep.setValue(Resource.complete(null)));
        getSubscriptions().add(captureTask);
    }

    @Override
    public void stopCapture() {
        super.stopCapture();
        // setValue requires the main thread. A loading value matches no branch in showRep, so
        // nothing is shown.
        activeRep.setValue(Resource.loading());
    }

    public LiveData<Resource<String>> persistMeasurement(String exerciseId, double userWeight, Integer targetReps, Double targetRom, String variant) {
        // A fresh LiveData is created per call, so each caller observes only its own save result.
        MutableLiveData<Resource<String>> measurement = new MutableLiveData<>();
        // The chain has no observeOn, so results arrive on an io thread and are delivered with
        // postValue. A success carries the String emitted by measurementRepository.add.
        getSubscriptions().add(processor.generateMeasurementEntity(exerciseId, userWeight, targetReps, targetRom, variant)
            .flatMap(measurementRepository::add)
            .map(Resource::success)
            .subscribeOn(getSchedulers().io())
            .subscribe(measurement::postValue, (err) -> measurement.postValue(Resource.error(err))));
        return measurement;
    }
}

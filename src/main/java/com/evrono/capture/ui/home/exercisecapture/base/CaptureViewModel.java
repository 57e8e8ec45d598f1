/*
 * Base view model for capture screens. It saves a measurement through the repository and tracks
 * the running capture subscription in captureTask so that stopCapture can end it.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

public class CaptureViewModel extends BaseViewModel {

    protected MeasurementRepository measurementRepository;
    protected Disposable captureTask;

    public CaptureViewModel(SchedulersFacade schedulers,
                            MeasurementRepository measurementRepository) {
        super(schedulers);
        this.measurementRepository = measurementRepository;
    }

    /**
     * Returns the LiveData at once, and the string from the repository or the error arrives later
     * through postValue, which may be called from the io thread the save runs on. Each call
     * creates a fresh LiveData, so a caller observes only its own save.
     */
    public LiveData<Resource<String>> persistMeasurement(MeasurementEntity entity) {
        MutableLiveData<Resource<String>> outcome = new MutableLiveData<>();
        getSubscriptions().add(measurementRepository.add(entity)
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .subscribe(
                        outcome::postValue,
                        err -> outcome.postValue(Resource.error(err))
                ));
        return outcome;
    }

    public void stopCapture() {
        clearCaptureTask();
    }

    /**
     * Disposes of the task, drops it from the shared subscriptions and nulls it. When there is no
     * task the call does nothing, so it can be repeated.
     */
    protected void clearCaptureTask() {
        if (captureTask != null) {
            captureTask.dispose();
            getSubscriptions().remove(captureTask);
            captureTask = null;
        }
    }
}

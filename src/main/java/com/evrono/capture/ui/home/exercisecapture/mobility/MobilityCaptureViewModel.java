/*
 * Drives a live mobility capture and saves its result. startCapture subscribes to the processor's
 * live stream on the io scheduler and publishes each range-of-motion value through a LiveData,
 * while persistMeasurement asks the same processor for a measurement entity and stores it through
 * the repository. Both subscriptions are added to the base class's subscription container. The
 * auto-stop flag and duration are read and written straight through shared preferences.
 */
package com.evrono.capture.ui.home.exercisecapture.mobility;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.R;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.signalprocessing.processor.MobilityProcessor;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureViewModel;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class MobilityCaptureViewModel extends CaptureViewModel {

    private final MobilityProcessor processor;

    private final SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * An int default handed to getFloatValue, so it is widened to 2.0f when no duration has been
     * saved yet.
     */
    private final int DEFAULT_STATIONARY_PERIOD = 2;

    private MutableLiveData<Double> rangeOfMotion = new MutableLiveData<>();

    @Inject
    MobilityCaptureViewModel(SchedulersFacade schedulersFacade, MeasurementRepository measurementRepository,
                             MobilityProcessor processor, SharedPreferencesUtil sharedPreferencesUtil) {
        super(schedulersFacade, measurementRepository);
        this.processor = processor;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    public LiveData<Double> getRangeOfMotion() {
        return rangeOfMotion;
    }

    public void startCapture(String captureType) {
        // setValue runs synchronously, so the value is back at 0.0 before the new stream starts;
        // it must therefore be called on the main thread, unlike the postValue calls made from the
        // io scheduler below.
        rangeOfMotion.setValue(0.0);

        // Runs before captureTask is reassigned, while the reference to the earlier task is still
        // held.
        clearCaptureTask();

        // postValue is the LiveData call meant for use off the main thread; errors are only
        // logged, so observers keep the last value received and are never told the stream failed.
        captureTask = processor.processLiveData(captureType)
                .subscribeOn(getSchedulers().io())
                .subscribe(rangeOfMotion::postValue, e ->
                        Timber.e(e)
                );

        getSubscriptions().add(captureTask);
    }

    public LiveData<Resource<String>> persistMeasurement(String exerciseId, String captureType) {
        // A fresh LiveData per call, so each caller observes only its own save; it stays empty
        // until the repository emits or the chain fails, and a failure arrives as Resource.error
        // rather than as a thrown exception.
        MutableLiveData<Resource<String>> insertion = new MutableLiveData<>();
        getSubscriptions().add(processor.generateMeasurementEntity(exerciseId, captureType)
                .flatMap(measurementEntity -> measurementRepository.add(measurementEntity))
                .map(Resource::success)
                .subscribeOn(getSchedulers().io())
                .subscribe(insertion::postValue, e ->
                        insertion.postValue(Resource.error(e))));

        return insertion;
    }

    public boolean getMobilityAutoStopEnabled() {
        return sharedPreferencesUtil.getBooleanValue(R.string.key_mobility_auto_stop, false);
    }

    public void setMobilityAutoStopEnabled(boolean autoStop) {
        sharedPreferencesUtil.putBooleanValue(R.string.key_mobility_auto_stop, autoStop);
    }

    public float getMobilityAutoStopDuration() {
        return sharedPreferencesUtil.getFloatValue(R.string.key_mobility_auto_stop_duration, DEFAULT_STATIONARY_PERIOD);
    }

    public void setMobilityAutoStopDuration(float duration) {
        sharedPreferencesUtil.putFloatValue(R.string.key_mobility_auto_stop_duration, duration);
    }
}

/*
 * Reads, adds, updates and deletes measurements through the measurement repository, and saves a
 * measurement's sensor signal file through the signal repository. Reads and writes started here
 * subscribe on the IO scheduler, log failures with Timber and are tracked in the shared
 * subscriptions. addMeasurement is the exception and returns its Single unsubscribed. Only the
 * single-measurement read is cancelled when the same method is called again.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class MeasurementViewModel extends BaseViewModel {
    private final MeasurementRepository mMeasurementRepository;
    private final SensorSignalRepository mSensorSignalRepository;
    /**
     * The read behind the LiveData that getMeasurement returned most recently.
     */
    private Disposable mMeasurementTask;

    @Inject
    MeasurementViewModel(SchedulersFacade schedulersFacade, MeasurementRepository measurementRepository, SensorSignalRepository sensorSignalRepository) {
        super(schedulersFacade);

        mMeasurementRepository = measurementRepository;
        mSensorSignalRepository = sensorSignalRepository;
    }

    /**
     * Each call returns a new LiveData and disposes the previous read, so a LiveData returned
     * earlier gets no further values. A null or blank id starts no read, and the LiveData stays
     * unset. postValue is used because results arrive on an IO thread.
     */
    public LiveData<MeasurementEntity> getMeasurement(String measurementId) {
        Timber.i("Getting measurement with ID %s", measurementId);

        MutableLiveData<MeasurementEntity> liveData = new MutableLiveData<>();

        if (mMeasurementTask != null) {
            mMeasurementTask.dispose();

            getSubscriptions().remove(mMeasurementTask);
        }

        if (!Strings.isEmptyOrWhitespace(measurementId)) {
            mMeasurementTask = mMeasurementRepository
                    .get(measurementId)
                    .subscribeOn(getSchedulers().io())
                    .subscribe(
                            liveData::postValue,
                            Timber::e
                    );

            getSubscriptions().add(mMeasurementTask);
        }

        return liveData;
    }

    /**
     * The Single is not subscribed here, so the caller chooses the scheduler and handles the
     * returned id or the error.
     */
    public Single<String> addMeasurement(MeasurementEntity measurement) {
        Timber.i("Adding the specified measurement");

        return mMeasurementRepository.add(measurement);
    }

    public void updateMeasurement(MeasurementEntity measurement) {
        Timber.i("Updating the specified measurement");

        // Writes are not stored in a field, so several updates or deletes can run at once without
        // cancelling each other; a failure is only logged.
        getSubscriptions().add(mMeasurementRepository
                .update(measurement)
                .subscribeOn(getSchedulers().io())
                .subscribe(
                        () -> Timber.i("Measurement updated successfully"),
                        Timber::e
                ));
    }

    public void deleteMeasurement(String measurementId) {
        Timber.i("Deleting measurement with ID %s", measurementId);

        getSubscriptions().add(mMeasurementRepository
                .delete(measurementId)
                .subscribeOn(getSchedulers().io())
                .subscribe(
                        () -> {
                        },
                        Timber::e
                ));
    }

    public void persistMeasurementSignalFile(String athleteId, String exerciseId, String variant, String measurementId) {
        Timber.i("Persisting signal for measurement with ID %s", measurementId);

        // The caller is not told when the file is saved or whether saving failed; failures are
        // only logged.
        getSubscriptions().add(mSensorSignalRepository
                .persistLatestFile(athleteId, exerciseId, variant, measurementId)
                .subscribeOn(getSchedulers().io())
                .subscribe(
                    () -> {},
                    Timber::e
                )
        );
    }
}

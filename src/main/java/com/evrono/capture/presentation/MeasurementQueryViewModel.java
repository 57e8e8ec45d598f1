package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Loads the most recent measurement for an athlete, exercise and variant.
 */
public class MeasurementQueryViewModel extends BaseViewModel {
    private MutableLiveData<MeasurementEntity> mLatestMeasurement;
    private final MeasurementRepository mMeasurementRepository;
    private Disposable mLatestMeasurementTask;

    @Inject
    MeasurementQueryViewModel(SchedulersFacade schedulersFacade, MeasurementRepository measurementRepository) {
        super(schedulersFacade);

        mLatestMeasurement = new MutableLiveData<>();
        mMeasurementRepository = measurementRepository;
    }

    public LiveData<MeasurementEntity> getLatestMeasurement() {
        return mLatestMeasurement;
    }

    public void loadLatest(String athleteId, String exerciseId, String variant) {
        // The LiveData is kept, so a screen observing it also receives each reload (such as a side
        // change). It is cleared first (on the main thread), so a screen whose exercise has no
        // measurement is not filled from an earlier one.
        mLatestMeasurement.setValue(null);

        if (mLatestMeasurementTask != null) {
            mLatestMeasurementTask.dispose();

            getSubscriptions().remove(mLatestMeasurementTask);
        }

        // Only the first emission is taken. If the source ends empty, nothing is posted. postValue
        // is used because the work runs on the io scheduler.
        mLatestMeasurementTask = mMeasurementRepository
                .getLatest(athleteId, exerciseId, variant)
                .firstElement()
                .subscribeOn(getSchedulers().io())
                .subscribe(
                        mLatestMeasurement::postValue,
                        Timber::e
                );

        getSubscriptions().add(mLatestMeasurementTask);
    }
}

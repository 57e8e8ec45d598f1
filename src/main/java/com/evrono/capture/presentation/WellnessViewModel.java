/*
 * Reads and updates a patient's wellness measurements through WellnessRepository, with each stream
 * subscribed on the io scheduler. Each read returns a fresh LiveData and disposes the previous
 * read of the same kind, so only the latest returned LiveData keeps receiving values. Updates are
 * fire-and-forget: completion is ignored and failures are only logged.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.repository.WellnessRepository;
import com.evrono.capture.domain.model.WellnessMeasurement;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class WellnessViewModel extends BaseViewModel {

    private final WellnessRepository mWellnessRepository;

    /**
     * Tracks the latest single-entry read so a new getLatestWellness call can cancel it.
     */
    private Disposable mWellnessTask;
    private Disposable mWellnessListTask;

    @Inject
    public WellnessViewModel(SchedulersFacade schedulersFacade,
                             WellnessRepository wellnessRepository) {
        super(schedulersFacade);
        mWellnessRepository = wellnessRepository;
    }

    /**
     * An empty or whitespace-only id still disposes the earlier read but subscribes to nothing, so
     * the returned LiveData never gets a value.
     */
    public LiveData<WellnessMeasurement> getLatestWellness(String patientId) {
        MutableLiveData<WellnessMeasurement> wellnessLiveData = new MutableLiveData<>();
        if (mWellnessTask != null) {
            mWellnessTask.dispose();
            getSubscriptions().remove(mWellnessTask);
        }
        if (!Strings.isEmptyOrWhitespace(patientId)) {
            mWellnessTask = mWellnessRepository.getLatestWellnessEntry(patientId).subscribeOn(getSchedulers().io())
                    .subscribe((wellnessLiveData::postValue), exception -> Timber.e(exception));
            getSubscriptions().add(mWellnessTask);
        }
        return wellnessLiveData;
    }

    /**
     * Nothing is posted to any LiveData here; observers see the change only if a read stream
     * re-emits or a new read is made.
     */
    public void updatePhysicalEntry(String wellnessId, int physical, String notes) {
        getSubscriptions().add(mWellnessRepository.updateLatestPhysical(wellnessId, physical, notes).subscribeOn(getSchedulers().io())
                .subscribe(() -> {
                }, exception -> Timber.e(exception)));
    }

    public void updatePsychologicalEntry(String wellnessId, int psychological, String notes) {
        getSubscriptions().add(mWellnessRepository.updateLatestPsychological(wellnessId, psychological, notes).subscribeOn(getSchedulers().io())
                .subscribe(() -> {
                }, exception -> Timber.e(exception)));
    }

    public void updateReadinessEntry(String wellnessId, int readiness, String notes) {
        getSubscriptions().add(mWellnessRepository.updateLatestReadiness(wellnessId, readiness, notes).subscribeOn(getSchedulers().io())
                .subscribe(() -> {
                }, exception -> Timber.e(exception)));
    }

    public void updateSleepEntry(String wellnessId, int sleep, String notes) {
        getSubscriptions().add(mWellnessRepository.updateLatestSleep(wellnessId, sleep, notes).subscribeOn(getSchedulers().io())
                .subscribe(() -> {
                }, exception -> Timber.e(exception)));
    }

    /**
     * The window runs from one year before now to two hours after now; a call at 10:00 asks for
     * entries from 10:00 the same day last year up to 12:00 today.
     */
    public LiveData<List<WellnessMeasurement>> getWellnessList(String patientID){
        MutableLiveData<List<WellnessMeasurement>> wellnessLiveData = new MutableLiveData<>();
        if (mWellnessListTask != null) {
            mWellnessListTask.dispose();
            getSubscriptions().remove(mWellnessListTask);
        }
        // As with the latest-entry read, a blank id leaves the returned LiveData empty.
        if (!Strings.isEmptyOrWhitespace(patientID)) {
            mWellnessListTask = mWellnessRepository.getWellnessEntries(patientID, LocalDateTime.now().minusYears(1),LocalDateTime.now().plusHours(2)).subscribeOn(getSchedulers().io())
                    .subscribe((wellnessLiveData::postValue), exception -> Timber.e(exception));
            getSubscriptions().add(mWellnessListTask);
        }
        return wellnessLiveData;
    }

}

/*
 * Exposes athletes to the UI as Resource-wrapped LiveData and forwards edits to AthleteRepository.
 * The constructor starts two things at once: a list load into mAthleteList, and a listener that
 * turns each active-ID change from the repository into a load of that athlete. Each load keeps its
 * Disposable in a field so that a newer load can cancel the older one before it posts, and every
 * subscription is also tracked in getSubscriptions(). Writes run on the io scheduler; only
 * addAthlete reports its outcome, through mAddAthleteResult, while the other writes just log.
 */
package com.evrono.capture.presentation;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.exception.AthleteNotFoundException;
import com.evrono.capture.data.repository.AthleteRepository;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.presentation.base.SingleLiveEvent;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AthleteViewModel extends BaseViewModel {

    private final AthleteRepository mAthleteRepository;
    /**
     * Fed only by the repository's active-ID LiveData; as a MediatorLiveData it observes that
     * source only while it has active observers, so no athlete load starts until someone observes
     * getActiveAthlete().
     */
    private final MediatorLiveData<Resource<Athlete>> mActiveAthlete = new MediatorLiveData<>();
    private final SingleLiveEvent<Resource<String>> mAddAthleteResult = new SingleLiveEvent<>();
    private final MutableLiveData<Resource<List<Athlete>>> mAthleteList = new MutableLiveData<>();
    /**
     * The current load for the active athlete, kept so the next ID change can dispose it before
     * starting another.
     */
    private Disposable mActiveAthleteLoadTask;
    private Disposable mAthleteListLoadTask;

    @Inject
    AthleteViewModel(SchedulersFacade schedulersFacade, AthleteRepository athleteRepository) {
        super(schedulersFacade);
        this.mAthleteRepository = athleteRepository;
        // The list load calls setValue, so the view model must be built on the main thread.
        loadAthleteList();
        startActiveAthleteListener();
    }

    public LiveData<Resource<List<Athlete>>> getAthleteList() {
        Timber.i("Getting the list of athletes");
        // Any value whose isSuccess() is false, such as a failed load, starts a new load that also
        // cancels one still running; the value is never null here because the constructor already
        // set loading.
        if (mAthleteList.getValue() != null && !mAthleteList.getValue().isSuccess()) {
            loadAthleteList();
        }
        return mAthleteList;
    }

    public LiveData<Resource<Athlete>> getActiveAthlete() {
        Timber.i("Getting the active athlete");
        return mActiveAthlete;
    }

    public void setActiveAthleteId(String activeAthleteId) {
        // mActiveAthlete is not touched here; it changes only when the repository's active-ID
        // LiveData emits.
        mAthleteRepository.setActiveAthleteId(activeAthleteId);
    }

    public SingleLiveEvent<Resource<String>> getAddAthleteResult() {
        return mAddAthleteResult;
    }

    public String getActiveAthleteId() {
        Timber.i("Getting the active athlete ID");
        return mAthleteRepository.getActiveID();
    }

    public boolean isActiveAthleteSelected() {
        // A blank ID counts as no selection: "  " gives false, while "a1" gives true.
        return !Strings.isEmptyOrWhitespace(mAthleteRepository.getActiveID());
    }

    public void addAthlete(final Athlete athlete) {
        Timber.i("Adding a new athlete");
        // Loading is posted rather than set, so this can be called from any thread; a result
        // posted before the main thread runs can replace it, so observers may never see loading.
        mAddAthleteResult.postValue(Resource.loading());
        getSubscriptions().add(mAthleteRepository.add(athlete)
                .subscribeOn(getSchedulers().io())
                .subscribe(
                        athleteId -> mAddAthleteResult.postValue(Resource.complete(athleteId)),
                        error -> mAddAthleteResult.postValue(Resource.error(error))));
    }

    /**
     * Fire-and-forget: success and failure are only logged, so the caller gets no signal; the
     * delete, height, weight and picture methods below work the same way.
     */
    public void updateAthlete(Athlete athlete) {
        Timber.i("Updating an existing athlete");
        getSubscriptions().add(mAthleteRepository.update(athlete)
                .subscribeOn(getSchedulers().io())
                .subscribe(() -> Timber.i("Athlete updated successfully"),
                        error -> Timber.e(error, "Athlete update failed")));
    }

    public void deleteAthlete(String athleteId) {
        Timber.i("Deleting an athlete");
        getSubscriptions().add(mAthleteRepository.delete(athleteId)
                .subscribeOn(getSchedulers().io())
                .subscribe(() -> Timber.i("Athlete deleted successfully"),
                        error -> Timber.e(error, "Athlete delete failed")));
    }

    public void updateHeight(String athleteId, double height) {
        Timber.i("Updating the athlete height");
        getSubscriptions().add(mAthleteRepository.updateHeight(athleteId, height)
                .subscribeOn(getSchedulers().io())
                .subscribe(() -> Timber.i("Athlete height updated"),
                        error -> Timber.e(error, "Athlete height update failed")));
    }

    public void updateWeight(String athleteId, double weight) {
        Timber.i("Updating the athlete weight");
        getSubscriptions().add(mAthleteRepository.updateWeight(athleteId, weight)
                .subscribeOn(getSchedulers().io())
                .subscribe(() -> Timber.i("Athlete weight updated"),
                        error -> Timber.e(error, "Athlete weight update failed")));
    }

    public void uploadAthletePicture(String athleteId, Bitmap newPicture) {
        Timber.i("Uploading the athlete picture");
        getSubscriptions().add(mAthleteRepository.uploadProfileImage(athleteId, newPicture)
                .subscribeOn(getSchedulers().io())
                .subscribe(() -> Timber.i("Athlete profile photo uploaded"),
                        error -> Timber.e(error, "Athlete profile photo upload failed")));
    }

    private void loadAthleteList() {
        // setValue shows loading at once but ties this method to the main thread.
        mAthleteList.setValue(Resource.loading());
        // Disposing and removing the older task stops a stale list from posting after a newer one.
        if (mAthleteListLoadTask != null) {
            mAthleteListLoadTask.dispose();
            getSubscriptions().remove(mAthleteListLoadTask);
        }
        // Runs on io and posts back, wrapping the list as success and any error as Resource.error
        // with the original throwable.
        mAthleteListLoadTask = mAthleteRepository.getList()
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .subscribe(mAthleteList::postValue, e -> mAthleteList.postValue(Resource.error(e)));
        getSubscriptions().add(mAthleteListLoadTask);
    }

    private void startActiveAthleteListener() {
        mActiveAthlete.setValue(Resource.loading());
        mActiveAthlete.addSource(mAthleteRepository.getActiveIDLiveData(), id -> {
            // A blank ID becomes AthleteNotFoundException right away, without asking the
            // repository.
            if (Strings.isEmptyOrWhitespace(id)) {
                mActiveAthlete.setValue(Resource.error(new AthleteNotFoundException()));
                return;
            }
            // Cancels the lookup for a previous ID, so a slower earlier lookup cannot overwrite
            // the newer athlete.
            if (mActiveAthleteLoadTask != null) {
                mActiveAthleteLoadTask.dispose();
                getSubscriptions().remove(mActiveAthleteLoadTask);
            }
            // Any lookup failure is reported as a fresh AthleteNotFoundException, and the original
            // error is dropped.
            mActiveAthleteLoadTask = mAthleteRepository.get(id)
                    .subscribeOn(getSchedulers().io())
                    .map(Resource::success)
                    .subscribe(mActiveAthlete::postValue, e -> mActiveAthlete.postValue(Resource.error(new AthleteNotFoundException())));
            getSubscriptions().add(mActiveAthleteLoadTask);
        });
    }
}

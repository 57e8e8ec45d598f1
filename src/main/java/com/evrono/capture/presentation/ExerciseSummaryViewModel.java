/*
 * Loads exercise summaries for display: one summary for an athlete, exercise and period into
 * summary, and all of an athlete's summaries into summaryList. The two loads are independent, each
 * with its own Disposable field, so a repeat call cancels only its own earlier request. Both read
 * the unit preference from UserRepository at load time and run on the io scheduler, posting
 * loading, then success or error.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.repository.ExerciseSummaryRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ExerciseSummaryViewModel extends BaseViewModel {

    private final ExerciseSummaryRepository exerciseSummaryRepository;
    private final UserRepository userRepository;
    /**
     * Holds null until the first load call, so observers get nothing before then.
     */
    private final MutableLiveData<Resource<ExerciseSummary>> summary = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<ExerciseSummary>>> summaryList = new MutableLiveData<>();
    private Disposable summaryLoadTask;
    private Disposable summaryListLoadTask;

    @Inject
    ExerciseSummaryViewModel(SchedulersFacade schedulersFacade,
                             ExerciseSummaryRepository exerciseSummaryRepository,
                             UserRepository userRepository) {
        super(schedulersFacade);
        this.exerciseSummaryRepository = exerciseSummaryRepository;
        this.userRepository = userRepository;
    }

    public LiveData<Resource<ExerciseSummary>> getSummary() {
        return summary;
    }

    public LiveData<Resource<List<ExerciseSummary>>> getSummaryList() {
        return summaryList;
    }

    /**
     * The earlier load is disposed before the IDs are checked. A blank athlete or exercise ID
     * therefore cancels any pending load and leaves loading as the last value. Loading is set at
     * once, so an observer added after this call never gets the previous load's summary.
     */
    public void loadExerciseSummary(String athleteId, String exerciseId, String period) {
        summary.setValue(Resource.loading());
        if (summaryLoadTask != null) {
            summaryLoadTask.dispose();
            getSubscriptions().remove(summaryLoadTask);
        }
        if (Strings.isEmptyOrWhitespace(athleteId) || Strings.isEmptyOrWhitespace(exerciseId)) {
            return;
        }
        // The unit flag is read once here, so changing it later has no effect until this method is
        // called again.
        summaryLoadTask = exerciseSummaryRepository.get(athleteId, exerciseId, useImperial(), period)
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .subscribe(summary::postValue, e -> {
                    // Errors are logged and also posted, so the UI gets Resource.error with the
                    // original throwable.
                    Timber.e(e);
                    summary.postValue(Resource.error(e));
                });
        getSubscriptions().add(summaryLoadTask);
    }

    public void loadAthleteSummaries(String athleteId) {
        // Unlike loadExerciseSummary, this posts loading, so it may be called off the main thread;
        // observers see loading only after the main thread runs, and a quick result can replace
        // it.
        summaryList.postValue(Resource.loading());
        if (summaryListLoadTask != null) {
            summaryListLoadTask.dispose();
            getSubscriptions().remove(summaryListLoadTask);
        }
        // A blank athlete ID stops here after the earlier load is cancelled, leaving loading as
        // the last value.
        if (Strings.isEmptyOrWhitespace(athleteId)) {
            return;
        }
        summaryListLoadTask = exerciseSummaryRepository.getList(athleteId, useImperial())
                .subscribeOn(getSchedulers().io())
                .map(Resource::success)
                .subscribe(summaryList::postValue, e -> {
                    Timber.e(e);
                    summaryList.postValue(Resource.error(e));
                });
        getSubscriptions().add(summaryListLoadTask);
    }

    /**
     * Queried on each load rather than cached.
     */
    private boolean useImperial() {
        return userRepository.isImperialSystemEnabled();
    }
}

/*
 * Serves the exercise catalogue, a derived list of distinct categories, single-exercise lookups,
 * and per-exercise favourite and countdown settings. The catalogue is a LiveData bridged from the
 * repository's publisher, and mCategoryList observes it to rebuild the categories on each new
 * list; both receive data only while observed. Each lookup creates a fresh LiveData. Favourite
 * changes go through UserRepository, while countdown values are read and written synchronously on
 * ExerciseRepository.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.domain.model.ExerciseCategory;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.StreamUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import timber.log.Timber;

public class ExerciseViewModel extends BaseViewModel {

    private final LiveData<List<ExerciseEntity>> mExerciseList;
    private final MediatorLiveData<List<ExerciseCategory>> mCategoryList = new MediatorLiveData<>();
    private final ExerciseRepository mExerciseRepository;
    private final UserRepository mUserRepository;

    @Inject
    ExerciseViewModel(SchedulersFacade schedulersFacade,
                      ExerciseRepository exerciseRepository,
                      UserRepository userRepository) {
        super(schedulersFacade);
        this.mExerciseRepository = exerciseRepository;
        this.mUserRepository = userRepository;
        // The publisher is subscribed only while this LiveData is active, so the catalogue loads
        // on first observation, not here.
        mExerciseList = LiveDataReactiveStreams.fromPublisher(exerciseRepository.getList());
        // Each emitted list replaces the categories as a whole; nothing is merged with the
        // previous list.
        mCategoryList.addSource(mExerciseList, this::populateCategoryLiveData);
    }

    public LiveData<List<ExerciseEntity>> getExerciseList() {
        return mExerciseList;
    }

    public LiveData<List<ExerciseCategory>> getCategoryList() {
        return mCategoryList;
    }

    public LiveData<ExerciseEntity> getExercise(String id) {
        MutableLiveData<ExerciseEntity> result = new MutableLiveData<>();
        // A blank ID returns a LiveData that never gets a value; a failed lookup is only logged,
        // with the same result.
        if (!Strings.isEmptyOrWhitespace(id)) {
            getSubscriptions().add(mExerciseRepository.get(id)
                                           .subscribeOn(getSchedulers().io())
                                           .subscribe(result::postValue, e -> Timber.e(e)));
        }
        return result;
    }

    public void setFavourite(String exerciseId, boolean favourite) {
        if (favourite) {
            // There is no subscribeOn here, so the Completable is subscribed on the calling
            // thread.
            getSubscriptions().add(mUserRepository.addExerciseToFavourites(exerciseId).subscribe(() -> { }, e -> Timber.e(e)));
        } else {
            getSubscriptions().add(mUserRepository.removeExerciseFromFavourites(exerciseId).subscribe(() -> { }, e -> Timber.e(e)));
        }
    }

    /**
     * Synchronous; runs on the caller's thread.
     */
    public int getCountdownTimer(String exerciseId) {
        return mExerciseRepository.getCountdownTimer(exerciseId);
    }

    public void setCountdownTimer(String exerciseId, int seconds) {
        mExerciseRepository.setCountdownTimer(exerciseId, seconds);
    }

    private void populateCategoryLiveData(List<ExerciseEntity> exerciseList) {
        // Categories are filtered through StreamUtils.distinctByKey on getName, and sorted() with
        // no comparator relies on ExerciseCategory's natural order.
        List<ExerciseCategory> categoryList = exerciseList.stream()
                .map(exercise -> new ExerciseCategory(exercise.getCategory(), ExerciseHelper.getCategoryIconResourceId(exercise.getId())))
                .filter(StreamUtils.distinctByKey(ExerciseCategory::getName))
                .sorted()
                .collect(Collectors.toList());
        mCategoryList.postValue(categoryList);
    }
}

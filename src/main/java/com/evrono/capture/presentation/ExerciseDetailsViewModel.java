package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.util.SchedulersFacade;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * ViewModel for the exercise details screen.
 */
public class ExerciseDetailsViewModel extends BaseViewModel {

    /**
     * Holds a single exercise. It starts as loading until an ID is supplied.
     */
    private final ExerciseRepository mExerciseRepository;
    private final MutableLiveData<Resource<ExerciseEntity>> mExercise = new MutableLiveData<>(Resource.loading());
    private Disposable mExerciseDisposable;

    @Inject
    ExerciseDetailsViewModel(SchedulersFacade schedulersFacade,
                             ExerciseRepository exerciseRepository) {
        super(schedulersFacade);
        this.mExerciseRepository = exerciseRepository;
    }

    /**
     * Initialize the view model with the exercise's ID.
     * This step is required in order for the live data instance to become reactive.
     *
     * @param id The exercise's ID
     * @return The exercise's live data instance
     */
    public LiveData<Resource<ExerciseEntity>> getExercise(String id) {
        // Every call starts a new load and posts loading again. Calling this from a repeated
        // lifecycle callback therefore refetches each time.
        loadExercise(id);
        return mExercise;
    }

    public void loadExercise(String id) {
        // postValue allows calls from any thread. The value reaches observers after the main
        // thread handles the post.
        if (mExerciseDisposable != null) {
            mExerciseDisposable.dispose();
            getSubscriptions().remove(mExerciseDisposable);
        }
        mExercise.postValue(Resource.loading());
        mExerciseDisposable = mExerciseRepository.get(id)
                .subscribeOn(getSchedulers().io())
                .subscribe(exercise -> mExercise.postValue(Resource.success(exercise)),
                           error -> mExercise.postValue(Resource.error(error)));
        getSubscriptions().add(mExerciseDisposable);
    }
}

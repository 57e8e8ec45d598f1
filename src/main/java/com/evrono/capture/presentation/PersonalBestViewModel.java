package com.evrono.capture.presentation;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.repository.PersonalBestRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.domain.model.PersonalBest;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.presentation.base.Resource;
import com.evrono.capture.util.SchedulersFacade;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Exposes the personal best of an athlete for an exercise and variant as a Resource.
 */
public class PersonalBestViewModel extends BaseViewModel {
    private final UserRepository userRepository;
    private final PersonalBestRepository personalBestRepository;
    private final MutableLiveData<Resource<PersonalBest>> personalBest;

    private Disposable personalBestLoadTask;

    @Inject
    PersonalBestViewModel(SchedulersFacade schedulersFacade, PersonalBestRepository personalBestRepository, UserRepository userRepository) {
        super(schedulersFacade);

        this.personalBest = new MutableLiveData<>();
        this.personalBestRepository = personalBestRepository;
        this.userRepository = userRepository;
    }

    public MutableLiveData<Resource<PersonalBest>> getPersonalBest() {
        return personalBest;
    }

    /**
     * Loading is set first, at once, so an observer added after this call never gets the previous
     * load's personal best. If the athlete or exercise id is blank, or the load fails (failures
     * are only logged), the state stays loading. The unit setting is read once, when the load
     * starts.
     */
    public void loadPersonalBest(String athleteId, String exerciseId, String variant) {
        personalBest.setValue(Resource.loading());

        if (personalBestLoadTask != null) {
            personalBestLoadTask.dispose();

            getSubscriptions().remove(personalBestLoadTask);
        }

        if (!Strings.isEmptyOrWhitespace(athleteId) && !Strings.isEmptyOrWhitespace(exerciseId)) {
            personalBestLoadTask = personalBestRepository.get(athleteId, exerciseId, useImperial(), variant)
                    .subscribeOn(getSchedulers().io())
                    .map(Resource::success)
                    .subscribe(
                            personalBest::postValue,
                            Timber::e
                    );

            getSubscriptions().add(personalBestLoadTask);
        }
    }

    private boolean useImperial() {
        return userRepository.isImperialSystemEnabled();
    }
}

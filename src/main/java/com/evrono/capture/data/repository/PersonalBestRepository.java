package com.evrono.capture.data.repository;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.personalbest.PersonalBestEntity;
import com.evrono.capture.data.entity.personalbest.PersonalBestValueEntity;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryService;
import com.evrono.capture.data.service.personalbest.PersonalBestService;
import com.evrono.capture.domain.model.PersonalBest;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import javax.inject.Inject;

/**
 * Repository for handling personal best records
 */
public class PersonalBestRepository extends BaseRepository {

    private final ExerciseService exerciseService;
    private final PersonalBestService personalBestService;

    @Inject
    PersonalBestRepository(final AuthService authService,
                           final SharedPreferencesUtil sharedPreferencesUtil,
                           ExerciseService exerciseService,
                           ExerciseSummaryService exerciseSummaryService,
                           final PersonalBestService personalBestService) {
        super(authService, sharedPreferencesUtil);
        this.exerciseService = exerciseService;
        this.personalBestService = personalBestService;
    }

    /**
     * Retrieves the personal best record for a specific athlete and exercise.
     *
     * @param username   The identifier of the athlete.
     * @param exerciseId  The unique identifier of the exercise.
     * @param useImperial Boolean flag indicating whether to use imperial units.
     * @param measurementType The variant to read the personal best value for.
     * @return A Flowable emitting the PersonalBest record.
     */
    public Flowable<PersonalBest> get(String username, String exerciseId, boolean useImperial, String measurementType) {
        // Emits once for each personal-best update, mapped against the exercise, which is fetched
        // once. Updates with no value for the exercise's default metric field and the given
        // variant emit nothing, rather than a null.
        try {
            final String organisationId = getOrganisationId();

            // Triggers a fetch of the personal best without waiting for the result.
            personalBestService.get(organisationId, username, exerciseId)
                    .take(1)
                    .subscribe(personalBest -> { }, throwable -> { });

            return exerciseService.get(exerciseId)
                    .flatMapPublisher(exercise ->
                            personalBestService.get(organisationId, username, exerciseId)
                                    .flatMapMaybe(personalBest -> {
                                        // Rx streams cannot carry null, so a missing value becomes
                                        // an empty Maybe.
                                        PersonalBest result = mapToPersonalBest(exercise, personalBest, useImperial, measurementType);
                                        return result == null ? Maybe.empty() : Maybe.just(result);
                                    }));
        } catch (UserNotAuthenticatedException exception) {
            // Unlike the measurement repository, the original authentication exception is passed
            // on unchanged.
            return Flowable.error(exception);
        }
    }

    /**
     * Maps the retrieved entities to a PersonalBest object.
     *
     * @param exercise     ExerciseEntity containing exercise details.
     * @param personalBest PersonalBestEntity containing the personal best values.
     * @param useImperial  Boolean flag indicating whether to use imperial units.
     * @param measurementType The variant to read the personal best value for.
     * @return A PersonalBest object, or null if no value exists.
     */
    private PersonalBest mapToPersonalBest(ExerciseEntity exercise, PersonalBestEntity personalBest, boolean useImperial, String measurementType) {
        // Assumes the exercise always has a default metric. Its field selects which stored
        // personal-best value is read.
        String field = exercise.getDefaultMetric().getField();

        // The personal best value is read for the field of the exercise's default metric.
        if (personalBest == null || personalBest.getValueForVariant(field, measurementType) == null) {
            return null;
        }

        final PersonalBestValueEntity personalBestValue = personalBest.getValueForVariant(field, measurementType);
        if (personalBestValue == null) {
            return null;
        }

        String metric = exercise.getDefaultMetric().getUnit();
        String displayMetric = exercise.getDefaultMetric().getDisplayUnit(useImperial);
        // Converts the stored value from the metric's unit to the display unit chosen by
        // useImperial.
        Double convertedValue = UnitUtil.convert(personalBestValue.getValue(), metric, displayMetric);

        // Carries the converted display value, not the stored one.
        return new PersonalBest(exercise, convertedValue);
    }
}

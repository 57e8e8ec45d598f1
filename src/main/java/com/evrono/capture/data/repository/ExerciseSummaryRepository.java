/*
 * Builds exercise summaries for an athlete by joining exercise definitions with stored summary
 * values. Values are converted from the exercise's default metric unit into the metric or imperial
 * display unit. get loads one exercise, then follows that athlete's summary stream for it. getList
 * follows the full exercise list and the athlete's summaries, matching them by exercise id. Both
 * drop summaries that cannot be mapped. Both read the organisation id first and return
 * Flowable.error when it is missing.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.data.entity.exercisesummary.ExerciseSummaryEntity;
import com.evrono.capture.data.entity.exercisesummary.ExerciseSummaryValueEntity;
import com.evrono.capture.data.exception.UserNotAuthenticatedException;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryService;
import com.evrono.capture.domain.model.ExerciseSummary;
import com.evrono.capture.util.DateUtil;
import com.evrono.capture.util.UnitUtil;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ExerciseSummaryRepository extends BaseRepository {

    private final ExerciseService exerciseService;
    private final ExerciseSummaryService exerciseSummaryService;

    @Inject
    ExerciseSummaryRepository(AuthService authService,
                              SharedPreferencesUtil sharedPreferencesUtil,
                              ExerciseService exerciseService,
                              ExerciseSummaryService exerciseSummaryService) {
        super(authService, sharedPreferencesUtil);
        this.exerciseService = exerciseService;
        this.exerciseSummaryService = exerciseSummaryService;
    }

    public Flowable<ExerciseSummary> get(String athleteId,
                                         String exerciseId,
                                         boolean isImperial,
                                         String variantId) {
        try {
            String organisationId = getOrganisationId();
            // The exercise is fetched once as a Single, and each later emission of the summary
            // stream reuses it.
            return exerciseService.get(exerciseId)
                    .flatMapPublisher(exercise -> exerciseSummaryService
                            .get(organisationId, athleteId, exerciseId)
                            .flatMapMaybe(exerciseSummaryEntity -> {
                                ExerciseSummary exerciseSummary =
                                        mapToSummary(exercise,
                                                exerciseSummaryEntity,
                                                isImperial,
                                                variantId);
                                // RxJava streams cannot carry null, so a summary that cannot be
                                // mapped produces no emission instead of an item.
                                return exerciseSummary == null
                                        ? Maybe.empty()
                                        : Maybe.just(exerciseSummary);
                            }));
        } catch (UserNotAuthenticatedException e) {
            return Flowable.error(e);
        }
    }

    public Flowable<List<ExerciseSummary>> getList(String athleteId, boolean isImperial) {
        try {
            String organisationId = getOrganisationId();
            // With switchMap, each re-emitted exercise list starts another summary subscription,
            // and the earlier one is cancelled.
            return exerciseService.getAll()
                    .switchMap(exercises -> exerciseSummaryService
                            .getAll(organisationId, athleteId)
                            .map(exerciseSummaryEntities -> exerciseSummaryEntities.stream()
                                    .map(exerciseSummaryEntity -> {
                                        // Matching ignores case and takes the first exercise whose
                                        // id equals the summary's exercise id. Each summary scans
                                        // the whole exercise list. A summary with no matching
                                        // exercise gets null here and is dropped by the filter
                                        // below.
                                        ExerciseEntity exercise = exercises.stream()
                                                .filter(exerciseEntity -> exerciseEntity
                                                        .getId()
                                                        .equalsIgnoreCase(
                                                                exerciseSummaryEntity.getExerciseId()))
                                                .findFirst()
                                                .orElse(null);
                                        // The variant is null, so the value used is whatever
                                        // getValueForVariant returns for null.
                                        return mapToSummary(exercise,
                                                exerciseSummaryEntity,
                                                isImperial,
                                                null);
                                    })
                                    .filter(Objects::nonNull)
                                    .collect(Collectors.toList())));
        } catch (UserNotAuthenticatedException e) {
            return Flowable.error(e);
        }
    }

    private ExerciseSummary mapToSummary(ExerciseEntity exercise,
                                         ExerciseSummaryEntity exerciseSummary,
                                         boolean isImperial,
                                         String variantId) {
        // Returns null when the exercise is missing, the summary is missing, or the summary has no
        // value for the variant. Callers filter these out.
        if (exercise == null
                || exerciseSummary == null
                || exerciseSummary.getValueForVariant(variantId) == null) {
            return null;
        }
        ExerciseSummaryValueEntity summaryValue = exerciseSummary.getValueForVariant(variantId);

        // The source unit is the one the metric stores. The destination unit depends on
        // isImperial, and the symbol shown comes from the destination unit, so it matches the
        // converted numbers.
        String sourceUnit = exercise.getDefaultMetric().getUnit();
        String destinationUnit = exercise.getDefaultMetric().getDisplayUnit(isImperial);
        String unitSymbol = UnitUtil.getUnitSymbol(destinationUnit);
        // Average, best and latest all go through the same conversion, so they share one unit.
        Double average = UnitUtil
                .convert(summaryValue.getAverage(), sourceUnit, destinationUnit);
        Double best = UnitUtil.convert(summaryValue.getBest(), sourceUnit, destinationUnit);
        Double latest = UnitUtil.convert(summaryValue.getLatest(), sourceUnit, destinationUnit);

        // The last-tested time is turned into a LocalDate through DateUtil. The variant id is
        // carried into the result unchanged.
        return new ExerciseSummary(exercise,
                average,
                best,
                latest,
                DateUtil.convertToLocalDate(summaryValue.getLastTested().toDate()),
                exercise.getDefaultMetric().getName(),
                unitSymbol,
                variantId);
    }
}

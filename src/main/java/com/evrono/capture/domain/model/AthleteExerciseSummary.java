/*
 * Immutable summary of one exercise's results: the exercise, when it was last tested, a variant
 * label and three metrics for best, latest and average. Its natural order groups summaries by
 * exercise category and puts the most recently tested first within a category.
 */
package com.evrono.capture.domain.model;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;

import java.util.Comparator;

import org.threeten.bp.LocalDateTime;

public class AthleteExerciseSummary implements Comparable<AthleteExerciseSummary> {

    private final ExerciseEntity mExercise;
    private final LocalDateTime mLastTestedDate;
    private final ExerciseMetric mBestMetric;
    private final ExerciseMetric mLatestMetric;
    private final ExerciseMetric mAverageMetric;
    private final String mVariant;

    public AthleteExerciseSummary(ExerciseEntity exercise,
                                  LocalDateTime lastTestedDate,
                                  ExerciseMetric bestMetric,
                                  ExerciseMetric latestMetric,
                                  ExerciseMetric averageMetric,
                                  String variant) {
        this.mExercise = exercise;
        this.mLastTestedDate = lastTestedDate;
        this.mBestMetric = bestMetric;
        this.mLatestMetric = latestMetric;
        this.mAverageMetric = averageMetric;
        this.mVariant = variant;
    }

    public ExerciseEntity getExercise() {
        return mExercise;
    }

    public LocalDateTime getLastTestedDate() {
        return mLastTestedDate;
    }

    public ExerciseMetric getBestMetric() {
        return mBestMetric;
    }

    public ExerciseMetric getLatestMetric() {
        return mLatestMetric;
    }

    public ExerciseMetric getAverageMetric() {
        return mAverageMetric;
    }

    public String getVariant() {
        return mVariant;
    }

    @Override
    public int compareTo(AthleteExerciseSummary exerciseSummary) {
        // Category decides first through the category's own natural ordering; only ties fall to
        // the date, reversed, so within one category a summary tested at 10:00 sorts before one
        // tested at 09:00. A null exercise, category or last-tested date throws
        // NullPointerException during comparison, and equal category and date give 0.
        return Comparator.comparing((AthleteExerciseSummary summary) -> summary.getExercise().getCategory())
                .thenComparing(AthleteExerciseSummary::getLastTestedDate, Comparator.reverseOrder())
                .compare(this, exerciseSummary);
    }
}

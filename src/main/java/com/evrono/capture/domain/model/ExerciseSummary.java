/*
 * Immutable summary of one exercise: average, best and latest numeric values with a metric name,
 * unit symbol and variant label. getIdentifier derives a numeric key from the exercise ID and
 * last-tested date-time. The natural order matches AthleteExerciseSummary: by category, then
 * newest first.
 */
package com.evrono.capture.domain.model;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;

import java.util.Comparator;

import org.threeten.bp.LocalDateTime;

public class ExerciseSummary implements Comparable<ExerciseSummary> {

    private final ExerciseEntity exercise;

    /**
     * The three values are boxed, so any of them may be null; unboxing a null one throws
     * NullPointerException.
     */
    private final Double averageValue;

    private final Double bestValue;

    private final Double latestValue;

    private final LocalDateTime lastTestedDate;

    private final String metricName;

    private final String unitSymbol;

    private final String variant;

    public ExerciseSummary(ExerciseEntity exercise,
                           Double averageValue,
                           Double bestValue,
                           Double latestValue,
                           LocalDateTime lastTestedDate,
                           String metricName,
                           String unitSymbol,
                           String variant) {
        this.exercise = exercise;
        this.averageValue = averageValue;
        this.bestValue = bestValue;
        this.latestValue = latestValue;
        this.lastTestedDate = lastTestedDate;
        this.metricName = metricName;
        this.unitSymbol = unitSymbol;
        this.variant = variant;
    }

    public ExerciseEntity getExercise() {
        return exercise;
    }

    public Double getAverageValue() {
        return averageValue;
    }

    public Double getBestValue() {
        return bestValue;
    }

    public Double getLatestValue() {
        return latestValue;
    }

    public LocalDateTime getLastTestedDate() {
        return lastTestedDate;
    }

    public String getMetricName() {
        return metricName;
    }

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public String getVariant() {
        return variant;
    }

    /** Hash of the natural key of an exercise summary: its exercise ID and the date-time where it
     * was recorded (lastTestedDate).*/
    public long getIdentifier() {
        // The ID and the ISO text of the date-time are joined with no separator and hashed as a
        // String. The int hash is widened to long, so results stay within the int range and two
        // different pairs can still share a value. A null exercise or date throws
        // NullPointerException.
        return String.format("%s%s", exercise.getId(), lastTestedDate.toString()).hashCode();
    }

    @Override
    public int compareTo(ExerciseSummary exerciseSummary) {
        // Summaries with equal category and equal date compare as 0, so a TreeSet keeps only one
        // of them even when their values differ; a null category or date throws
        // NullPointerException.
        return Comparator.comparing((ExerciseSummary summary) -> summary.getExercise().getCategory())
                .thenComparing(ExerciseSummary::getLastTestedDate, Comparator.reverseOrder())
                .compare(this, exerciseSummary);
    }
}

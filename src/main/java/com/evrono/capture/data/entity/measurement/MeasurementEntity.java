/*
 * Base for stored exercise measurements: it keeps exercise, user and athlete ids, a completion
 * time, an optional variant and named input metrics, while subclasses supply the metric list,
 * default metric and sensor configuration. getMetric, getWeightMetric and getSecondaryMetrics all
 * filter the subclass's getMetrics list, passing includeVariant through.
 */
package com.evrono.capture.data.entity.measurement;

import com.google.android.gms.common.util.Strings;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.BaseEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.util.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class MeasurementEntity extends BaseEntity {
    private String exerciseId;
    private String userId;
    private String athleteId;
    private Timestamp completedDate;
    /**
     * Kept null rather than blank, because setVariant turns empty or whitespace-only input into
     * null.
     */
    private String variant = null;

    private Map<String, Number> inputMetrics = new HashMap<>();

    public MeasurementEntity() {
    }

    /**
     * Stamps completion with the current time; the no-arg constructor leaves completedDate null.
     */
    public MeasurementEntity(String exerciseId) {
        this.exerciseId = exerciseId;
        this.completedDate = Timestamp.now();
    }

    @Override
    @Exclude
    public String getId() {
        return super.getId();
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAthleteId() {
        return athleteId;
    }

    public void setAthleteId(String athleteId) {
        this.athleteId = athleteId;
    }

    public Timestamp getCompletedDate() {
        return completedDate;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        if (!Strings.isEmptyOrWhitespace(variant))
            this.variant = variant;
        else
            this.variant = null;
    }

    @Exclude
    public boolean hasVariant() {
        return Strings.isEmptyOrWhitespace(variant) == false;
    }

    @Exclude
    public Map<String, Number> getInputMetrics() {
        // Recreated on read if the setter stored null, so callers always get a map they can write
        // into.
        if (inputMetrics == null)
            inputMetrics = new HashMap<>();

        return inputMetrics;
    }

    @Exclude
    public void setInputMetrics(Map<String, Number> inputMetrics) {
        this.inputMetrics = inputMetrics;
    }

    @Exclude
    public String getCompletedDateString() {
        // Converts the Firebase timestamp to a Date, then to a local date through DateUtil, and
        // formats it for display; throws if completedDate is null.
        return DateUtil.DATE_TIME_DISPLAY_FORMAT.format(DateUtil.convertToLocalDate(getCompletedDate().toDate()));
    }

    @Exclude
    public ExerciseMetric getMetric(String name, boolean includeVariant) {
        // Matches names case-insensitively and returns the first hit in getMetrics order, or null
        // when none match, so "weight" finds "Weight".
        return getMetrics(includeVariant).stream()
                .filter(x -> x.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    @Exclude
    public ExerciseMetric getWeightMetric(boolean includeVariant) {
        return getMetric("Weight", includeVariant);
    }

    @Exclude
    public List<ExerciseMetric> getSecondaryMetrics(boolean includeVariant) {
        // Drops metrics whose name exactly equals the default metric's name, case-sensitive unlike
        // getMetric; getDefaultMetric is called once per element and must not return null.
        return getMetrics(includeVariant).stream()
                .filter(x -> !x.getName().equals(getDefaultMetric(includeVariant).getName()))
                .collect(Collectors.toList());
    }

    @Exclude
    public abstract ExerciseMetric getDefaultMetric(boolean includeVariant);

    @Exclude
    public abstract List<ExerciseMetric> getMetrics(boolean includeVariant);

    @Exclude
    public abstract SensorConfiguration getSensorConfiguration();
}

/*
 * Holds the results of one stability measurement: a stability score, the measured duration, an
 * optional target duration and an error count. These are exposed as getter and setter pairs so
 * Firestore can map them. Each concrete exercise subclass supplies only its ID, and the metric
 * list, default metric and sensor configuration are shared here. The @Exclude getters are computed
 * on demand from the stored fields and are kept out of Firestore serialization.
 */
package com.evrono.capture.data.entity.measurement.stability.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.TimedEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class StabilityEntity extends MeasurementEntity implements TimedEntity
{
    public StabilityEntity(String id)
    {
        super(id);
    }

    private double stabilityScore;
    private double duration;
    /**
     * Boxed so a measurement without a target can hold null instead of defaulting to zero. The
     * getter and setter pass null through unchanged.
     */
    private Integer targetDuration;
    private int errorCount;

    public double getStabilityScore()
    {
        return stabilityScore;
    }

    public void setStabilityScore(double stabilityScore)
    {
        this.stabilityScore = stabilityScore;
    }

    @Override
    public double getDuration()
    {
        return duration;
    }

    @Override
    public void setDuration(double duration)
    {
        this.duration = duration;
    }

    @Override
    public Integer getTargetDuration()
    {
        return targetDuration;
    }

    @Override
    public void setTargetDuration(Integer targetDuration)
    {
        this.targetDuration = targetDuration;
    }

    public int getErrorCount()
    {
        return errorCount;
    }

    public void setErrorCount(int errorCount)
    {
        this.errorCount = errorCount;
    }

    /**
     * Searches the metrics by name, ignoring case, and otherwise falls back to entry 0 of a second
     * getMetrics call, which is Stability Score because getMetrics adds it first. orElse evaluates
     * its argument eagerly, so getMetrics runs twice on every call.
     */
    @Override
    @Exclude
    public ExerciseMetric getDefaultMetric(boolean useImperialUnits)
    {
        return getMetrics(useImperialUnits).stream()
                .filter(m -> m.getName().equalsIgnoreCase("Balance Score"))
                .findFirst()
                .orElse(getMetrics(useImperialUnits).get(0));
    }

    /**
     * Builds a new list on each call in a fixed order: Stability Score, Duration, Error Count.
     * Each entry pairs the label with a TextUtil-formatted string, the raw value and a unit, which
     * is "s" for Duration and empty otherwise. Reordering the entries changes which one the
     * default-metric fallback picks.
     */
    @Override
    @Exclude
    public List<ExerciseMetric> getMetrics(boolean useImperialUnits)
    {
        List<ExerciseMetric> metrics = new ArrayList<>();

        metrics.add(new ExerciseMetric(
                "Stability Score",
                TextUtil.METRIC_TWO_DECIMAL.format(getStabilityScore()),
                getStabilityScore(),
                ""
        ));

        metrics.add(new ExerciseMetric(
                "Duration",
                TextUtil.METRIC_ONE_DECIMAL.format(getDuration()),
                getDuration(),
                "s"
        ));

        metrics.add(new ExerciseMetric(
                "Error Count",
                TextUtil.METRIC_NO_DECIMAL.format(getErrorCount()),
                getErrorCount(),
                ""
        ));

        return metrics;
    }

    /**
     * Every stability subclass shares this one SensorHelper configuration, unlike timing entities,
     * which return CONFIG_NONE.
     */
    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration()
    {
        return SensorHelper.CONFIG_102_4_LN_GYRO;
    }
}

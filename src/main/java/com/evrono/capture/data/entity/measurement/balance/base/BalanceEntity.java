/*
 * Holds the shared state and metric reporting for the balance tests: score, measured duration,
 * target duration and error count. It turns these into three display metrics, picks the score as
 * the default, and gives each subclass the same sensor configuration. Subclasses only pass their
 * ID through the one-argument constructor.
 */
package com.evrono.capture.data.entity.measurement.balance.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.TimedEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BalanceEntity extends MeasurementEntity implements TimedEntity {

    private double balanceScore;
    private double duration;
    /**
     * Boxed, so a target can be absent as null, while the measured duration and the error count
     * default to zero.
     */
    private Integer targetDuration;
    private int errorCount;

    public BalanceEntity() {
        super();
    }

    public BalanceEntity(String id) {
        super(id);
    }

    public double getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(double balanceScore) {
        this.balanceScore = balanceScore;
    }

    @Override
    public double getDuration() {
        return duration;
    }

    @Override
    public void setDuration(double duration) {
        this.duration = duration;
    }

    @Override
    public Integer getTargetDuration() {
        return targetDuration;
    }

    @Override
    public void setTargetDuration(Integer targetDuration) {
        this.targetDuration = targetDuration;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * Searches for "Balance Score" ignoring case, and getMetrics always adds that metric first, so
     * that entry is returned. The orElse argument is evaluated eagerly, so getMetrics runs twice
     * on every call. Excluded from Firestore mapping, like the other derived getters here.
     */
    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean advanced) {
        return getMetrics(advanced)
                .stream()
                .filter(metric -> metric.getName().equalsIgnoreCase("Balance Score"))
                .findFirst()
                .orElse(getMetrics(advanced).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean advanced) {
        // Builds a fresh list on each call in a fixed order: score, duration in seconds, then
        // errors. Each entry carries both the formatted text and the raw number, and the advanced
        // flag does not change the content.
        List<ExerciseMetric> list = new ArrayList<>();
        list.add(new ExerciseMetric("Balance Score", TextUtil.METRIC_TWO_DECIMAL.format(getBalanceScore()), getBalanceScore(), ""));
        list.add(new ExerciseMetric("Duration", TextUtil.METRIC_ONE_DECIMAL.format(getDuration()), getDuration(), "s"));
        list.add(new ExerciseMetric("Error Count", TextUtil.METRIC_NO_DECIMAL.format(getErrorCount()), getErrorCount(), ""));
        return list;
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        // None of the balance subclasses shown override this, so every balance test uses this one
        // configuration.
        return SensorHelper.CONFIG_102_4_LN_GYRO;
    }
}

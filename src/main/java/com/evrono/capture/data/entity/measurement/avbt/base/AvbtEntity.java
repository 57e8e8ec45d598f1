/*
 * Holds one angular-velocity set: a weight, the reps as AvbtRep values, and optional rep-count and
 * range-of-motion targets. Set-level figures such as mean and peak velocity, average range of
 * motion, and passed and failed counts are computed on demand from the reps. getMetrics and
 * getRepMetrics wrap those figures as ExerciseMetric lists for display, converting weight to
 * pounds only when imperial units are requested. Subclasses supply the rep phase order and may
 * replace the default metric choice.
 */
package com.evrono.capture.data.entity.measurement.avbt.base;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.data.entity.measurement.WeightedEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalDouble;
import java.util.stream.Collectors;

public abstract class AvbtEntity extends MeasurementEntity implements RepBasedEntity<AvbtRep>, WeightedEntity {

    /**
     * Stored in kilograms; getMetrics converts it to pounds only for display.
     */
    private double weight;

    /**
     * May be null; getReps masks that with an empty list, and the aggregate getters check for null
     * and empty themselves.
     */
    private List<AvbtRep> reps;

    private Integer targetRepCount;

    /**
     * Null means no target, which turns off passed/failed counting and drops the Passed Reps and
     * Failed Reps metrics.
     */
    private Double targetRangeOfMotion;

    public AvbtEntity() {

    }

    public AvbtEntity(final String templateId) {
        super(templateId);
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public void setWeight(final double weight) {
        this.weight = weight;
    }

    @Override
    public void updateWeight(double weight) {
        setWeight(weight);
    }

    @Override
    public List<AvbtRep> getReps() {
        return (reps == null) ? Collections.emptyList() : reps;
    }

    public void setReps(final List<AvbtRep> reps) {
        this.reps = reps;
    }

    @Override
    public Integer getTargetRepCount() {
        return targetRepCount;
    }

    @Override
    public void setTargetRepCount(final Integer targetRepCount) {
        this.targetRepCount = targetRepCount;
    }

    public Double getTargetRangeOfMotion() {
        return targetRangeOfMotion;
    }

    public void setTargetRangeOfMotion(final Double targetRangeOfMotion) {
        this.targetRangeOfMotion = targetRangeOfMotion;
    }

    /**
     * Average of each rep's mean velocity, e.g. reps at 100 and 200 give 150; 0 when there are no
     * reps.
     */
    public double getMeanAngularVelocity() {
        return aggregateReps(reps -> reps.stream().mapToDouble(AvbtRep::getMeanVelocity).average());
    }

    public double getPeakAngularVelocity() {
        return aggregateReps(reps -> reps.stream().mapToDouble(AvbtRep::getPeakVelocity).max());
    }

    public double getAverageRangeOfMotion() {
        return aggregateReps(reps -> reps.stream().mapToDouble(AvbtRep::getRangeOfMotion).average());
    }

    @Override
    public int getRepCount() {
        return CollectionUtils.isEmpty(reps) ? 0 : reps.size();
    }

    public int getPassedRepCount() {
        // A rep passes when its range of motion is at least the target, so with a target of 90 a
        // rep of exactly 90 passes and 89.9 fails; 0 without a target or reps.
        return (getTargetRangeOfMotion() == null || CollectionUtils.isEmpty(reps))
                ? 0 : (int) reps.stream().filter(avbtRep -> (avbtRep.getRangeOfMotion() >= getTargetRangeOfMotion())).count();
    }

    public int getFailedRepCount() {
        // Mirrors the passed test with a strict less-than, so a rep exactly at the target counts
        // as passed, not failed.
        return (getTargetRangeOfMotion() == null || CollectionUtils.isEmpty(reps))
                ? 0 : (int) reps.stream().filter(avbtRep -> (avbtRep.getRangeOfMotion() < getTargetRangeOfMotion())).count();
    }

    /**
     * Returns whether the entity has concentric phase as the first rep phase
     * @return true or false
     */
    @Exclude
    public abstract boolean isConcentricPhaseFirst();

    /**
     * Returns average range of motion as default metric, or the first metric if it is missing
     * @return ExerciseMetric containing the Average Rom
     */
    @Override
    @Exclude
    public ExerciseMetric getDefaultMetric(final boolean isImperialUnits) {
        // getMetrics runs twice per call because orElse evaluates its argument before the search
        // result is known.
        return getMetrics(isImperialUnits).stream()
                .filter(metric -> metric.getName().equalsIgnoreCase("Average ROM"))
                .findFirst()
                .orElse(getMetrics(isImperialUnits).get(0));
    }

    @Override
    @Exclude
    public List<ExerciseMetric> getMetrics(final boolean isImperialUnits) {
        final List<ExerciseMetric> metrics = new ArrayList<>();

        // Side effect: a null or empty rep list is replaced with a new empty ArrayList, so reading
        // metrics can change the stored field.
        if (CollectionUtils.isEmpty(reps)) {
            setReps(new ArrayList<>());
        }

        final double weightConverted = (isImperialUnits) ? UnitUtil.convertKgToLb(getWeight()) : getWeight();
        final String weightUnit = (isImperialUnits) ? "lb" : "kg";
        // Weight is added first, so it is element 0, the entry the default-metric fallbacks
        // return.
        metrics.add(new ExerciseMetric("Weight", TextUtil.METRIC_NO_DECIMAL.format(weightConverted), weightConverted, weightUnit));
        metrics.add(new ExerciseMetric("Completed", TextUtil.METRIC_NO_DECIMAL.format(getRepCount()), getRepCount(), ""));
        // Passed and failed rows appear only when a target range of motion is set, which shifts
        // the positions of every row after them.
        if (isTargetRangeOfMotionSet()) {
            metrics.add(new ExerciseMetric("Passed Reps", TextUtil.METRIC_NO_DECIMAL.format(getPassedRepCount()), getPassedRepCount(), ""));
            metrics.add(new ExerciseMetric("Failed Reps", TextUtil.METRIC_NO_DECIMAL.format(getFailedRepCount()), getFailedRepCount(), ""));
        }
        // Velocities are in degrees per second and range of motion in degrees; neither is
        // converted for imperial units.
        metrics.add(new ExerciseMetric("Overall Peak Velocity", TextUtil.METRIC_NO_DECIMAL.format(getPeakAngularVelocity()), getPeakAngularVelocity(), "\u00B0/s"));
        metrics.add(new ExerciseMetric("Overall Mean Velocity", TextUtil.METRIC_NO_DECIMAL.format(getMeanAngularVelocity()), getMeanAngularVelocity(), "\u00B0/s"));
        metrics.add(new ExerciseMetric("Average ROM", TextUtil.METRIC_NO_DECIMAL.format(getAverageRangeOfMotion()), getAverageRangeOfMotion(), "\u00B0"));
        return metrics;
    }

    @Override
    @Exclude
    public List<List<ExerciseMetric>> getRepMetrics(final boolean isImperialUnits) {
        // Returns one list per rep in rep order, each holding range of motion, mean and peak
        // angular velocity, or an empty list when there are no reps.
        if (CollectionUtils.isEmpty(getReps())) {
            return new ArrayList<>();
        }

        return getReps().stream().map(rep -> {
            final List<ExerciseMetric> repMetrics = new ArrayList<>();
            repMetrics.add(new ExerciseMetric("Range of Motion", TextUtil.METRIC_NO_DECIMAL.format(rep.getRangeOfMotion()), rep.getRangeOfMotion(), "\u00B0"));
            repMetrics.add(new ExerciseMetric("Mean Angular Velocity", TextUtil.METRIC_NO_DECIMAL.format(rep.getMeanVelocity()), rep.getMeanVelocity(), "\u00B0/s"));
            repMetrics.add(new ExerciseMetric("Peak Angular Velocity", TextUtil.METRIC_NO_DECIMAL.format(rep.getPeakVelocity()), rep.getPeakVelocity(), "\u00B0/s"));
            return repMetrics;
        }).collect(Collectors.toList());
    }

    @Override
    @Exclude
    public SensorConfiguration getSensorConfiguration() {
        // Every subclass gets this same sensor configuration unless it overrides the method.
        return SensorHelper.CONFIG_102_4_LN_GYRO;
    }

    @Exclude
    public boolean isTargetRangeOfMotionSet() {
        return getTargetRangeOfMotion() != null;
    }

    private interface RepAggregator {
        OptionalDouble aggregate(final List<AvbtRep> avbtReps);
    }

    @Exclude
    private double aggregateReps(final RepAggregator repAggregator) {
        // Any exception from the aggregation is swallowed and 0 is returned, the same value used
        // for no reps or an empty OptionalDouble.
        double aggregatedValue = 0;
        try {
            if (!CollectionUtils.isEmpty(reps)) {
                aggregatedValue = repAggregator.aggregate(reps).orElse(0);
            }
        } catch (Exception ignored) {
        }

        return aggregatedValue;
    }
}

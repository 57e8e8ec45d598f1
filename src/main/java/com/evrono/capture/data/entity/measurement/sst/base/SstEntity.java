/*
 * Holds the reps and load of one exercise measurement and turns them into display metrics. The
 * peak getters take the maximum over the reps through aggregateReps, which yields 0 when there are
 * no reps or the fold throws. getMetrics and getRepMetrics build ExerciseMetric lists from those
 * peaks, converting weight to pounds and acceleration to multiples of
 * ExerciseHelper.ACCELERATION_GRAVITY. updateWeight changes the load and rewrites each rep's
 * stored power to match, while setWeight changes only the load. Getters marked @Exclude are
 * skipped by Firestore's object mapping, so only the plain properties are mapped.
 */
package com.evrono.capture.data.entity.measurement.sst.base;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.data.entity.measurement.WeightedEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalDouble;
import java.util.stream.Collectors;

public class SstEntity extends MeasurementEntity implements RepBasedEntity<SstRep>, WeightedEntity {

    /**
     * Can become null through setReps(null), so getReps, getRepCount and aggregateReps each handle
     * null.
     */
    private List<SstRep> reps = new ArrayList<>();
    private double weight;
    /**
     * Boxed so that "no target" is null rather than 0.
     */
    private Integer targetRepCount;

    public SstEntity(String exerciseId) {
        super(exerciseId);
    }

    @Override
    public List<SstRep> getReps() {
        // The null fallback is an immutable empty list, so adding to it throws
        // UnsupportedOperationException; otherwise the live field list is returned.
        return reps == null ? Collections.emptyList() : reps;
    }

    public void setReps(List<SstRep> reps) {
        this.reps = reps;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public void updateWeight(double weight) {
        // Power scales with the load, so rescale each rep's peak power to the new weight
        double multiplier = this.weight != 0 ? weight / this.weight : 0;
        // With an old weight of 20 and a new weight of 30 the multiplier is 1.5, so a 400 W peak
        // becomes 600 W. An old weight of 0 gives multiplier 0 and zeroes every peak power, while
        // velocity and acceleration stay unchanged.
        getReps().forEach(rep -> rep.setPeakPower(rep.getPeakPower() * multiplier));
        // This must run after the rescale because the multiplier reads the old this.weight.
        setWeight(weight);
    }

    @Override
    public Integer getTargetRepCount() {
        return targetRepCount;
    }

    @Override
    public void setTargetRepCount(Integer targetRepCount) {
        this.targetRepCount = targetRepCount;
    }

    /**
     * Each peak is the maximum over all reps, so peak velocities of 1.2 and 1.5 give 1.5, and no
     * reps gives 0.
     */
    public double getPeakAcceleration() {
        return aggregateReps(sstReps -> sstReps.stream().mapToDouble(SstRep::getPeakAcceleration).max());
    }

    public double getPeakVelocity() {
        return aggregateReps(sstReps -> sstReps.stream().mapToDouble(SstRep::getPeakVelocity).max());
    }

    public double getPeakPower() {
        return aggregateReps(sstReps -> sstReps.stream().mapToDouble(SstRep::getPeakPower).max());
    }

    @Override
    public int getRepCount() {
        return CollectionUtils.isEmpty(reps) ? 0 : reps.size();
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean isImperial) {
        // The name must match the "Overall Peak Velocity" entry built in getMetrics. The list
        // built there always has five entries, so the fallback to the first one (Weight) cannot
        // fail, but orElse evaluates its argument eagerly, so the list is built twice on every
        // call.
        return getMetrics(isImperial).stream().filter(m -> m.getName().equalsIgnoreCase("Overall Peak Velocity")).findFirst().orElse(getMetrics(isImperial).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean isImperial) {
        List<ExerciseMetric> metrics = new ArrayList<>();

        // The local variable shadows the field, so the pound conversion never changes the stored
        // kilogram value.
        double weight = getWeight();
        if (isImperial) {
            weight = UnitUtil.convertKgToLb(weight);
        }
        String weightUnit = isImperial ? "lb" : "kg";

        metrics.add(new ExerciseMetric("Weight", TextUtil.METRIC_NO_DECIMAL.format(weight), weight, weightUnit));
        metrics.add(new ExerciseMetric("Completed", TextUtil.METRIC_NO_DECIMAL.format(getReps().size()), getReps().size(), ""));
        metrics.add(new ExerciseMetric("Overall Peak Velocity", TextUtil.METRIC_TWO_DECIMAL.format(getPeakVelocity()), getPeakVelocity(), "m/s"));
        metrics.add(new ExerciseMetric("Overall Peak Power", TextUtil.METRIC_NO_DECIMAL.format(getPeakPower()), getPeakPower(), "W"));
        metrics.add(new ExerciseMetric("Overall Peak Acceleration", TextUtil.METRIC_TWO_DECIMAL.format(getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY), getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY, "G"));

        return metrics;
    }

    @Exclude
    @Override
    public List<List<ExerciseMetric>> getRepMetrics(boolean isImperial) {
        // Builds one inner list per rep, in rep order, with three metrics each; these values are
        // the same in both unit systems.
        return getReps().stream().map(rep -> {
            List<ExerciseMetric> metrics = new ArrayList<>();
            metrics.add(new ExerciseMetric("Peak Velocity", TextUtil.METRIC_TWO_DECIMAL.format(rep.getPeakVelocity()), rep.getPeakVelocity(), "m/s"));
            metrics.add(new ExerciseMetric("Peak Power", TextUtil.METRIC_NO_DECIMAL.format(rep.getPeakPower()), rep.getPeakPower(), "W"));
            metrics.add(new ExerciseMetric("Peak Acceleration", TextUtil.METRIC_TWO_DECIMAL.format(rep.getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY), rep.getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY, "G"));
            return metrics;
        }).collect(Collectors.toList());
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_512_WR_GYRO_MAHONY;
    }

    @Exclude
    private double aggregateReps(RepAggregator repAggregator) {
        double value = 0;
        try {
            if (!CollectionUtils.isEmpty(reps)) {
                value = repAggregator.aggregate(reps).orElse(0);
            }
        } catch (Exception ignore) {
        }
        return value;
    }

    private interface RepAggregator {
        OptionalDouble aggregate(List<SstRep> sstReps);
    }
}

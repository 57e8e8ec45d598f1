/*
 * Holds one weighted set of velocity-based reps and derives set-level figures from them. Reps
 * arrive through setReps and are read through getReps, which maps null to an empty list; every
 * aggregate getter funnels through aggregateReps, which averages, maxes or sums one VbtRep field
 * and falls back to 0 on no reps or any exception. getMetrics turns those aggregates into display
 * metrics, getDefaultMetric picks one of them, and getRepMetrics does the same per rep.
 * updateWeight rescales stored rep force and power values in place, so aggregates read afterwards
 * reflect the new load.
 */
package com.evrono.capture.data.entity.measurement.vbt.base;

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

public abstract class VbtEntity extends MeasurementEntity implements RepBasedEntity<VbtRep>, WeightedEntity {

    /**
     * Starts as an empty ArrayList, but setReps can replace it with null, so reads go through
     * getReps or a null check.
     */
    private List<VbtRep> reps;
    /**
     * Load for the set in kilograms; getMetrics converts it for imperial display and updateWeight
     * uses it as the old value when computing its scale ratio.
     */
    private double weight;
    /**
     * Optional targets stay null until set; nothing in this class reads them besides their
     * accessors.
     */
    private Double targetMinVelocity;
    private Double targetMaxVelocity;
    private Integer targetRepCount;
    private String targetType;


    public VbtEntity(String exerciseId) {
        super(exerciseId);
        reps = new ArrayList<>();
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Scales each rep's absolute and relative force and power by newWeight / weight, then stores
     * newWeight. Example: going from 100 kg to 120 kg gives a ratio of 1.2, so a peak force of
     * 1000 N becomes 1200 N. Velocity, acceleration, work and displacement are left as recorded.
     */
    @Override
    public void updateWeight(double newWeight) {
        // With a stored weight of 0 the ratio stays 0, so every scaled force and power value on
        // every rep becomes 0 instead of dividing by zero.
        double ratio = 0;

        if (weight != 0) {
            ratio = newWeight / weight;
        }

        final double finalRatio = ratio;

        // getReps is used so a null list is simply skipped.
        getReps().forEach(rep -> {
            rep.setMeanForce(rep.getMeanForce() * finalRatio);
            rep.setPeakForce(rep.getPeakForce() * finalRatio);
            rep.setMeanPower(rep.getMeanPower() * finalRatio);
            rep.setPeakPower(rep.getPeakPower() * finalRatio);
            rep.setRelativeMeanForce(rep.getRelativeMeanForce() * finalRatio);
            rep.setRelativePeakForce(rep.getRelativePeakForce() * finalRatio);
            rep.setRelativeMeanPower(rep.getRelativeMeanPower() * finalRatio);
            rep.setRelativePeakPower(rep.getRelativePeakPower() * finalRatio);
        });

        // Must come after the loop, because the ratio above is computed from the old weight.
        setWeight(newWeight);
    }

    /**
     * Returns the live list, so changes made by callers reach the entity; when the field is null
     * it returns an immutable empty list, and adding to that throws.
     */
    @Override
    public List<VbtRep> getReps() {
        return reps == null ? Collections.emptyList() : reps;
    }

    public void setReps(List<VbtRep> reps) {
        this.reps = reps;
    }

    @Override
    public Integer getTargetRepCount() {
        return targetRepCount;
    }

    @Override
    public void setTargetRepCount(Integer targetRepCount) {
        this.targetRepCount = targetRepCount;
    }

    public Double getTargetMinVelocity() {
        return targetMinVelocity;
    }

    public void setTargetMinVelocity(Double targetMinVelocity) {
        this.targetMinVelocity = targetMinVelocity;
    }

    public Double getTargetMaxVelocity() {
        return targetMaxVelocity;
    }

    public void setTargetMaxVelocity(Double targetMaxVelocity) {
        this.targetMaxVelocity = targetMaxVelocity;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public double getMeanAcceleration() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getMeanAcceleration)
                .average());
    }

    /**
     * Peak aggregates take the largest value of one field across reps, not a peak of averages.
     */
    public double getPeakAcceleration() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getPeakAcceleration)
                .max());
    }

    public double getMeanVelocity() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getMeanVelocity)
                .average());
    }

    public double getPeakVelocity() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getPeakVelocity)
                .max());
    }

    /**
     * Largest single-rep mean force, whereas getMeanForce averages that same field across reps.
     */
    public double getBestMeanForce() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getMeanForce)
                .max());
    }

    public double getMeanForce() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getMeanForce)
                .average());
    }

    /**
     * Relative figures are averaged as stored per rep; nothing here recomputes them from the set
     * weight.
     */
    public double getRelativeMeanForce() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getRelativeMeanForce)
                .average());
    }

    public double getPeakForce() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getPeakForce)
                .max());
    }

    public double getRelativePeakForce() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getRelativePeakForce)
                .max());
    }

    public double getMeanPower() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getMeanPower)
                .average());
    }

    public double getRelativeMeanPower() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getRelativeMeanPower)
                .average());
    }

    /**
     * Takes the max rep mean power; with rep means of 300 and 400 W it returns 400 while
     * getMeanPower returns 350.
     */
    public double getBestMeanPower() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getMeanPower)
                .max());
    }

    public double getPeakPower() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getPeakPower)
                .max());
    }

    public double getRelativePeakPower() {
        return aggregateReps(reps -> reps.stream()
                .mapToDouble(VbtRep::getRelativePeakPower)
                .max());
    }

    /**
     * The sum is wrapped in OptionalDouble.of so it is always present; with no reps, aggregateReps
     * still returns 0 before the lambda runs.
     */
    public double getTotalWork() {
        return aggregateReps(reps -> OptionalDouble.of(reps.stream()
                .mapToDouble(VbtRep::getWork)
                .sum()));
    }

    /**
     * Same result as getReps().size(): 0 for a null or empty list.
     */
    @Override
    public int getRepCount() {
        return CollectionUtils.isEmpty(reps) ? 0 : reps.size();
    }

    /**
     * Picks "Overall Mean Power", which getMetrics here always includes, so the Weight fallback at
     * index 0 is only reached if a subclass's getMetrics omits it. The fallback list is built even
     * when a match exists, and OlympicsEntity overrides this method with its own name.
     */
    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean isUnitImperial) {
        return getMetrics(isUnitImperial)
                .stream()
                .filter(metric -> metric.getName().equalsIgnoreCase("Overall Mean Power"))
                .findFirst()
                .orElse(getMetrics(isUnitImperial).get(0));
    }

    /**
     * Eleven metrics in fixed display order with Weight first; only Weight depends on the unit
     * flag, converted from kg with UnitUtil. Relative values keep N/kg and W/kg regardless of the
     * flag, and with no reps every aggregate shows 0.
     */
    @Override
    @Exclude
    public List<ExerciseMetric> getMetrics(boolean isUnitImperial) {
        List<ExerciseMetric> metrics = new ArrayList<>();
        double weight = getWeight();
        if (isUnitImperial) {
            weight = UnitUtil.convertKgToLb(weight);
        }

        String unit = isUnitImperial ? "lb" : "kg";
        metrics.add(new ExerciseMetric("Weight", TextUtil.METRIC_NO_DECIMAL.format(weight), weight, unit));
        // Counts stored reps and does not consult targetRepCount.
        metrics.add(new ExerciseMetric("Completed", TextUtil.METRIC_NO_DECIMAL.format(getReps().size()), getReps().size(), ""));
        metrics.add(new ExerciseMetric("Overall Peak Velocity", TextUtil.METRIC_TWO_DECIMAL.format(getPeakVelocity()), getPeakVelocity(), "m/s"));
        metrics.add(new ExerciseMetric("Overall Mean Velocity", TextUtil.METRIC_TWO_DECIMAL.format(getMeanVelocity()), getMeanVelocity(), "m/s"));
        metrics.add(new ExerciseMetric("Overall Peak Power", TextUtil.METRIC_NO_DECIMAL.format(getPeakPower()), getPeakPower(), "W"));
        metrics.add(new ExerciseMetric("Overall Mean Power", TextUtil.METRIC_NO_DECIMAL.format(getMeanPower()), getMeanPower(), "W"));
        metrics.add(new ExerciseMetric("Best Mean Power", TextUtil.METRIC_NO_DECIMAL.format(getBestMeanPower()), getBestMeanPower(), "W"));
        // Relative figures use the two-decimal format, while absolute force and power use the
        // no-decimal one.
        metrics.add(new ExerciseMetric("Mean Relative Force", TextUtil.METRIC_TWO_DECIMAL.format(getRelativeMeanForce()), getRelativeMeanForce(), "N/kg"));
        metrics.add(new ExerciseMetric("Peak Relative Force", TextUtil.METRIC_TWO_DECIMAL.format(getRelativePeakForce()), getRelativePeakForce(), "N/kg"));
        metrics.add(new ExerciseMetric("Mean Relative Power", TextUtil.METRIC_TWO_DECIMAL.format(getRelativeMeanPower()), getRelativeMeanPower(), "W/kg"));
        metrics.add(new ExerciseMetric("Peak Relative Power", TextUtil.METRIC_TWO_DECIMAL.format(getRelativePeakPower()), getRelativePeakPower(), "W/kg"));
        return metrics;
    }

    /**
     * One list of eleven metrics per rep, in stored order; a null or empty rep list yields an
     * empty outer list, and the unit flag is not read.
     */
    @Override
    @Exclude
    public List<List<ExerciseMetric>> getRepMetrics(boolean isUnitImperial) {
        return getReps().stream().map(rep -> {
            List<ExerciseMetric> metrics = new ArrayList<>();
            metrics.add(new ExerciseMetric("Mean Velocity", TextUtil.METRIC_TWO_DECIMAL.format(rep.getMeanVelocity()), rep.getMeanVelocity(), "m/s"));
            metrics.add(new ExerciseMetric("Peak Velocity", TextUtil.METRIC_TWO_DECIMAL.format(rep.getPeakVelocity()), rep.getPeakVelocity(), "m/s"));
            metrics.add(new ExerciseMetric("Peak Power", TextUtil.METRIC_NO_DECIMAL.format(rep.getPeakPower()), rep.getPeakPower(), "W"));
            metrics.add(new ExerciseMetric("Mean Power", TextUtil.METRIC_NO_DECIMAL.format(rep.getMeanPower()), rep.getMeanPower(), "W"));
            metrics.add(new ExerciseMetric("Peak Force", TextUtil.METRIC_NO_DECIMAL.format(rep.getPeakForce()), rep.getPeakForce(), "N"));
            metrics.add(new ExerciseMetric("Mean Force", TextUtil.METRIC_NO_DECIMAL.format(rep.getMeanForce()), rep.getMeanForce(), "N"));
            metrics.add(new ExerciseMetric("Mean Relative Power", TextUtil.METRIC_TWO_DECIMAL.format(rep.getRelativeMeanPower()), rep.getRelativeMeanPower(), "W/kg"));
            metrics.add(new ExerciseMetric("Peak Relative Power", TextUtil.METRIC_TWO_DECIMAL.format(rep.getRelativePeakPower()), rep.getRelativePeakPower(), "W/kg"));
            metrics.add(new ExerciseMetric("Mean Relative Force", TextUtil.METRIC_TWO_DECIMAL.format(rep.getRelativeMeanForce()), rep.getRelativeMeanForce(), "N/kg"));
            metrics.add(new ExerciseMetric("Peak Relative Force", TextUtil.METRIC_TWO_DECIMAL.format(rep.getRelativePeakForce()), rep.getRelativePeakForce(), "N/kg"));
            metrics.add(new ExerciseMetric("Vertical Displacement", TextUtil.METRIC_TWO_DECIMAL.format(rep.getVerticalDisplacement()), rep.getVerticalDisplacement(), "m"));
            return metrics;
        }).collect(Collectors.toList());
    }

    /**
     * Default configuration for every VBT entity; DeadliftVbtEntity and OlympicsEntity return
     * other SensorHelper constants.
     */
    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_202_4_WR_LN_GYRO;
    }

    /**
     * Central guard for every aggregate: null or empty reps and an empty OptionalDouble both give
     * 0, and any exception thrown inside the aggregator is swallowed and also gives 0, so a
     * returned 0 cannot tell missing data from a failure.
     */
    @Exclude
    private double aggregateReps(RepAggregator aggregator) {
        try {
            if (!CollectionUtils.isEmpty(reps)) {
                return aggregator.aggregate(reps).orElse(0);
            }
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * Lets each aggregate getter pass a lambda that reduces the rep list to an OptionalDouble, so
     * average and max can signal "no value" and aggregateReps applies the 0 fallback.
     */
    private interface RepAggregator {
        OptionalDouble aggregate(List<VbtRep> reps);
    }
}

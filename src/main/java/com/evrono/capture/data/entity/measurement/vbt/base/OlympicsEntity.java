/*
 * Abstract VbtEntity variant that replaces the summary and per-rep metric lists with a peak-only
 * set and returns a different sensor configuration. Weight, rep count and the peak aggregates
 * still come from VbtEntity, which takes the max over the reps and yields 0 when there are none.
 * Accelerations are shown as multiples of ExerciseHelper.ACCELERATION_GRAVITY under the unit "G".
 */
package com.evrono.capture.data.entity.measurement.vbt.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class OlympicsEntity extends VbtEntity {

    public OlympicsEntity(String exerciseId) {
        super(exerciseId);
    }

    /**
     * Searches the list from getMetrics for "Overall Peak Force", which getMetrics here always
     * adds, so the index-0 Weight fallback only matters if a subclass drops that entry. The orElse
     * argument is evaluated eagerly, so the list is built twice per call.
     */
    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean isUnitImperial) {
        return getMetrics(isUnitImperial)
                .stream()
                .filter(metric -> metric.getName().equalsIgnoreCase("Overall Peak Force"))
                .findFirst()
                .orElse(getMetrics(isUnitImperial).get(0));
    }

    /**
     * Builds six metrics in a fixed order: Weight, Completed, then overall peak acceleration,
     * velocity, force and power. Weight is stored in kg and converted with UnitUtil only when the
     * imperial flag is set; no other metric reads the flag.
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
        metrics.add(new ExerciseMetric("Completed", TextUtil.METRIC_NO_DECIMAL.format(getReps().size()), getReps().size(), ""));
        // Peak acceleration divided by gravity; if ACCELERATION_GRAVITY held 9.81, a stored peak
        // of 19.62 would show as 2.00 G.
        metrics.add(new ExerciseMetric("Overall Peak Acceleration", TextUtil.METRIC_TWO_DECIMAL.format(getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue()), getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue(), "G"));
        metrics.add(new ExerciseMetric("Overall Peak Velocity", TextUtil.METRIC_TWO_DECIMAL.format(getPeakVelocity()), getPeakVelocity(), "m/s"));
        metrics.add(new ExerciseMetric("Overall Peak Force", TextUtil.METRIC_NO_DECIMAL.format(getPeakForce()), getPeakForce(), "N"));
        metrics.add(new ExerciseMetric("Overall Peak Power", TextUtil.METRIC_NO_DECIMAL.format(getPeakPower()), getPeakPower(), "W"));
        return metrics;
    }

    @Exclude
    @Override
    public List<List<ExerciseMetric>> getRepMetrics(boolean isUnitImperial) {
        return getReps().stream().map(rep -> {
            List<ExerciseMetric> metrics = new ArrayList<>();
            metrics.add(new ExerciseMetric("Peak Force", TextUtil.METRIC_NO_DECIMAL.format(rep.getPeakForce()), rep.getPeakForce(), "N"));
            metrics.add(new ExerciseMetric("Peak Velocity", TextUtil.METRIC_TWO_DECIMAL.format(rep.getPeakVelocity()), rep.getPeakVelocity(), "m/s"));
            metrics.add(new ExerciseMetric("Peak Acceleration", TextUtil.METRIC_TWO_DECIMAL.format(rep.getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue()), rep.getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue(), "G"));
            metrics.add(new ExerciseMetric("Peak Power", TextUtil.METRIC_NO_DECIMAL.format(rep.getPeakPower()), rep.getPeakPower(), "W"));
            return metrics;
        }).collect(Collectors.toList());
    }

    @Override
    @Exclude
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_512_WR_GYRO_MAHONY;
    }
}

/*
 * Holds vertical jump results (height in metres, takeoff velocity and total work, plus the
 * inherited flight time) and turns them into three or four display metrics. getMetrics fixes the
 * order with Jump Height first, and getDefaultMetric selects it by name. getSensorConfiguration
 * returns the SensorHelper preset for recording.
 */
package com.evrono.capture.data.entity.measurement.jump.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class VerticalJumpEntity extends JumpEntity {
    private double jumpHeight;
    private double takeoffVelocity;
    private double totalWork;

    public VerticalJumpEntity() {
    }

    public VerticalJumpEntity(String id) {
        super(id);
    }

    public double getJumpHeight() {
        return jumpHeight;
    }

    public void setJumpHeight(double jumpHeight) {
        this.jumpHeight = jumpHeight;
    }

    public double getTakeoffVelocity() {
        return takeoffVelocity;
    }

    public void setTakeoffVelocity(double takeoffVelocity) {
        this.takeoffVelocity = takeoffVelocity;
    }

    public double getTotalWork() {
        return totalWork;
    }

    public void setTotalWork(double totalWork) {
        this.totalWork = totalWork;
    }

    /**
     * Jump Height is always the first entry, so falling back to index 0 yields the same metric as
     * the name match.
     */
    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperial) {
        return getMetrics(imperial).stream()
                .filter(m -> m.getName().equalsIgnoreCase("Jump Height"))
                .findFirst()
                .orElse(getMetrics(imperial).get(0));
    }

    @Override
    @Exclude
    public List<ExerciseMetric> getMetrics(boolean imperial) {
        List<ExerciseMetric> metrics = new ArrayList<>();

        // Metres are scaled to centimetres before any inch conversion. For example, 0.42 m gives
        // 42 cm, or about 16.5 inches shown with the inch-mark unit.
        double jumpHeightValCm = getJumpHeight() * 100;
        double jumpHeightDisplay = imperial ? UnitUtil.convertCmToInches(jumpHeightValCm) : jumpHeightValCm;
        String heightUnit = imperial ? "\"" : "cm";

        metrics.add(new ExerciseMetric("Jump Height", TextUtil.METRIC_ONE_DECIMAL.format(jumpHeightDisplay), jumpHeightDisplay, heightUnit));
        metrics.add(new ExerciseMetric("Flight Time", TextUtil.METRIC_THREE_DECIMAL.format(getFlightTime()), getFlightTime(), "s"));
        metrics.add(new ExerciseMetric("Takeoff Velocity", TextUtil.METRIC_TWO_DECIMAL.format(getTakeoffVelocity()), getTakeoffVelocity(), "m/s"));
        // A total work of exactly zero leaves this entry out, so the list then has three metrics
        // instead of four, and callers cannot rely on a fourth index.
        if (getTotalWork() != 0) {
            metrics.add(new ExerciseMetric("Total Work", TextUtil.METRIC_NO_DECIMAL.format(getTotalWork()), getTotalWork(), "J"));
        }
        return metrics;
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_1024_WR;
    }
}

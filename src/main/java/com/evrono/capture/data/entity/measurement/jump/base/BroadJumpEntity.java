/*
 * Holds the results of a broad jump and turns them into display metrics: a horizontal distance in
 * metres plus the inherited flight time. getMetrics builds the list in a fixed order, and
 * getDefaultMetric picks from it by name. getSensorConfiguration names the SensorHelper preset
 * used for recording. Methods marked @Exclude are kept out of Firestore's field mapping, so these
 * computed values are not written as stored fields.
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

public abstract class BroadJumpEntity extends JumpEntity {
    private double jumpDistance;
    private double measuredJumpDistance;
    private double peakAccelerationHorizontal;
    private double peakAccelerationVertical;

    public BroadJumpEntity() {
    }

    public BroadJumpEntity(String id) {
        super(id);
    }

    public double getJumpDistance() {
        return jumpDistance;
    }

    public void setJumpDistance(double jumpDistance) {
        this.jumpDistance = jumpDistance;
    }

    public double getMeasuredJumpDistance() {
        return measuredJumpDistance;
    }

    public void setMeasuredJumpDistance(double measuredJumpDistance) {
        this.measuredJumpDistance = measuredJumpDistance;
    }

    public double getPeakAccelerationHorizontal() {
        return peakAccelerationHorizontal;
    }

    public void setPeakAccelerationHorizontal(double peakAccelerationHorizontal) {
        this.peakAccelerationHorizontal = peakAccelerationHorizontal;
    }

    public double getPeakAccelerationVertical() {
        return peakAccelerationVertical;
    }

    public void setPeakAccelerationVertical(double peakAccelerationVertical) {
        this.peakAccelerationVertical = peakAccelerationVertical;
    }

    /**
     * Searches by name, ignoring case. getMetrics always puts Jump Distance first, so the match
     * always succeeds, and the first-entry fallback names the same metric anyway. Because orElse
     * takes a value rather than a supplier, the fallback list is built on every call.
     */
    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperial) {
        return getMetrics(imperial).stream()
                .filter(m -> m.getName().equalsIgnoreCase("Jump Distance"))
                .findFirst()
                .orElse(getMetrics(imperial).get(0));
    }

    @Override
    @Exclude
    public List<ExerciseMetric> getMetrics(boolean imperial) {
        List<ExerciseMetric> metrics = new ArrayList<>();

        double jumpDistanceVal = getJumpDistance();
        // Distance is held in metres, and imperial converts it to feet before formatting, e.g. 2.5
        // m becomes about 8.2 ft.
        double jumpDistanceDisplay = imperial ? UnitUtil.convertMetreToFeet(jumpDistanceVal) : jumpDistanceVal;
        // Imperial gets an empty unit, leaving the whole label text to
        // UnitUtil.getHeightDisplayValue, while metric appends m.
        String distUnit = imperial ? "" : "m";

        String formattedDist;
        if (imperial) {
            formattedDist = UnitUtil.getHeightDisplayValue(jumpDistanceDisplay, true);
        } else {
            formattedDist = TextUtil.METRIC_TWO_DECIMAL.format(jumpDistanceDisplay);
        }

        metrics.add(new ExerciseMetric("Jump Distance", formattedDist, jumpDistanceDisplay, distUnit));
        metrics.add(new ExerciseMetric("Flight Time", TextUtil.METRIC_THREE_DECIMAL.format(getFlightTime()), getFlightTime(), "s"));
        return metrics;
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_512_WR_GYRO_MAHONY;
    }

}

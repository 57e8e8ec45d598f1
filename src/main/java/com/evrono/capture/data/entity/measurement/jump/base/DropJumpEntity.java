/*
 * Holds drop jump results (ground contact time, jump height in metres and RSI, plus the inherited
 * flight time) and presents them as four display metrics. getMetrics fixes their order with RSI
 * first, and getDefaultMetric selects RSI by name. getSensorConfiguration supplies the
 * SensorHelper preset used when recording.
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

public abstract class DropJumpEntity extends JumpEntity {
    private double contactTime;
    private double jumpHeight;
    private double rsi;

    public DropJumpEntity() {
    }

    public DropJumpEntity(String id) {
        super(id);
    }

    public double getContactTime() {
        return contactTime;
    }

    public void setContactTime(double contactTime) {
        this.contactTime = contactTime;
    }

    public double getJumpHeight() {
        return jumpHeight;
    }

    public void setJumpHeight(double jumpHeight) {
        this.jumpHeight = jumpHeight;
    }

    public double getRsi() {
        return rsi;
    }

    public void setRsi(double rsi) {
        this.rsi = rsi;
    }

    /**
     * RSI is always the first entry that getMetrics adds, so both the name match and the index-0
     * fallback return it.
     */
    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperial) {
        return getMetrics(imperial).stream()
                .filter(m -> m.getName().equalsIgnoreCase("RSI"))
                .findFirst()
                .orElse(getMetrics(imperial).get(0));
    }

    @Override
    @Exclude
    public List<ExerciseMetric> getMetrics(boolean imperial) {
        List<ExerciseMetric> metrics = new ArrayList<>();

        // Height is stored in metres and scaled to centimetres first, so the imperial path
        // converts from cm. For example, 0.35 m becomes 35 cm, or about 13.8 inches.
        double jumpHeightValCm = getJumpHeight() * 100;
        double jumpHeightDisplay = imperial ? UnitUtil.convertCmToInches(jumpHeightValCm) : jumpHeightValCm;
        // The imperial unit is a double-quote inch mark, and metric uses cm.
        String heightUnit = imperial ? "\"" : "cm";

        metrics.add(new ExerciseMetric("RSI", TextUtil.METRIC_TWO_DECIMAL.format(getRsi()), getRsi(), ""));
        metrics.add(new ExerciseMetric("Contact Time", TextUtil.METRIC_THREE_DECIMAL.format(getContactTime()), getContactTime(), "s"));
        metrics.add(new ExerciseMetric("Flight Time", TextUtil.METRIC_THREE_DECIMAL.format(getFlightTime()), getFlightTime(), "s"));
        metrics.add(new ExerciseMetric("Jump Height", TextUtil.METRIC_ONE_DECIMAL.format(jumpHeightDisplay), jumpHeightDisplay, heightUnit));
        return metrics;
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_512_WR_GYRO;
    }

}

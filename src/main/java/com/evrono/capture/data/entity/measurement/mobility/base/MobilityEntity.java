/*
 * Base class for mobility measurements that store a single range-of-motion value. It exposes that
 * value as the only metric and picks the gyroscope sensor configuration used by every subclass.
 * The metric and sensor getters carry Firestore's @Exclude, so the mapper skips them and
 * rangeOfMotion is the property this class adds to stored data.
 */
package com.evrono.capture.data.entity.measurement.mobility.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MobilityEntity extends MeasurementEntity {
    private double rangeOfMotion;

    public MobilityEntity(String name) {
        super(name);
    }

    public double getRangeOfMotion() {
        return rangeOfMotion;
    }

    public void setRangeOfMotion(double rangeOfMotion) {
        this.rangeOfMotion = rangeOfMotion;
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean formatted) {
        // Finds "Range of Motion" case-insensitively, falling back to the first metric. orElse
        // evaluates its argument eagerly, so getMetrics runs twice per call, and get(0) throws if
        // an override returns an empty list.
        return getMetrics(formatted)
                .stream()
                .filter(it -> it.getName().equalsIgnoreCase("Range of Motion"))
                .findFirst()
                .orElse(getMetrics(formatted).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean formatted) {
        List<ExerciseMetric> result = new ArrayList<>();

        // The same value is passed twice: as a display string through the no-decimal format and as
        // the raw double, with "°" as the unit.
        result.add(new ExerciseMetric("Range of Motion",
                TextUtil.METRIC_NO_DECIMAL.format(getRangeOfMotion()),
                getRangeOfMotion(),
                "°"));

        return result;
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_102_4_LN_GYRO;
    }
}

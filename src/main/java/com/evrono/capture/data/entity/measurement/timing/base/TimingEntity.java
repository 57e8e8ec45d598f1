/*
 * Base for speed and agility measurements that store a single duration and report it as their only
 * metric. Subclasses supply just an exercise ID. The metric list, default metric and sensor
 * configuration all come from here, and the computed getters are marked @Exclude so Firestore
 * stores only the duration property.
 */
package com.evrono.capture.data.entity.measurement.timing.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class TimingEntity extends MeasurementEntity
{
    public TimingEntity(String id)
    {
        super(id);
    }

    private double duration;

    public double getDuration()
    {
        return duration;
    }

    public void setDuration(double duration)
    {
        this.duration = duration;
    }

    /**
     * Looks for Duration by name, ignoring case. Because getMetrics returns only that entry, the
     * match and the orElse fallback yield the same metric.
     */
    @Override
    @Exclude
    public ExerciseMetric getDefaultMetric(boolean useImperialUnits)
    {
        return getMetrics(useImperialUnits).stream()
                .filter(m -> m.getName().equalsIgnoreCase("Duration"))
                .findFirst()
                .orElse(getMetrics(useImperialUnits).get(0));
    }

    /**
     * Returns a new single-entry list holding the duration as text from
     * TextUtil.METRIC_THREE_DECIMAL, the raw value and the unit "s".
     */
    @Override
    @Exclude
    public List<ExerciseMetric> getMetrics(boolean useImperialUnits)
    {
        List<ExerciseMetric> metrics = new ArrayList<>();

        metrics.add(new ExerciseMetric(
                "Duration",
                TextUtil.METRIC_THREE_DECIMAL.format(getDuration()),
                getDuration(),
                "s"
        ));

        return metrics;
    }

    /**
     * Timing entities use CONFIG_NONE instead of the configuration that stability entities return.
     */
    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration()
    {
        return SensorHelper.CONFIG_NONE;
    }
}

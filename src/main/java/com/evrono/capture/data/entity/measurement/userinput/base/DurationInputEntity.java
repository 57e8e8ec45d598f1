/*
 * Base for timed results: subclasses pass their measurement ID up through the constructor and
 * inherit one stored duration. getMetrics wraps that duration as a single Value metric with the
 * unit "s" and ignores imperialUnits. getDefaultMetric then finds that metric by name in the list.
 */
package com.evrono.capture.data.entity.measurement.userinput.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

abstract public class DurationInputEntity extends UserInputEntity {

    private double duration;

    @SuppressWarnings("unused")
    public DurationInputEntity(String id) {
        super(id);
    }

    public double getDuration() {
        return duration;
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperialUnits) {
        // The lowercase "value" still matches the metric named "Value" because equalsIgnoreCase is
        // used. With one entry, the first-entry fallback returns the same item.
        return getMetrics(imperialUnits).stream()
                .filter(exerciseMetric -> exerciseMetric.getName().equalsIgnoreCase("value"))
                .findFirst()
                .orElse(getMetrics(imperialUnits).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean imperialUnits) {
        List<ExerciseMetric> metrics = new ArrayList<>();
        metrics.add(new ExerciseMetric("Value",
                TextUtil.METRIC_OPTIONAL_DECIMAL.format(getDuration()), getDuration(), "s"));
        return metrics;
    }
}

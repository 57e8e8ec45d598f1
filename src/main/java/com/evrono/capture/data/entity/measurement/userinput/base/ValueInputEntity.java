/*
 * Base for plain numeric results: subclasses supply their measurement ID and inherit one stored
 * value. getMetrics reports it as a single Value metric with an empty unit string and ignores
 * imperialUnits. getDefaultMetric finds it by a case-insensitive name match.
 */
package com.evrono.capture.data.entity.measurement.userinput.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

abstract public class ValueInputEntity extends UserInputEntity {

    private double value;

    @SuppressWarnings("unused")
    public ValueInputEntity(String id) {
        super(id);
    }

    public double getValue() {
        return value;
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperialUnits) {
        // Matching "value" against "Value" relies on equalsIgnoreCase. With only one entry, the
        // match and the fallback are the same metric.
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
                TextUtil.METRIC_OPTIONAL_DECIMAL.format(getValue()), getValue(), ""));
        return metrics;
    }
}

/*
 * Abstract AvbtEntity subtype whose default metric is a rep count rather than range of motion,
 * falling back to the first metric getMetrics returns when no name matches.
 */
package com.evrono.capture.data.entity.measurement.avbt.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;

public abstract class AvbtEnduranceEntity extends AvbtEntity {

    public AvbtEnduranceEntity() {

    }

    public AvbtEnduranceEntity(final String templateId) {
        super(templateId);
    }

    @Override
    @Exclude
    public ExerciseMetric getDefaultMetric(final boolean isImperialUnits) {
        return getMetrics(isImperialUnits).stream()
                .filter(metric -> {
                    // With a target range of motion set, Passed Reps is the default; otherwise the
                    // total Completed count is used.
                    String metricToFetch = (isTargetRangeOfMotionSet()) ? "Passed Reps" : "Completed";
                    return metric.getName().equalsIgnoreCase(metricToFetch);
                }).findFirst()
                .orElse(getMetrics(isImperialUnits).get(0));
    }

}

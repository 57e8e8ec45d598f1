/*
 * Abstract AvbtEntity subtype that picks Average ROM as its default metric, matched
 * case-insensitively, and otherwise falls back to the first metric getMetrics returns; the rule
 * matches the one AvbtEntity already defines.
 */
package com.evrono.capture.data.entity.measurement.avbt.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;

public abstract class AvbtStandardEntity extends AvbtEntity {

    public AvbtStandardEntity() {

    }

    public AvbtStandardEntity(final String templateId) {
        super(templateId);
    }

    @Override
    @Exclude
    public ExerciseMetric getDefaultMetric(final boolean isImperialUnits) {
        return getMetrics(isImperialUnits).stream()
                .filter(metric -> metric.getName().equalsIgnoreCase("Average ROM"))
                .findFirst()
                .orElse(getMetrics(isImperialUnits).get(0));
    }

}

/*
 * Adds a flag that marks a metric as the exercise's default, mapped to the Firestore field named
 * "default".
 */
package com.evrono.capture.data.entity.exercise;

import com.google.firebase.firestore.PropertyName;

public class ExerciseMetricEntity extends MetricEntity {
    @PropertyName("default")
    private boolean defaultField;

    public boolean isDefault() {
        return defaultField;
    }
}

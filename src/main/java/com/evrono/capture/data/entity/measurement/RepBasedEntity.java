/*
 * Contract for measurements built from reps of type T: a nullable target count, the actual count,
 * the reps and one metric list per rep.
 */
package com.evrono.capture.data.entity.measurement;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;

import java.util.List;

public interface RepBasedEntity<T> {

    Integer getTargetRepCount();

    void setTargetRepCount(Integer count);

    int getRepCount();

    List<T> getReps();

    @Exclude
    List<List<ExerciseMetric>> getRepMetrics(boolean includeVariant);
}

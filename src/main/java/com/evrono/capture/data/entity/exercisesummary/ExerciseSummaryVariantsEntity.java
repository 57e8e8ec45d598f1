/*
 * Holds the default, left and right summaries of one exercise, any of which may be null, mapped to
 * the Firestore keys "default", "Left" and "Right".
 */
package com.evrono.capture.data.entity.exercisesummary;

import com.google.firebase.firestore.PropertyName;

public class ExerciseSummaryVariantsEntity {
    private ExerciseSummaryValueEntity defaultValue;
    private ExerciseSummaryValueEntity left;
    private ExerciseSummaryValueEntity right;

    /**
     * Getter and setter share one PropertyName so reads and writes use the same key, since the
     * field itself cannot be named default, a Java keyword.
     */
    @PropertyName("default")
    public ExerciseSummaryValueEntity getDefaultValue() {
        return defaultValue;
    }

    @PropertyName("default")
    public void setDefaultValue(ExerciseSummaryValueEntity defaultValue) {
        this.defaultValue = defaultValue;
    }

    @PropertyName("Left")
    public ExerciseSummaryValueEntity getLeft() {
        return left;
    }

    @PropertyName("Left")
    public void setLeft(ExerciseSummaryValueEntity left) {
        this.left = left;
    }

    @PropertyName("Right")
    public ExerciseSummaryValueEntity getRight() {
        return right;
    }

    @PropertyName("Right")
    public void setRight(ExerciseSummaryValueEntity right) {
        this.right = right;
    }
}

/*
 * Mutable holder for an athlete id, an exercise id and a variant. Each field is null until its
 * setter runs, and no checks are applied to the values.
 */
package com.evrono.capture.presentation;

public class AthleteQueryObject {
    private String mAthleteId;
    private String mExerciseId;
    private String mVariant;

    public String getAthleteId() {
        return mAthleteId;
    }

    public void setAthleteId(String athleteId) {
        mAthleteId = athleteId;
    }

    public String getExerciseId() {
        return mExerciseId;
    }

    public void setExerciseId(String exerciseId) {
        mExerciseId = exerciseId;
    }

    public String getVariant() {
        return mVariant;
    }

    public void setVariant(String variant) {
        mVariant = variant;
    }
}

/*
 * Pairs an exercise with a single best value; the value is a boxed Double that may be null, and
 * the class only holds the two references.
 */
package com.evrono.capture.domain.model;

import com.evrono.capture.data.entity.exercise.ExerciseEntity;

public class PersonalBest {

    private final ExerciseEntity exercise;
    private final Double value;

    public PersonalBest(ExerciseEntity exercise, Double value) {
        this.exercise = exercise;
        this.value = value;
    }

    public ExerciseEntity getExercise() {
        return exercise;
    }

    public Double getValue() {
        return value;
    }
}

/*
 * Checked exception for an unknown exercise ID; VbtFactory throws it with the ID in the message.
 */
package com.evrono.capture.data.exception;

public class ExerciseNotFoundException extends Exception {

    public ExerciseNotFoundException() {}

    public ExerciseNotFoundException(String exerciseId) {
        super(String.format("No exercise found with ID %s", exerciseId));
    }
}

/*
 * Checked exception for an exercise that is not configured; the ID constructor puts the ID into
 * the message, and the no-argument one leaves the message null.
 */
package com.evrono.capture.domain.exception;

public class ExerciseNotConfiguredException extends Exception {

    public ExerciseNotConfiguredException() {
    }

    public ExerciseNotConfiguredException(String exerciseId) {
        super(String.format("Exercise with ID %s is not configured", exerciseId));
    }
}

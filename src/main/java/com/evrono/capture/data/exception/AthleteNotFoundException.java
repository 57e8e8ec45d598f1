/*
 * Checked exception for a missing athlete; the string constructor puts the ID into its message.
 */
package com.evrono.capture.data.exception;

public class AthleteNotFoundException extends Exception {

    public AthleteNotFoundException() {}

    public AthleteNotFoundException(String athleteId) {
        super(String.format("No athlete found with ID %s", athleteId));
    }
}

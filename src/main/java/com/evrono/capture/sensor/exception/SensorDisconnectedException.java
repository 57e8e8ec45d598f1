package com.evrono.capture.sensor.exception;

/**
 * Exception that is thrown for when a sensor is expected to be connected, but it isn't.
 */

@SuppressWarnings("WeakerAccess")
public class SensorDisconnectedException extends Exception {
    /**
     * Checked exception, so callers must catch or declare it.
     */
    public SensorDisconnectedException() {
        super();
    }

    public SensorDisconnectedException(final String message) {
        super(message);
    }
}

package com.evrono.capture.util.exception;

/**
 * Thrown when the Shimmer sensor can not be used, e.g. none is paired or connected. Kept apart
 * from SensorDisconnectedException, which the capture screens treat as a lost connection.
 */
public class ShimmerException extends Exception {

    public ShimmerException(final String message) {
        super(message);
    }
}

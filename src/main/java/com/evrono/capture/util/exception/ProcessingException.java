package com.evrono.capture.util.exception;

/**
 * Thrown when a recording can not be turned into a measurement, e.g. no rep or jump is found in
 * the signal. Checked, so every processor declares it; the message is shown to the coach.
 */
public class ProcessingException extends Exception {

    public ProcessingException() {
        super();
    }

    public ProcessingException(final String message) {
        super(message);
    }
}

/*
 * Checked exception that carries only a message and no cause.
 */
package com.evrono.capture.signalprocessing.exception;

public class ProcessorNotFoundException extends Exception {

    public ProcessorNotFoundException(String message) {
        super(message);
    }
}

/*
 * Checked exception whose string constructor passes its message through unchanged.
 */
package com.evrono.capture.data.exception;

public class UserNotAuthenticatedException extends Exception {

    public UserNotAuthenticatedException() {}

    public UserNotAuthenticatedException(String message) {
        super(message);
    }
}

/*
 * Checked exception whose string constructor passes its message through unchanged.
 */
package com.evrono.capture.data.exception;

public class UserNotAuthorizedException extends Exception {

    public UserNotAuthorizedException() {}

    public UserNotAuthorizedException(String message) {
        super(message);
    }
}

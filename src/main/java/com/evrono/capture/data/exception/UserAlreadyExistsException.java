/*
 * Checked exception for a duplicate user; the string constructor puts the user ID into its
 * message.
 */
package com.evrono.capture.data.exception;

public class UserAlreadyExistsException extends Exception {

    public UserAlreadyExistsException() {}

    public UserAlreadyExistsException(String userId) {
        super(String.format("A user already exists with ID %s", userId));
    }
}

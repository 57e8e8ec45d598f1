/*
 * Checked exception for a missing user; the string constructor embeds the ID in its message.
 */
package com.evrono.capture.data.exception;

public class UserNotFoundException extends Exception {

    public UserNotFoundException() {}

    public UserNotFoundException(String userId) {
        super(String.format("No user found with ID %s", userId));
    }
}

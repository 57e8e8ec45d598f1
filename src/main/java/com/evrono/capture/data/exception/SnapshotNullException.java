/*
 * Checked exception whose string constructor treats its argument as a path inside a fixed
 * sentence.
 */
package com.evrono.capture.data.exception;

public class SnapshotNullException extends Exception {

    public SnapshotNullException() {}

    public SnapshotNullException(String message) {
        super(String.format("Snapshot not returned for path %s", message));
    }
}

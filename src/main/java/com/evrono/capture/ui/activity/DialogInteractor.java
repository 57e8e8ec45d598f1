/*
 * Lets screens show a message dialog the user dismisses.
 */
package com.evrono.capture.ui.activity;

public interface DialogInteractor {
    void showMessageDialog(String text);
}

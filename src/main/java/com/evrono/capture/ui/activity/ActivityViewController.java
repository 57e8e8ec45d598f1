/*
 * Lets screens show or hide a blocking loading overlay.
 */
package com.evrono.capture.ui.activity;

public interface ActivityViewController {
    void showLoadingOverlay();

    void hideLoadingOverlay();
}

/*
 * Lets screens trigger feedback sounds and speak text aloud.
 */
package com.evrono.capture.ui.activity;

public interface AudioInteractor {
    void playCompleteSound();
    void playRepSound();
    void playFailedRepSound();
    void speakText(String text);
}

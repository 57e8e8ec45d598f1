/*
 * Defines the screen and presenter pair for standard exercise capture, where the presenter runs
 * processing for an exercise, body weight and variant.
 */
package com.evrono.capture.ui.home.exercisecapture.standard;

import com.evrono.capture.ui.home.exercisecapture.base.CaptureContract;

public interface StandardCaptureContract {

    interface View extends CaptureContract.View {
    }

    interface Presenter extends CaptureContract.Presenter<View> {

        void processData(String exerciseId, Double bodyWeight, String variant);

    }

}

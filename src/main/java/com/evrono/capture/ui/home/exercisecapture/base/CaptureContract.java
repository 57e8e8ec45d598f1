/*
 * Declares both sides of a capture screen: a view that receives measurements and a finish signal,
 * and a presenter, typed to that view, that can stop capture.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.ui.base.MvpContract;

public interface CaptureContract {

    interface View extends MvpContract.View {

        void addMeasurement(MeasurementEntity measurement);

        void finishRecording();
    }

    interface Presenter<T extends View> extends MvpContract.Presenter<T> {

        void stopCapture();
    }
}

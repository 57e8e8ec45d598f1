/*
 * Defines the two sides of velocity capture. The view passes rep count and weights to the
 * presenter, which processes or persists a set. The presenter sends recorded reps back through
 * showMetrics.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

import com.evrono.capture.data.entity.measurement.vbt.base.VbtRep;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureContract;

import java.util.List;

public interface VelocityCaptureContract {

    interface Presenter extends CaptureContract.Presenter<View> {

        void processData(String exerciseId, Integer repCount, Double bodyWeight, double metricBodyWeight);

        void persistData(String exerciseId, Double weight, double weightPc, Integer repCount, String timerType,
                         Double targetMinVelocity, Double targetMaxVelocity, String variant);

    }

    interface View extends CaptureContract.View {

        void showMetrics(List<VbtRep> reps);

    }

}

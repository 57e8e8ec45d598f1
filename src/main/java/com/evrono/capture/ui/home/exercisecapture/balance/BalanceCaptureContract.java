/*
 * Pairs the balance capture screen with its presenter: the view shows live metric values and
 * elapsed time, while the presenter runs the timer, processes a capture of a given duration and
 * persists it with an error count.
 */
package com.evrono.capture.ui.home.exercisecapture.balance;

import com.evrono.capture.ui.home.exercisecapture.base.CaptureContract;

public interface BalanceCaptureContract {

    interface View extends CaptureContract.View {

        void showBalanceMetric(double metric);

        void updateTimer(float timer);

    }

    interface Presenter extends CaptureContract.Presenter<View> {

        void startTimer();

        void stopTimer();

        void processData(Integer duration);

        void persistData(String exerciseId, String leg, Integer duration, int errors);

    }

}

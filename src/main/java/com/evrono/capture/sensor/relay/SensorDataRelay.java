/*
 * Passes raw sensor sample arrays to subscribers through a PublishRelay, which keeps no past
 * values, so subscribers only see samples sent after they subscribe.
 */
package com.evrono.capture.sensor.relay;

import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.core.Observable;

public class SensorDataRelay {

    private final PublishRelay<double[]> mEventBus;

    public SensorDataRelay() {
        mEventBus = PublishRelay.create();
    }

    public void send(double[] data) {
        mEventBus.accept(data);
    }

    public Observable<double[]> toObserverable() {
        return mEventBus;
    }
}

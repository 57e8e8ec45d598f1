/*
 * Logs and broadcasts the sensor connection state through a BehaviorRelay, so every subscriber
 * first gets the current state. It is exposed as a plain Observable, and as a Flowable that keeps
 * only the newest state when a subscriber falls behind.
 */
package com.evrono.capture.sensor.relay;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.evrono.capture.sensor.SensorHelper;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import timber.log.Timber;

public class SensorStatusRelay {

    private final BehaviorRelay<SensorHelper.State> mEventBus;

    public SensorStatusRelay() {
        mEventBus = BehaviorRelay.create();
    }

    public void send(SensorHelper.State status) {
        // A null status throws here, before it reaches the relay.
        Timber.i("Sensor status: %s", status.toString());
        mEventBus.accept(status);
    }

    public Observable<SensorHelper.State> toObservable() {
        // send the latest status whenever the subscription occurs.
        return mEventBus;
    }

    public Flowable<SensorHelper.State> toFlowable() {
        // send the latest status whenever the subscription occurs.
        return mEventBus.toFlowable(BackpressureStrategy.LATEST);
    }
}

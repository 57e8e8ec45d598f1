/*
 * Logs and broadcasts sensor battery percentages through a BehaviorRelay, so each new subscriber
 * first receives the latest level. clear() pushes the -1 sentinel rather than emptying the relay,
 * so late subscribers still get a value.
 */
package com.evrono.capture.sensor.relay;

import com.jakewharton.rxrelay3.BehaviorRelay;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import timber.log.Timber;

public class SensorBatteryRelay {

    /**
     * Sent by clear(); -1 lies outside any percentage, so it cannot be mistaken for a real
     * reading.
     */
    public static final int BATTERY_LEVEL_DISCONNECTED = -1;

    private final BehaviorRelay<Integer> mEventBus;

    public SensorBatteryRelay() {
        mEventBus = BehaviorRelay.create();
    }

    public void send(int batteryLevel) {
        Timber.i("Sensor battery percentage: %s%%", batteryLevel);
        mEventBus.accept(batteryLevel);
    }

    public Flowable<Integer> toFlowable() {
        // send the latest battery percentage whenever the subscription occurs.
        return mEventBus.toFlowable(BackpressureStrategy.LATEST);
    }

    public void clear() {
        mEventBus.accept(BATTERY_LEVEL_DISCONNECTED);
    }
}

/*
 * Lets screens drive one paired sensor: connect, configure, stream, recompute orientation, check
 * the battery and disconnect. Checking and changing the configuration return Single or Completable
 * results rather than blocking.
 */
package com.evrono.capture.ui.activity;

import com.evrono.capture.sensor.SensorConfiguration;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface SensorInteractor {
    void startStreaming();
    void recomputeOrientation();
    void stopStreaming();
    void disconnectSensor();
    boolean isSensorConnected();
    boolean isSensorPaired();
    void connectToSensor(boolean shouldSetupSensorForConfiguration);
    Single<Boolean>  isShimmerConfigured();
    Completable configureSensor(SensorConfiguration configuration);
    void cancelSensorConfiguration();
    void checkShimmerBatteryStatus();
}

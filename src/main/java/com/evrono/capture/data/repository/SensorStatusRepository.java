/*
 * Stores the paired sensor's Bluetooth address in shared preferences and exposes the sensor's
 * connection state and battery level from their relays. Neither relay stream ends in an error: a
 * failure is logged, replaced by DISCONNECTED or -1, and the stream then completes.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.R;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.sensor.relay.SensorBatteryRelay;
import com.evrono.capture.sensor.relay.SensorStatusRelay;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

import timber.log.Timber;

public class SensorStatusRepository {

    private final SharedPreferencesUtil mSharedPreferences;
    private final SensorBatteryRelay mBatteryRelay;
    private final SensorStatusRelay mStatusRelay;

    @Inject
    public SensorStatusRepository( SharedPreferencesUtil sharedPreferences,
                                   SensorBatteryRelay batteryRelay,
                                   SensorStatusRelay statusRelay ) {
        mSharedPreferences = sharedPreferences;
        mBatteryRelay = batteryRelay;
        mStatusRelay = statusRelay;
    }

    public String getSensorAddress() {
        // Returns null when no address has been stored, because null is passed as the default.
        return mSharedPreferences.getStringValue( R.string.key_sensor_bt_address, null );
    }

    public void setSensorAddress( String address ) {
        mSharedPreferences.putStringValue( R.string.key_sensor_bt_address, address );
    }

    public void clearSensorAddress(){
        mSharedPreferences.clearValue( R.string.key_sensor_bt_address );
    }

    public Flowable<SensorHelper.State> getStatusRelay() {
        return mStatusRelay.toFlowable()
                .doOnError( Timber::e )
                .onErrorReturnItem( SensorHelper.State.DISCONNECTED );
    }

    public Flowable<Integer> getBatteryRelay() {
        return mBatteryRelay.toFlowable()
                .doOnError( Timber::e )
                .onErrorReturnItem( -1 );
    }
}

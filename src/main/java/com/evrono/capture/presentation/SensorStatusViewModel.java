/*
 * Exposes a sensor's battery level and connection state as LiveData. Reads and changes of the
 * saved sensor address go straight to the status repository.
 */
package com.evrono.capture.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.evrono.capture.data.repository.SensorStatusRepository;
import com.evrono.capture.presentation.base.BaseViewModel;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.SchedulersFacade;

import javax.inject.Inject;

public class SensorStatusViewModel extends BaseViewModel {
    private final SensorStatusRepository mSensorStatusRepository;
    /**
     * Both relays are wrapped once here, so every observer shares one LiveData. fromPublisher
     * subscribes to the relay while the LiveData has active observers and cancels when it has
     * none.
     */
    private final LiveData<Integer> mBatteryLevel;
    private final LiveData<SensorHelper.State> mStatus;

    @Inject
    public SensorStatusViewModel(SchedulersFacade schedulersFacade, SensorStatusRepository sensorStatusRepository) {
        super(schedulersFacade);
        mSensorStatusRepository = sensorStatusRepository;
        mBatteryLevel = LiveDataReactiveStreams.fromPublisher(sensorStatusRepository.getBatteryRelay());
        mStatus = LiveDataReactiveStreams.fromPublisher(sensorStatusRepository.getStatusRelay());
    }

    /**
     * Address calls run on the caller's thread with no scheduler switch.
     */
    public String getSensorAddress() {
        return mSensorStatusRepository.getSensorAddress();
    }

    public void setSensorAddress(String address) {
        mSensorStatusRepository.setSensorAddress(address);
    }

    public void clearSensorAddress() {
        mSensorStatusRepository.clearSensorAddress();
    }

    public LiveData<Integer> getBatteryLevel() {
        return mBatteryLevel;
    }

    public LiveData<SensorHelper.State> getStatus() {
        return mStatus;
    }
}

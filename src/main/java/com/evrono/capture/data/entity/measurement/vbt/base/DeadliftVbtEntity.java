/*
 * Passes the exercise ID through to VbtEntity and overrides only the sensor configuration, keeping
 * the base metrics and aggregation; subclasses just supply their ID.
 */
package com.evrono.capture.data.entity.measurement.vbt.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;

public class DeadliftVbtEntity extends VbtEntity {

    public DeadliftVbtEntity(String exerciseId) {
        super(exerciseId);
    }

    @Override
    @Exclude
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_202_4_WR_LN_GYRO_MAHONY;
    }
}

/*
 * Base for measurements that use no sensor: it forwards the ID to MeasurementEntity and returns
 * SensorHelper.CONFIG_NONE as its subclasses' sensor configuration, with @Exclude keeping that
 * value out of Firestore writes.
 */
package com.evrono.capture.data.entity.measurement.userinput.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;

abstract public class UserInputEntity extends MeasurementEntity {

    @SuppressWarnings("unused")
    public UserInputEntity(String id) {
        super(id);
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        return SensorHelper.CONFIG_NONE;
    }
}

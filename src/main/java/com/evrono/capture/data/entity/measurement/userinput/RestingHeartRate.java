/*
 * Binds the measurement ID RESTING_HEART_RATE_INPUT to ValueInputEntity, so it holds one Value
 * metric with no unit.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.ValueInputEntity;

public class RestingHeartRate extends ValueInputEntity {

    public static final String ID = "RESTING_HEART_RATE_INPUT";

    @SuppressWarnings("unused")
    public RestingHeartRate() {
        super(ID);
    }
}

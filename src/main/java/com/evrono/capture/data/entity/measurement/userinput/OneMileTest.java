/*
 * Binds the measurement ID 1_MILE_INPUT to DurationInputEntity, so it records one duration
 * reported in seconds.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.DurationInputEntity;

public class OneMileTest extends DurationInputEntity {

    public static final String ID = "1_MILE_INPUT";

    @SuppressWarnings("unused")
    public OneMileTest() {
        super(ID);
    }
}

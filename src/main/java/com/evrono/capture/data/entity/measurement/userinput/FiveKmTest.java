/*
 * Binds the measurement ID 5_KM_INPUT to DurationInputEntity, recording one duration reported in
 * seconds.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.DurationInputEntity;

public class FiveKmTest extends DurationInputEntity {

    public static final String ID = "5_KM_INPUT";

    @SuppressWarnings("unused")
    public FiveKmTest() {
        super(ID);
    }
}

/*
 * Binds the measurement ID BRONCO_TEST_INPUT to DurationInputEntity, so it records one duration
 * reported in seconds.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.DurationInputEntity;

public class BroncoTest extends DurationInputEntity {

    public static final String ID = "BRONCO_TEST_INPUT";

    @SuppressWarnings("unused")
    public BroncoTest() {
        super(ID);
    }
}

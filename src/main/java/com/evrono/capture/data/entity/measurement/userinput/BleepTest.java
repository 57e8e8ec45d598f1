/*
 * Binds the measurement ID BLEEP_TEST_INPUT to ScoreInputEntity, so it holds one unitless score.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.ScoreInputEntity;

public class BleepTest extends ScoreInputEntity {

    public static final String ID = "BLEEP_TEST_INPUT";

    @SuppressWarnings("unused")
    public BleepTest() {
        super(ID);
    }
}

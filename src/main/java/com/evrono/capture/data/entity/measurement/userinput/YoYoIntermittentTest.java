/*
 * Binds the measurement ID YO_YO_INTERMITTENT_TEST_1_INPUT to ScoreInputEntity, so it holds one
 * unitless score.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.ScoreInputEntity;

public class YoYoIntermittentTest extends ScoreInputEntity {

    public static final String ID = "YO_YO_INTERMITTENT_TEST_1_INPUT";

    @SuppressWarnings("unused")
    public YoYoIntermittentTest() {
        super(ID);
    }
}

/*
 * Binds the measurement ID ALRED_HANG_TIME_INPUT to ScoreInputEntity, so it carries one score
 * reported as a unitless Score metric.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.ScoreInputEntity;

public class AlredHangTime extends ScoreInputEntity {

    public static final String ID = "ALRED_HANG_TIME_INPUT";

    @SuppressWarnings("unused")
    public AlredHangTime() {
        super(ID);
    }
}

/*
 * Binds the measurement ID ALRED_TARGET_RESTARTS_INPUT to ScoreInputEntity, giving it one score
 * reported as a unitless Score metric.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.ScoreInputEntity;

public class AlredTargetRestarts extends ScoreInputEntity {

    public static final String ID = "ALRED_TARGET_RESTARTS_INPUT";

    @SuppressWarnings("unused")
    public AlredTargetRestarts() {
        super(ID);
    }
}

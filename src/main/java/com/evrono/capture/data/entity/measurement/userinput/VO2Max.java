/*
 * Binds the measurement ID VO2_MAX_INPUT to ScoreInputEntity, so it holds one unitless Score
 * metric.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.ScoreInputEntity;

public class VO2Max extends ScoreInputEntity {

    public static final String ID = "VO2_MAX_INPUT";

    @SuppressWarnings("unused")
    public VO2Max() {
        super(ID);
    }
}

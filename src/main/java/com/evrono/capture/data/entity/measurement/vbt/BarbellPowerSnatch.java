/*
 * Binds the measurement ID BARBELL_POWER_SNATCH to OlympicsEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.OlympicsEntity;

public class BarbellPowerSnatch extends OlympicsEntity {

    public static final String ID = "BARBELL_POWER_SNATCH";

    @SuppressWarnings("unused")
    public BarbellPowerSnatch() {
        super(ID);
    }
}

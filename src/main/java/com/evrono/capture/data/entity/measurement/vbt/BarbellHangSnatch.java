/*
 * Binds the measurement ID BARBELL_HANG_SNATCH to OlympicsEntity through a no-argument constructor
 * that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.OlympicsEntity;

public class BarbellHangSnatch extends OlympicsEntity {

    public static final String ID = "BARBELL_HANG_SNATCH";

    @SuppressWarnings("unused")
    public BarbellHangSnatch() {
        super(ID);
    }
}

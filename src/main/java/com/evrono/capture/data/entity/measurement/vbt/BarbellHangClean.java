/*
 * Binds the measurement ID BARBELL_HANG_CLEAN to OlympicsEntity through a no-argument constructor
 * that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.OlympicsEntity;

public class BarbellHangClean extends OlympicsEntity {

    public static final String ID = "BARBELL_HANG_CLEAN";

    @SuppressWarnings("unused")
    public BarbellHangClean() {
        super(ID);
    }
}

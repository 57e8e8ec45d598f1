/*
 * Binds the measurement ID BARBELL_JUMP_SHRUG to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BarbellJumpShrug extends StandardVbtEntity {

    public static final String ID = "BARBELL_JUMP_SHRUG";

    @SuppressWarnings("unused")
    public BarbellJumpShrug() {
        super(ID);
    }
}

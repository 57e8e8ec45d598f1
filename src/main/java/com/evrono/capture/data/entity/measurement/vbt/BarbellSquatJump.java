/*
 * Binds the measurement ID BARBELL_SQUAT_JUMP to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BarbellSquatJump extends StandardVbtEntity {

    public static final String ID = "BARBELL_SQUAT_JUMP";

    @SuppressWarnings("unused")
    public BarbellSquatJump() {
        super(ID);
    }
}

/*
 * Binds the measurement ID FREE_BARBELL_VELOCITY to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class FreeBarbellVelocity extends StandardVbtEntity {

    public static final String ID = "FREE_BARBELL_VELOCITY";

    @SuppressWarnings("unused")
    public FreeBarbellVelocity() {
        super(ID);
    }
}

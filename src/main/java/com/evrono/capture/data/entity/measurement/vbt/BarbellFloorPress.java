/*
 * Binds the measurement ID BARBELL_FLOOR_PRESS to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BarbellFloorPress extends StandardVbtEntity {

    public static final String ID = "BARBELL_FLOOR_PRESS";

    @SuppressWarnings("unused")
    public BarbellFloorPress() {
        super(ID);
    }
}

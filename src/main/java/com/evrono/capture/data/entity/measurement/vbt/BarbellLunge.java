/*
 * Binds the measurement ID BARBELL_LUNGE to StandardVbtEntity through a no-argument constructor
 * that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BarbellLunge extends StandardVbtEntity {

    public static final String ID = "BARBELL_LUNGE";

    @SuppressWarnings("unused")
    public BarbellLunge() {
        super(ID);
    }
}

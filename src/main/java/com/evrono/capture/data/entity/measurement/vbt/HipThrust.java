/*
 * Binds the measurement ID BARBELL_HIP_THRUST to StandardVbtEntity through a no-argument
 * constructor that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class HipThrust extends StandardVbtEntity {

    public static final String ID = "BARBELL_HIP_THRUST";

    @SuppressWarnings("unused")
    public HipThrust() {
        super(ID);
    }
}

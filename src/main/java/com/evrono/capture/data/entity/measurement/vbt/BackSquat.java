/*
 * Binds the measurement ID BARBELL_BACK_SQUAT to StandardVbtEntity through a no-argument
 * constructor that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BackSquat extends StandardVbtEntity {

    public static final String ID = "BARBELL_BACK_SQUAT";

    @SuppressWarnings("unused")
    public BackSquat() {
        super(ID);
    }
}

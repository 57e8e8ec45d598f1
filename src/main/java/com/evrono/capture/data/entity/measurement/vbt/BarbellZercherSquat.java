/*
 * Binds the measurement ID BARBELL_ZERCHER_SQUAT to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BarbellZercherSquat extends StandardVbtEntity {

    public static final String ID = "BARBELL_ZERCHER_SQUAT";

    @SuppressWarnings("unused")
    public BarbellZercherSquat() {
        super(ID);
    }
}

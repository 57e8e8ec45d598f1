/*
 * Binds the measurement ID BARBELL_BENT_OVER_ROW to StandardVbtEntity through a no-argument
 * constructor that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BentOverRow extends StandardVbtEntity {

    public static final String ID = "BARBELL_BENT_OVER_ROW";

    @SuppressWarnings("unused")
    public BentOverRow() {
        super(ID);
    }
}

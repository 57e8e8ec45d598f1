/*
 * Binds the measurement ID BARBELL_PENDLAY_ROW to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BarbellPendlayRow extends StandardVbtEntity {

    public static final String ID = "BARBELL_PENDLAY_ROW";

    @SuppressWarnings("unused")
    public BarbellPendlayRow() {
        super(ID);
    }
}

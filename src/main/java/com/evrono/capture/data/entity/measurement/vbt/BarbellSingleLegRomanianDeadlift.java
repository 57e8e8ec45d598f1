/*
 * Binds the measurement ID BARBELL_SINGLE_LEG_ROMANIAN_DEADLIFT to StandardVbtEntity through a
 * no-argument constructor that passes the ID up to the superclass.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class BarbellSingleLegRomanianDeadlift extends StandardVbtEntity {

    public static final String ID = "BARBELL_SINGLE_LEG_ROMANIAN_DEADLIFT";

    @SuppressWarnings("unused")
    public BarbellSingleLegRomanianDeadlift() {
        super(ID);
    }
}

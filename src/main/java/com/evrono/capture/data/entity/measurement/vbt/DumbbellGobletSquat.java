/*
 * Binds the measurement ID DUMBBELL_GOBLET_SQUAT to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class DumbbellGobletSquat extends StandardVbtEntity {

    public static final String ID = "DUMBBELL_GOBLET_SQUAT";

    @SuppressWarnings("unused")
    public DumbbellGobletSquat() {
        super(ID);
    }
}

/*
 * Binds the measurement ID BARBELL_LANDMINE_PRESS to StandardVbtEntity through a no-argument
 * constructor that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class LandminePress extends StandardVbtEntity {

    public static final String ID = "BARBELL_LANDMINE_PRESS";

    @SuppressWarnings("unused")
    public LandminePress() {
        super(ID);
    }
}

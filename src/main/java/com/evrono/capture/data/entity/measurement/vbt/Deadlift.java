/*
 * Binds the measurement ID BARBELL_DEADLIFT to DeadliftVbtEntity through a no-argument constructor
 * that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.DeadliftVbtEntity;

public class Deadlift extends DeadliftVbtEntity {

    public static final String ID = "BARBELL_DEADLIFT";

    @SuppressWarnings("unused")
    public Deadlift() {
        super(ID);
    }
}

/*
 * Binds the BARBELL_ROMANIAN_DEADLIFT ID to DeadliftVbtEntity, which supplies the deadlift sensor
 * configuration.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.DeadliftVbtEntity;

public class RomanianDeadlift extends DeadliftVbtEntity {

    public static final String ID = "BARBELL_ROMANIAN_DEADLIFT";

    public RomanianDeadlift() {
        super(ID);
    }
}

/*
 * Binds SAFETY_SQUAT_BAR_SQUAT to StandardVbtEntity, so all metrics and the sensor configuration
 * come unchanged from VbtEntity.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class SafetySquatBarSquat extends StandardVbtEntity {

    public static final String ID = "SAFETY_SQUAT_BAR_SQUAT";

    public SafetySquatBarSquat() {
        super(ID);
    }
}

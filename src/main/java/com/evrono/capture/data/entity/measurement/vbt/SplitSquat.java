/*
 * Binds BARBELL_SPLIT_SQUAT to StandardVbtEntity, reusing VbtEntity's metrics and sensor
 * configuration without any override.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class SplitSquat extends StandardVbtEntity {

    public static final String ID = "BARBELL_SPLIT_SQUAT";

    public SplitSquat() {
        super(ID);
    }
}

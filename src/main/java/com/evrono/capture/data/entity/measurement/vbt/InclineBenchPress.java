/*
 * Binds the measurement ID BARBELL_INCLINE_BENCH_PRESS to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class InclineBenchPress extends StandardVbtEntity {

    public static final String ID = "BARBELL_INCLINE_BENCH_PRESS";

    @SuppressWarnings("unused")
    public InclineBenchPress() {
        super(ID);
    }
}

/*
 * Binds the measurement ID DUMBBELL_INCLINE_BENCH_PRESS to StandardVbtEntity through a no-argument
 * constructor that passes the ID to the superclass.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class DumbbellInclineBenchPress extends StandardVbtEntity {

    public static final String ID = "DUMBBELL_INCLINE_BENCH_PRESS";

    @SuppressWarnings("unused")
    public DumbbellInclineBenchPress() {
        super(ID);
    }
}

/*
 * Binds the measurement ID BARBELL_DECLINE_BENCH_PRESS to StandardVbtEntity through a no-argument
 * constructor that passes the ID upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class DeclineBenchPress extends StandardVbtEntity {

    public static final String ID = "BARBELL_DECLINE_BENCH_PRESS";

    @SuppressWarnings("unused")
    public DeclineBenchPress() {
        super(ID);
    }
}

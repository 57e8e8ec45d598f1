/*
 * Binds TRAP_BAR_DEADLIFT to DeadliftVbtEntity, which swaps in the deadlift sensor configuration
 * over VbtEntity's default.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.DeadliftVbtEntity;

public class TrapBarDeadlift extends DeadliftVbtEntity {

    public static final String ID = "TRAP_BAR_DEADLIFT";

    public TrapBarDeadlift() {
        super(ID);
    }
}

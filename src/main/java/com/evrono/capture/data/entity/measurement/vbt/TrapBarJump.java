/*
 * Binds TRAP_BAR_JUMP to StandardVbtEntity, so every behaviour, metrics included, comes from
 * VbtEntity.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.StandardVbtEntity;

public class TrapBarJump extends StandardVbtEntity {

    public static final String ID = "TRAP_BAR_JUMP";

    public TrapBarJump() {
        super(ID);
    }
}

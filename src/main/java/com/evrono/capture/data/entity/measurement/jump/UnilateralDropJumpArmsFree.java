/*
 * Gives DropJumpEntity the ID UNILATERAL_DROP_JUMP_ARMS_FREE and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;

public class UnilateralDropJumpArmsFree extends DropJumpEntity {
    public static final String ID = "UNILATERAL_DROP_JUMP_ARMS_FREE";

    public UnilateralDropJumpArmsFree() {
        super(ID);
    }
}

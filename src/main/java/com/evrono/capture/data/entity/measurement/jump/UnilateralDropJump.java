/*
 * Gives DropJumpEntity the ID UNILATERAL_DROP_JUMP and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;

public class UnilateralDropJump extends DropJumpEntity {
    public static final String ID = "UNILATERAL_DROP_JUMP";

    public UnilateralDropJump() {
        super(ID);
    }
}

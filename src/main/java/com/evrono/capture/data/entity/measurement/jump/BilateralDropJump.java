/*
 * Gives DropJumpEntity the ID BILATERAL_DROP_JUMP and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;

public class BilateralDropJump extends DropJumpEntity {
    public static final String ID = "BILATERAL_DROP_JUMP";

    public BilateralDropJump() {
        super(ID);
    }
}

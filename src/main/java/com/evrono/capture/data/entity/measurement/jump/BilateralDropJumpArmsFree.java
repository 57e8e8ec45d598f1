/*
 * Gives DropJumpEntity the ID BILATERAL_DROP_JUMP_ARMS_FREE and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;

public class BilateralDropJumpArmsFree extends DropJumpEntity {
    public static final String ID = "BILATERAL_DROP_JUMP_ARMS_FREE";

    public BilateralDropJumpArmsFree() {
        super(ID);
    }
}

/*
 * Gives BroadJumpEntity the ID UNILATERAL_BROAD_JUMP and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.BroadJumpEntity;

public class UnilateralBroadJump extends BroadJumpEntity {
    public static final String ID = "UNILATERAL_BROAD_JUMP";

    public UnilateralBroadJump() {
        super(ID);
    }
}

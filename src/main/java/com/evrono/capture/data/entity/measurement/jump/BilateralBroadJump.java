/*
 * Gives BroadJumpEntity the ID BILATERAL_BROAD_JUMP and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.BroadJumpEntity;

public class BilateralBroadJump extends BroadJumpEntity {
    public static final String ID = "BILATERAL_BROAD_JUMP";

    public BilateralBroadJump() {
        super(ID);
    }
}

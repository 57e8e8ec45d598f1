/*
 * Gives VerticalJumpEntity the ID UNILATERAL_CMJ_ARMS_FREE and adds no behaviour of its own, only
 * the constant.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;

public class UnilateralCountermovementJumpArmsFree extends VerticalJumpEntity {
    public static final String ID = "UNILATERAL_CMJ_ARMS_FREE";

    public UnilateralCountermovementJumpArmsFree() {
        super(ID);
    }
}

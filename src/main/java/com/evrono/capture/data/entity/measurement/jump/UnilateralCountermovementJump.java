/*
 * Gives VerticalJumpEntity the ID UNILATERAL_CMJ and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;

public class UnilateralCountermovementJump extends VerticalJumpEntity {
    public static final String ID = "UNILATERAL_CMJ";

    public UnilateralCountermovementJump() {
        super(ID);
    }
}

/*
 * Gives VerticalJumpEntity the ID BILATERAL_CMJ and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;

public class CountermovementJump extends VerticalJumpEntity {
    public static final String ID = "BILATERAL_CMJ";

    public CountermovementJump() {
        super(ID);
    }
}

/*
 * Gives VerticalJumpEntity the ID SQUAT_JUMP and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;

public class SquatJump extends VerticalJumpEntity {
    public static final String ID = "SQUAT_JUMP";

    public SquatJump() {
        super(ID);
    }
}

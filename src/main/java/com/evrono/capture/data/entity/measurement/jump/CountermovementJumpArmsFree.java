/*
 * Gives VerticalJumpEntity the ID BILATERAL_CMJ_ARMS_FREE and adds no behaviour of its own.
 */
package com.evrono.capture.data.entity.measurement.jump;

import com.evrono.capture.data.entity.measurement.jump.base.VerticalJumpEntity;

public class CountermovementJumpArmsFree extends VerticalJumpEntity {
    public static final String ID = "BILATERAL_CMJ_ARMS_FREE";

    public CountermovementJumpArmsFree() {
        super(ID);
    }
}

/*
 * Repeated-jumps kind that passes its own identifier up; all storage, metrics and sensor settings
 * come from the base.
 */
package com.evrono.capture.data.entity.measurement.repeatedjumpstest;

import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpsTestEntity;

public class UnilateralRepeatedJumpsArmsFree extends RepeatedJumpsTestEntity {

    public static final String ID = "UNILATERAL_REPEATED_JUMPS_ARMS_FREE";

    public UnilateralRepeatedJumpsArmsFree() {
        super(ID);
    }

}

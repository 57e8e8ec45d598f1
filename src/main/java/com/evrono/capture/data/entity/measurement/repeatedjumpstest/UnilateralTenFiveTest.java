/*
 * Ten-five kind that adds nothing beyond the identifier, so its scoring and fixed ten-rep target
 * are inherited.
 */
package com.evrono.capture.data.entity.measurement.repeatedjumpstest;

import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.TenFiveTestEntity;

public class UnilateralTenFiveTest extends TenFiveTestEntity {

    public static final String ID = "UNILATERAL_10_5_TEST";

    public UnilateralTenFiveTest() {
        super(ID);
    }

}

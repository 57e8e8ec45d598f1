/*
 * Ten-five kind that, like its siblings, only supplies a distinct identifier to the ten-five base
 * class.
 */
package com.evrono.capture.data.entity.measurement.repeatedjumpstest;

import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.TenFiveTestEntity;

public class TenFiveTestArmsFree extends TenFiveTestEntity {

    public static final String ID = "10_5_TEST_ARMS_FREE";

    public TenFiveTestArmsFree() {
        super(ID);
    }

}

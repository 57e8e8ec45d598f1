/*
 * Stability exercise type whose ID is the key StabilityFactory matches to build a new
 * BilateralGluteBridge.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class BilateralGluteBridge extends StabilityEntity
{
    public static final String ID = "BILATERAL_GLUTE_BRIDGE_STABILITY";

    public BilateralGluteBridge()
    {
        super(ID);
    }
}

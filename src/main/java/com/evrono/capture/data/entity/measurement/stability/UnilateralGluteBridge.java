/*
 * Stability exercise type whose ID is the key StabilityFactory matches to build a new
 * UnilateralGluteBridge.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class UnilateralGluteBridge extends StabilityEntity
{
    public static final String ID = "UNILATERAL_GLUTE_BRIDGE_STABILITY";

    public UnilateralGluteBridge()
    {
        super(ID);
    }
}

/*
 * Stability exercise type whose ID constant StabilityFactory matches to create a new
 * FreeStability.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class FreeStability extends StabilityEntity
{
    public static final String ID = "FREE_STABILITY";

    public FreeStability()
    {
        super(ID);
    }
}

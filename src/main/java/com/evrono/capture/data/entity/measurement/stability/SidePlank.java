/*
 * Stability exercise type whose ID constant StabilityFactory matches to create a new SidePlank.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class SidePlank extends StabilityEntity
{
    public static final String ID = "SIDE_PLANK_STABILITY";

    public SidePlank()
    {
        super(ID);
    }
}

/*
 * Stability exercise type whose ID constant StabilityFactory matches to create a new Plank.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class Plank extends StabilityEntity
{
    public static final String ID = "PLANK_STABILITY";

    public Plank()
    {
        super(ID);
    }
}

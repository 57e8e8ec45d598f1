/*
 * Stability exercise type whose ID constant StabilityFactory matches to create a new Handstand.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class Handstand extends StabilityEntity
{
    public static final String ID = "HANDSTAND_STABILITY";

    public Handstand()
    {
        super(ID);
    }
}

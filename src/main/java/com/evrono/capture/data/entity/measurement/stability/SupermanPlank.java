/*
 * Stability exercise type whose ID constant StabilityFactory matches to create a fresh
 * SupermanPlank instance.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class SupermanPlank extends StabilityEntity
{
    public static final String ID = "SUPERMAN_PLANK_STABILITY";

    public SupermanPlank()
    {
        super(ID);
    }
}

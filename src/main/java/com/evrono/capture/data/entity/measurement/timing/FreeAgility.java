/*
 * Agility exercise type passing its ID constant up through AgilityEntity to MeasurementEntity.
 */
package com.evrono.capture.data.entity.measurement.timing;

import com.evrono.capture.data.entity.measurement.timing.base.AgilityEntity;

public class FreeAgility extends AgilityEntity
{
    public static final String ID = "FREE_AGILITY";

    public FreeAgility()
    {
        super(ID);
    }
}

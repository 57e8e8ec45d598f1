/*
 * Speed exercise type passing its ID constant up through SpeedEntity to MeasurementEntity.
 */
package com.evrono.capture.data.entity.measurement.timing;

import com.evrono.capture.data.entity.measurement.timing.base.SpeedEntity;

public class FreeSpeed extends SpeedEntity
{
    public static final String ID = "FREE_SPEED";

    public FreeSpeed()
    {
        super(ID);
    }
}

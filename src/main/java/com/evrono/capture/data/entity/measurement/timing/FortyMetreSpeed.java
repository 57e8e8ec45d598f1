/*
 * Speed exercise type whose ID constant is passed up through SpeedEntity to MeasurementEntity.
 */
package com.evrono.capture.data.entity.measurement.timing;

import com.evrono.capture.data.entity.measurement.timing.base.SpeedEntity;

public class FortyMetreSpeed extends SpeedEntity
{
    public static final String ID = "40_METRE_SPEED";

    public FortyMetreSpeed()
    {
        super(ID);
    }
}

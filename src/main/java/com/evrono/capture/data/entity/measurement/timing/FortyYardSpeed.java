/*
 * Speed exercise type whose ID constant is passed up through SpeedEntity to MeasurementEntity.
 */
package com.evrono.capture.data.entity.measurement.timing;

import com.evrono.capture.data.entity.measurement.timing.base.SpeedEntity;

public class FortyYardSpeed extends SpeedEntity
{
    public static final String ID = "40_YARD_SPEED";

    public FortyYardSpeed()
    {
        super(ID);
    }
}

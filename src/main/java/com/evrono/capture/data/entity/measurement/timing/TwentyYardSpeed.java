/*
 * Speed exercise type whose ID constant is passed up through SpeedEntity to MeasurementEntity.
 */
package com.evrono.capture.data.entity.measurement.timing;

import com.evrono.capture.data.entity.measurement.timing.base.SpeedEntity;

public class TwentyYardSpeed extends SpeedEntity
{
    public static final String ID = "20_YARD_SPEED";

    public TwentyYardSpeed()
    {
        super(ID);
    }
}

/*
 * Abstract grouping layer adding nothing to TimingEntity beyond forwarding the exercise ID.
 */
package com.evrono.capture.data.entity.measurement.timing.base;

public abstract class SpeedEntity extends TimingEntity
{
    public SpeedEntity(String id)
    {
        super(id);
    }
}

/*
 * Abstract grouping layer adding nothing to TimingEntity beyond forwarding the exercise ID.
 */
package com.evrono.capture.data.entity.measurement.timing.base;

public abstract class AgilityEntity extends TimingEntity
{
    public AgilityEntity(String id)
    {
        super(id);
    }
}

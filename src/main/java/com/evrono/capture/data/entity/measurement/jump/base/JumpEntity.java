/*
 * Shared base for the broad, drop and vertical jump entities. It adds only a flight time, which
 * each subclass lists as a metric with unit s.
 */
package com.evrono.capture.data.entity.measurement.jump.base;

import com.evrono.capture.data.entity.measurement.MeasurementEntity;

public abstract class JumpEntity extends MeasurementEntity {
    protected double flightTime;

    public JumpEntity() {
    }

    public JumpEntity(String id) {
        super(id);
    }

    public double getFlightTime() {
        return flightTime;
    }

    public void setFlightTime(double flightTime) {
        this.flightTime = flightTime;
    }
}

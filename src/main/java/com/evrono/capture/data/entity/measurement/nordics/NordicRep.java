/*
 * Holds one Nordic curl repetition: range of motion, duration, mean angular velocity and a
 * failure-point flag. It has no setters, so values come only from the four-argument constructor.
 * The empty constructor leaves them at zero and false. NordicCurl labels these values in degrees,
 * seconds and degrees per second.
 */
package com.evrono.capture.data.entity.measurement.nordics;

public class NordicRep {

    private double rangeOfMotion;
    private double duration;
    private double meanAngularVelocity;
    private boolean failurePointDetected;

    public NordicRep() {
    }

    public NordicRep(
            double rangeOfMotion,
            double duration,
            double meanAngularVelocity,
            boolean failurePointDetected
    ) {
        this.rangeOfMotion = rangeOfMotion;
        this.duration = duration;
        this.meanAngularVelocity = meanAngularVelocity;
        this.failurePointDetected = failurePointDetected;
    }

    public double getRangeOfMotion() {
        return rangeOfMotion;
    }

    public double getDuration() {
        return duration;
    }

    public double getMeanAngularVelocity() {
        return meanAngularVelocity;
    }

    public boolean isFailurePointDetected() {
        return failurePointDetected;
    }

}

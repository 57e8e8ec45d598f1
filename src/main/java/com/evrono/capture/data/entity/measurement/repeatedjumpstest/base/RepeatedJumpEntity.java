/*
 * Holds one hop's contact and flight times and derives jump height and RSI from them through
 * ExerciseHelper on every getter call, so the derived values always follow the stored times.
 */
package com.evrono.capture.data.entity.measurement.repeatedjumpstest.base;

import com.evrono.capture.util.ExerciseHelper;

public class RepeatedJumpEntity {

    private double contactTime;
    private double flightTime;
    private double jumpHeight;
    private double rsi;

    public RepeatedJumpEntity() {
    }

    public RepeatedJumpEntity(double contactTime, double flightTime) {
        this.contactTime = contactTime;
        this.flightTime = flightTime;
    }

    public double getContactTime() {
        return contactTime;
    }

    public double getFlightTime() {
        return flightTime;
    }

    /**
     * Computed from flight time alone; the per-hop metrics in this package multiply it by 100
     * before showing it in centimetres.
     */
    public double getJumpHeight() {
        return ExerciseHelper.computeVerticalJumpHeight(flightTime);
    }

    public double getRsi() {
        return ExerciseHelper.computeRsi(flightTime, contactTime);
    }

}

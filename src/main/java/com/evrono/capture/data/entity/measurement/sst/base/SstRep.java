/*
 * Plain data holder for one rep's peak acceleration, power and velocity, plus a vertical direction
 * and a horizontal angle. SstEntity takes maxima of the three peaks and, in updateWeight,
 * overwrites peakPower in place. The Builder fills only the three peaks, so on a built rep
 * verticalDirection and horizontalAngle stay 0 until their setters are called.
 */
package com.evrono.capture.data.entity.measurement.sst.base;

public class SstRep {
    private double horizontalAngle;
    private double peakAcceleration;
    private double peakPower;
    private double peakVelocity;

    /**
     * Stored as a plain int with no range check.
     */
    private int verticalDirection;

    public double getPeakAcceleration() {
        return peakAcceleration;
    }

    public void setPeakAcceleration(double peakAcceleration) {
        this.peakAcceleration = peakAcceleration;
    }

    public double getPeakPower() {
        return peakPower;
    }

    public void setPeakPower(double peakPower) {
        this.peakPower = peakPower;
    }

    public double getPeakVelocity() {
        return peakVelocity;
    }

    public void setPeakVelocity(double peakVelocity) {
        this.peakVelocity = peakVelocity;
    }

    public int getVerticalDirection() {
        return verticalDirection;
    }

    public void setVerticalDirection(int verticalDirection) {
        this.verticalDirection = verticalDirection;
    }

    public double getHorizontalAngle() {
        return horizontalAngle;
    }

    public void setHorizontalAngle(double horizontalAngle) {
        this.horizontalAngle = horizontalAngle;
    }

    /**
     * build writes the fields directly and creates a new SstRep on each call, so one builder can
     * produce several reps with identical peaks.
     */
    public static class Builder {
        private double peakAcceleration;
        private double peakPower;
        private double peakVelocity;

        public Builder setPeakAcceleration(double peakAcceleration) {
            this.peakAcceleration = peakAcceleration;
            return this;
        }

        public Builder setPeakPower(double peakPower) {
            this.peakPower = peakPower;
            return this;
        }

        public Builder setPeakVelocity(double peakVelocity) {
            this.peakVelocity = peakVelocity;
            return this;
        }

        public SstRep build() {
            SstRep sstRep = new SstRep();
            sstRep.peakAcceleration = peakAcceleration;
            sstRep.peakPower = peakPower;
            sstRep.peakVelocity = peakVelocity;
            return sstRep;
        }
    }
}

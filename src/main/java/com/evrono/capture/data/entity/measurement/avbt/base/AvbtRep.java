/*
 * Holds one rep's mean velocity, peak velocity and range of motion as doubles with getters only;
 * in the shown code the nested Builder is the only place that assigns them.
 */
package com.evrono.capture.data.entity.measurement.avbt.base;

public class AvbtRep {

    private double meanVelocity;
    private double peakVelocity;
    private double rangeOfMotion;

    public double getMeanVelocity() {
        return meanVelocity;
    }

    public double getPeakVelocity() {
        return peakVelocity;
    }

    public double getRangeOfMotion() {
        return rangeOfMotion;
    }

    /**
     * Setters return the builder for chaining; any value never set stays 0.0 in the built rep.
     */
    public static class Builder {

        private double meanVelocity;
        private double peakVelocity;
        private double rangeOfMotion;

        public Builder setMeanVelocity(final double meanVelocity) {
            this.meanVelocity = meanVelocity;
            return this;
        }

        public Builder setPeakVelocity(final double peakVelocity) {
            this.peakVelocity = peakVelocity;
            return this;
        }

        public Builder setRangeOfMotion(final double rangeOfMotion) {
            this.rangeOfMotion = rangeOfMotion;
            return this;
        }

        /**
         * Copies the current values into a new rep, so later setter calls don't alter reps already
         * built.
         */
        public AvbtRep build() {
            final AvbtRep avbtRep = new AvbtRep();
            avbtRep.meanVelocity = this.meanVelocity;
            avbtRep.peakVelocity = this.peakVelocity;
            avbtRep.rangeOfMotion = this.rangeOfMotion;
            return avbtRep;
        }
    }

}

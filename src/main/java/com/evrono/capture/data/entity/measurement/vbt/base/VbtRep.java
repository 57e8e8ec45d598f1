/*
 * Holds the fifteen measured values of one rep as plain doubles, each defaulting to 0.0, with
 * getter/setter pairs and a fluent Builder that copies its fields into a fresh instance on build.
 * VbtEntity reads these values to average, max or sum them across reps, and rewrites the force and
 * power fields through the setters when updateWeight rescales a set. The implicit public
 * no-argument constructor plus getter/setter pairs is the shape Firestore's object mapper works
 * with.
 */
package com.evrono.capture.data.entity.measurement.vbt.base;

/**
 * Value object for a single rep of a {@link VbtEntity}.
 */
public class VbtRep {

    /**
     * Acceleration is stored raw; OlympicsEntity divides it by ExerciseHelper.ACCELERATION_GRAVITY
     * to display G.
     */
    private double meanAcceleration;
    private double peakAcceleration;
    private double meanVelocity;
    private double peakVelocity;
    /**
     * Absolute force and power, and the relative values below, are multiplied by the weight ratio
     * in VbtEntity.updateWeight; the remaining fields are never rescaled there.
     */
    private double meanForce;
    private double peakForce;
    /**
     * Displayed in N/kg and W/kg; stored as given, not derived from the set weight in this class.
     */
    private double relativeMeanForce;
    private double relativePeakForce;
    private double meanPower;
    private double peakPower;
    private double relativeMeanPower;
    private double relativePeakPower;
    /**
     * VbtEntity's aggregates and metric lists do not read concentricTime.
     */
    private double concentricTime;
    /**
     * Shown per rep as "Vertical Displacement" in metres by VbtEntity.getRepMetrics.
     */
    private double verticalDisplacement;
    /**
     * Summed across reps by VbtEntity.getTotalWork.
     */
    private double work;


    public double getMeanAcceleration() {
        return meanAcceleration;
    }

    /**
     * Setters perform no validation; negative or NaN values pass unchanged into the aggregates.
     */
    public void setMeanAcceleration(double meanAcceleration) {
        this.meanAcceleration = meanAcceleration;
    }

    public double getPeakAcceleration() {
        return peakAcceleration;
    }

    public void setPeakAcceleration(double peakAcceleration) {
        this.peakAcceleration = peakAcceleration;
    }

    public double getMeanVelocity() {
        return meanVelocity;
    }

    public void setMeanVelocity(double meanVelocity) {
        this.meanVelocity = meanVelocity;
    }

    public double getPeakVelocity() {
        return peakVelocity;
    }

    public void setPeakVelocity(double peakVelocity) {
        this.peakVelocity = peakVelocity;
    }

    public double getMeanForce() {
        return meanForce;
    }

    /**
     * Called by updateWeight with the scaled value, overwriting the recorded figure in place.
     */
    public void setMeanForce(double meanForce) {
        this.meanForce = meanForce;
    }

    public double getPeakForce() {
        return peakForce;
    }

    public void setPeakForce(double peakForce) {
        this.peakForce = peakForce;
    }

    public double getRelativeMeanForce() {
        return relativeMeanForce;
    }

    public void setRelativeMeanForce(double relativeMeanForce) {
        this.relativeMeanForce = relativeMeanForce;
    }

    public double getRelativePeakForce() {
        return relativePeakForce;
    }

    public void setRelativePeakForce(double relativePeakForce) {
        this.relativePeakForce = relativePeakForce;
    }

    public double getMeanPower() {
        return meanPower;
    }

    public void setMeanPower(double meanPower) {
        this.meanPower = meanPower;
    }

    public double getPeakPower() {
        return peakPower;
    }

    public void setPeakPower(double peakPower) {
        this.peakPower = peakPower;
    }

    public double getRelativeMeanPower() {
        return relativeMeanPower;
    }

    public void setRelativeMeanPower(double relativeMeanPower) {
        this.relativeMeanPower = relativeMeanPower;
    }

    public double getRelativePeakPower() {
        return relativePeakPower;
    }

    public void setRelativePeakPower(double relativePeakPower) {
        this.relativePeakPower = relativePeakPower;
    }


    public double getConcentricTime() {
        return concentricTime;
    }

    public void setConcentricTime(double concentricTime) {
        this.concentricTime = concentricTime;
    }

    public double getVerticalDisplacement() {
        return verticalDisplacement;
    }

    public void setVerticalDisplacement(double verticalDisplacement) {
        this.verticalDisplacement = verticalDisplacement;
    }

    public double getWork() {
        return work;
    }

    public void setWork(double work) {
        this.work = work;
    }

    /**
     * Mirrors every VbtRep field; any setter left uncalled leaves that value at 0.0, and each
     * setter returns the builder for chaining.
     */
    public static class Builder {

        private double meanAcceleration;
        private double peakAcceleration;
        private double meanVelocity;
        private double peakVelocity;
        private double meanForce;
        private double peakForce;
        private double relativeMeanForce;
        private double relativePeakForce;
        private double meanPower;
        private double peakPower;
        private double relativeMeanPower;
        private double relativePeakPower;
        private double concentricTime;
        private double verticalDisplacement;
        private double work;

        public Builder setMeanAcceleration(double meanAcceleration) {
            this.meanAcceleration = meanAcceleration;
            return this;
        }

        public Builder setPeakAcceleration(double peakAcceleration) {
            this.peakAcceleration = peakAcceleration;
            return this;
        }

        public Builder setMeanVelocity(double meanVelocity) {
            this.meanVelocity = meanVelocity;
            return this;
        }

        public Builder setPeakVelocity(double peakVelocity) {
            this.peakVelocity = peakVelocity;
            return this;
        }

        public Builder setMeanForce(double meanForce) {
            this.meanForce = meanForce;
            return this;
        }

        public Builder setPeakForce(double peakForce) {
            this.peakForce = peakForce;
            return this;
        }


        public Builder setRelativeMeanForce(double relativeMeanForce) {
            this.relativeMeanForce = relativeMeanForce;
            return this;
        }

        public Builder setRelativePeakForce(double relativePeakForce) {
            this.relativePeakForce = relativePeakForce;
            return this;
        }

        public Builder setMeanPower(double meanPower) {
            this.meanPower = meanPower;
            return this;
        }

        public Builder setPeakPower(double peakPower) {
            this.peakPower = peakPower;
            return this;
        }

        public Builder setRelativeMeanPower(double relativeMeanPower) {
            this.relativeMeanPower = relativeMeanPower;
            return this;
        }

        public Builder setRelativePeakPower(double relativePeakPower) {
            this.relativePeakPower = relativePeakPower;
            return this;
        }

        public Builder setConcentricTime(double concentricTime) {
            this.concentricTime = concentricTime;
            return this;
        }


        public Builder setVerticalDisplacement(double verticalDisplacement) {
            this.verticalDisplacement = verticalDisplacement;
            return this;
        }

        public Builder setWork(double work) {
            this.work = work;
            return this;
        }

        /**
         * Copies each field directly into a new VbtRep, so every call returns an independent
         * object and later builder changes don't affect reps already built. Example: new
         * Builder().setPeakVelocity(1.2).build() gives a rep with peakVelocity 1.2 and every other
         * value 0.0.
         */
        public VbtRep build() {
            VbtRep vbtRep = new VbtRep();
            vbtRep.meanAcceleration = this.meanAcceleration;
            vbtRep.peakAcceleration = this.peakAcceleration;
            vbtRep.meanVelocity = this.meanVelocity;
            vbtRep.peakVelocity = this.peakVelocity;
            vbtRep.meanForce = this.meanForce;
            vbtRep.peakForce = this.peakForce;
            vbtRep.relativeMeanForce = this.relativeMeanForce;
            vbtRep.relativePeakForce = this.relativePeakForce;
            vbtRep.meanPower = this.meanPower;
            vbtRep.peakPower = this.peakPower;
            vbtRep.relativeMeanPower = this.relativeMeanPower;
            vbtRep.relativePeakPower = this.relativePeakPower;
            vbtRep.concentricTime = this.concentricTime;
            vbtRep.verticalDisplacement = this.verticalDisplacement;
            vbtRep.work = this.work;
            return vbtRep;
        }
    }
}

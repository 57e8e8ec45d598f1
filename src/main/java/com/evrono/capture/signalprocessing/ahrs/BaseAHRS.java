/*
 * Holds the state every filter shares: the current orientation quaternion, which starts at
 * identity and can be reset to it, and the sample period, the inverse of the rate given at
 * construction, e.g. 100 Hz gives 0.01. Subclasses read the quaternion, compute the next one and
 * store it through setQuaternion.
 */
package com.evrono.capture.signalprocessing.ahrs;

import org.apache.commons.math3.complex.Quaternion;

public abstract class BaseAHRS implements AHRS {
    private Quaternion mQuaternion;
    protected double mSamplePeriod;

    /**
     * Constructor
     */
    BaseAHRS(double sampleRate) {
        super();
        this.mSamplePeriod = 1d/sampleRate;
        this.mQuaternion = Quaternion.IDENTITY;
    }

    public void resetQuaternion() {
        mQuaternion = Quaternion.IDENTITY;
    }

    public Quaternion getQuaternion() {
        return mQuaternion;
    }

    public void setQuaternion(Quaternion q) {
        mQuaternion = q;
    }

    public double getSamplePeriod() {
        return mSamplePeriod;
    }
}

/*
 * Immutable holder for one sensor reading: a timestamp plus twenty-two doubles covering two
 * acceleration vectors with their magnitudes, gyroscope axes with magnitude, magnetometer axes,
 * four quaternion components and velocity axes. Every field is a final primitive that the single
 * constructor sets once and a plain getter exposes, so an instance never changes after it is
 * built. Nothing is derived or checked here, and callers supply every value, including the
 * magnitudes.
 */
package com.evrono.capture.signalprocessing.model;

/**
 * Encapsulates sensor data items.
 */
public class SensorData {

    private final double mTimestamp;

    private final double mAccelWrX;

    private final double mAccelWrY;

    private final double mAccelWrZ;

    private final double mAccelWrMag;

    private final double mAccelLnX;

    private final double mAccelLnY;

    private final double mAccelLnZ;

    private final double mAccelLnMag;

    private final double mGyroX;

    private final double mGyroY;

    private final double mGyroZ;

    private final double mGyroMag;

    private final double mMagX;

    private final double mMagY;

    private final double mMagZ;

    private final double mQuaternion0;

    private final double mQuaternion1;

    private final double mQuaternion2;

    private final double mQuaternion3;

    private final double mVelocityX;

    private final double mVelocityY;

    private final double mVelocityZ;

    /**
     * All twenty-three parameters are doubles taken by position, so swapping two arguments still
     * compiles. Call sites must keep this exact order: timestamp, Wr x/y/z/mag, Ln x/y/z/mag, gyro
     * x/y/z/mag, mag x/y/z, quaternion 0 to 3, velocity x/y/z.
     */
    public SensorData(double timestamp, double accelWrX, double accelWrY, double accelWrZ, double accelWrMag,
                      double accelLnX, double accelLnY, double accelLnZ, double accelLnMag, double gyroX, double gyroY,
                      double gyroZ, double gyroMag, double magX, double magY, double magZ, double quaternion0,
                      double quaternion1, double quaternion2, double quaternion3, double velocityX, double velocityY,
                      double velocityZ) {

        // No value is validated, so NaN or infinite inputs are stored unchanged.
        this.mTimestamp = timestamp;
        this.mAccelWrX = accelWrX;
        this.mAccelWrY = accelWrY;
        this.mAccelWrZ = accelWrZ;
        // The magnitude is stored as passed and is not recomputed from X, Y and Z, so it can
        // disagree with the components if a caller supplies mismatched values.
        this.mAccelWrMag = accelWrMag;
        this.mAccelLnX = accelLnX;
        this.mAccelLnY = accelLnY;
        this.mAccelLnZ = accelLnZ;
        this.mAccelLnMag = accelLnMag;
        this.mGyroX = gyroX;
        this.mGyroY = gyroY;
        this.mGyroZ = gyroZ;
        this.mGyroMag = gyroMag;
        this.mMagX = magX;
        this.mMagY = magY;
        this.mMagZ = magZ;
        // Quaternion components are kept in the order given and are not normalized here.
        this.mQuaternion0 = quaternion0;
        this.mQuaternion1 = quaternion1;
        this.mQuaternion2 = quaternion2;
        this.mQuaternion3 = quaternion3;
        this.mVelocityX = velocityX;
        this.mVelocityY = velocityY;
        this.mVelocityZ = velocityZ;
    }

    public double getTimestamp() {
        return this.mTimestamp;
    }

    public double getAccelWrX() {
        return this.mAccelWrX;
    }

    public double getAccelWrY() {
        return this.mAccelWrY;
    }

    public double getAccelWrZ() {
        return this.mAccelWrZ;
    }

    public double getAccelWrMag() {
        return this.mAccelWrMag;
    }

    public double getAccelLnX() {
        return mAccelLnX;
    }

    public double getAccelLnY() {
        return mAccelLnY;
    }

    public double getAccelLnZ() {
        return mAccelLnZ;
    }

    public double getAccelLnMag() {
        return mAccelLnMag;
    }

    public double getGyroX() {
        return this.mGyroX;
    }

    public double getGyroY() {
        return this.mGyroY;
    }

    public double getGyroZ() {
        return this.mGyroZ;
    }

    public double getGyroMag() {
        return this.mGyroMag;
    }

    public double getMagX() {
        return mMagX;
    }

    public double getMagY() {
        return mMagY;
    }

    public double getMagZ() {
        return mMagZ;
    }

    public double getQuaternion0() {
        return mQuaternion0;
    }

    public double getQuaternion1() {
        return mQuaternion1;
    }

    public double getQuaternion2() {
        return mQuaternion2;
    }

    public double getQuaternion3() {
        return mQuaternion3;
    }

    public double getVelocityX() {
        return this.mVelocityX;
    }

    public double getVelocityY() {
        return this.mVelocityY;
    }

    public double getVelocityZ() {
        return this.mVelocityZ;
    }
}

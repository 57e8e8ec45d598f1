/*
 * Contract for filters that fold gyro and accelerometer samples into an orientation quaternion at
 * a fixed rate.
 */
package com.evrono.capture.signalprocessing.ahrs;

import org.apache.commons.math3.complex.Quaternion;

public interface AHRS {
    void update(double gx, double gy, double gz, double ax, double ay, double az);

    void resetQuaternion();

    Quaternion getQuaternion();

    double getSamplePeriod();
}

package com.evrono.capture.signalprocessing.ahrs;

import static org.junit.Assert.assertEquals;

import com.evrono.capture.util.QuaternionUtil;

import org.junit.Test;

/**
 * The capture processors take gravity out of the accelerometer signal through the AHRS
 * orientation: a sensor lying still on its side must end up with gravity on the earth's Z axis.
 */
public class MahonyAHRSTest {

    @Test
    public void stillSensorOnItsSideConvergesToGravityOnEarthZ() {
        MahonyAHRS ahrs = new MahonyAHRS(102.4);
        double[] accel = {9.81, 0, 0};
        for (int i = 0; i < 3000; i++) {
            ahrs.update(0, 0, 0, accel[0], accel[1], accel[2]);
        }
        double[] earth = QuaternionUtil.quaterionRotate(accel, ahrs.getQuaternion());
        assertEquals(0, earth[0], 0.05);
        assertEquals(0, earth[1], 0.05);
        assertEquals(9.81, earth[2], 0.05);
    }

    @Test
    public void zeroAccelerationKeepsTheOrientation() {
        MahonyAHRS ahrs = new MahonyAHRS(102.4);
        ahrs.update(1, 1, 1, 0, 0, 0);
        assertEquals(1.0, ahrs.getQuaternion().getQ0(), 0);
    }
}

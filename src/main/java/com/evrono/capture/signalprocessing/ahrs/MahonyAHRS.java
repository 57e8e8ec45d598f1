package com.evrono.capture.signalprocessing.ahrs;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

/**
 * Mahony orientation filter.
 */
public class MahonyAHRS extends BaseAHRS {
    public static final String TYPE = "MAHONY_AHRS";
    /**
     * Proportional gain on the gravity error. With mKi at zero, only this term corrects the gyro.
     */
    private final double mKp = 1;
    private final double mKi = 0;
    /**
     * Reset to zero on every update, so it never carries state between samples.
     */
    private final double[] mIntError = new double[]{0,0,0};

    public MahonyAHRS(double sampleRate) {
        super(sampleRate);
    }

    public void update(double gx,
                          double gy,
                          double gz,
                          double ax,
                          double ay,
                          double az) {

        double q0 = getQuaternion().getQ0();
        double q1 = getQuaternion().getQ1();
        double q2 = getQuaternion().getQ2();
        double q3 = getQuaternion().getQ3();

        // Normalise accelerometer measurement
        double norm = Math.sqrt(ax * ax + ay * ay + az * az);
        // A zero acceleration vector has no direction, so the sample is skipped and the quaternion
        // kept.
        if (norm == 0d) {
            Timber.w("All accelerations have value zero. The quaternion was not updated.");
            return;
        }
        norm = 1d/norm;
        ax *= norm;
        ay *= norm;
        az *= norm;

        // Estimated direction of gravity
        double vx = 2.0 * (q1 * q3 - q0 * q2);
        double vy = 2.0 * (q0 * q1 + q2 * q3);
        double vz = q0 * q0 - q1 * q1 - q2 * q2 + q3 * q3;

        // Error is cross product between estimated direction and measured direction of gravity
        double ex = (ay * vz - az * vy);
        double ey = (az * vx - ax * vz);
        double ez = (ax * vy - ay * vx);

        // Integral feedback is disabled, so the integral error is kept at zero
        mIntError[0] = 0;
        mIntError[1] = 0;
        mIntError[2] = 0;

        // Apply feedback terms
        gx = gx + mKp * ex + mKi * mIntError[0];
        gy = gy + mKp * ey + mKi * mIntError[1];
        gz = gz + mKp * ez + mKi * mIntError[2];

        // Compute rate of change of quaternion
        double qDot0 = (-q1 * gx - q2 * gy - q3 * gz) * (0.5 * getSamplePeriod());
        double qDot1 = (q0 * gx + q2 * gz - q3 * gy) * (0.5 * getSamplePeriod());
        double qDot2 = (q0 * gy - q1 * gz + q3 * gx) * (0.5 * getSamplePeriod());
        double qDot3 = (q0 * gz + q1 * gy - q2 * gx) * (0.5 * getSamplePeriod());

        // Integrate to yield quaternion
        q0 += qDot0;
        q1 += qDot1;
        q2 += qDot2;
        q3 += qDot3;

        // normalizeQuaternion
        setQuaternion(new Quaternion(q0, q1, q2, q3).normalize());

    }
}

/*
 * Madgwick gradient-descent orientation filter. Each update reads the stored quaternion,
 * normalises the accelerometer (and, in the nine-argument form, the magnetometer) vector, and
 * takes the gradient of the gap between the directions the quaternion predicts and those measured.
 * The normalised gradient, scaled by mBeta, is subtracted from the gyro-driven quaternion
 * derivative. The result is integrated over one sample period, re-normalised and stored. A
 * zero-length accelerometer or magnetometer vector skips the whole step and leaves the orientation
 * unchanged. The nine-argument form is not part of AHRS, so callers need a MadgwickAHRS reference
 * to use it.
 */
package com.evrono.capture.signalprocessing.ahrs;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

public class MadgwickAHRS extends BaseAHRS {
    public static final String TYPE = "MADGWICK_AHRS";
    /**
     * Weight of the sensor correction; since the gradient is normalised, each sample moves the
     * estimate by at most mBeta times the sample period toward the measured direction, e.g. 0.2 at
     * 100 Hz gives 0.002.
     */
    private double mBeta = 0.2d;

    public MadgwickAHRS(double sampleRate) {
        super(sampleRate);
    }

    public MadgwickAHRS(double sampleRate, double beta) {
        super(sampleRate);
        mBeta = beta;
    }

    /**
     * Gyro rates are integrated against the sample period in seconds, so they must be in radians
     * per second when the rate is in hertz; only the direction of the accelerometer vector
     * matters.
     */
    public void update(double gx,
                          double gy,
                          double gz,
                          double ax,
                          double ay,
                          double az) {

        // All later terms use these pre-update components, so the quaternion is read once here and
        // written only at the end.
        double q0 = getQuaternion().getQ0();
        double q1 = getQuaternion().getQ1();
        double q2 = getQuaternion().getQ2();
        double q3 = getQuaternion().getQ3();

        // Cache frequent used quaternion components
        double _2q0 = 2.0 * q0;
        double _2q1 = 2.0 * q1;
        double _2q2 = 2.0 * q2;
        double _2q3 = 2.0 * q3;
        double _4q0 = 4.0 * q0;
        double _4q1 = 4.0 * q1;
        double _4q2 = 4.0 * q2;
        double _8q1 = 8.0 * q1;
        double _8q2 = 8.0 * q2;

        double q0q0 = q0 * q0;
        double q1q1 = q1 * q1;
        double q2q2 = q2 * q2;
        double q3q3 = q3 * q3;

        // A zero vector has no direction to correct toward, so the step is abandoned before any
        // gyro integration as well.
        double norm = Math.sqrt(ax * ax + ay * ay + az * az);
        if (norm == 0d) {
            Timber.w("All accelerations have value zero. The quaternion was not updated.");
            return;
        }
        norm = 1d/norm;

        ax *= norm;
        ay *= norm;
        az *= norm;

        // Gradient decent algorithm corrective step
        double s0 = _4q0 * q2q2 + _2q2 * ax + _4q0 * q1q1 - _2q1 * ay;
        // Worked case: at the identity quaternion with measured gravity (0, 0, 1), every one of s0
        // to s3 comes out zero, so a level sensor at rest is driven by the gyro term alone.
        double s1 = _4q1 * q3q3 - _2q3 * ax + 4.0 * q0q0 * q1 - _2q0 * ay - _4q1 + _8q1 * q1q1 + _8q1 * q2q2 + _4q1 * az;
        double s2 = 4.0 * q0q0 * q2 + _2q0 * ax + _4q2 * q3q3 - _2q3 * ay - _4q2 + _8q2 * q1q1 + _8q2 * q2q2 + _4q2 * az;
        double s3 = 4.0 * q1q1 * q3 - _2q1 * ax + 4.0 * q2q2 * q3 - _2q2 * ay;

        // Normalising the gradient makes the correction size equal to mBeta, whatever the size of
        // the error. An estimate that already matches gravity has a zero gradient; 1/0 would make
        // the quaternion NaN for good, so that step stays zero.
        norm = Math.sqrt(s0 * s0 + s1 * s1 + s2 * s2 + s3 * s3);
        norm = norm == 0d ? 0d : 1d/norm;

        s0 *= norm;
        s1 *= norm;
        s2 *= norm;
        s3 *= norm;

        // Compute rate of change of quaternion
        double qDot0 = 0.5 * (-q1 * gx - q2 * gy - q3 * gz) - mBeta * s0;
        // Each derivative is half the quaternion product of q with the pure quaternion (0, gx, gy,
        // gz), minus the beta-weighted correction.
        double qDot1 = 0.5 * (q0 * gx + q2 * gz - q3 * gy) - mBeta * s1;
        double qDot2 = 0.5 * (q0 * gy - q1 * gz + q3 * gx) - mBeta * s2;
        double qDot3 = 0.5 * (q0 * gz + q1 * gy - q2 * gx) - mBeta * s3;

        // Integrate due to time
        q0 += qDot0 * mSamplePeriod;
        // Plain Euler step, so accuracy depends on the sample period being short relative to how
        // fast the orientation turns.
        q1 += qDot1 * mSamplePeriod;
        q2 += qDot2 * mSamplePeriod;
        q3 += qDot3 * mSamplePeriod;

        // The Euler step does not preserve unit length, and the gradient formulas assume a unit
        // quaternion, so the estimate is re-normalised every sample.
        setQuaternion(new Quaternion(q0, q1, q2, q3).normalize());
    }

    /**
     * Same scheme as the six-argument update, with magnetometer residuals added to the gradient so
     * heading is corrected as well as tilt; the magnetometer scale is irrelevant because it is
     * normalised.
     */
    public void update(double gx,
                          double gy,
                          double gz,
                          double ax,
                          double ay,
                          double az,
                          double mx,
                          double my,
                          double mz) {

        double q0 = getQuaternion().getQ0();
        double q1 = getQuaternion().getQ1();
        double q2 = getQuaternion().getQ2();
        double q3 = getQuaternion().getQ3();

        // Cache frequent used quaternion components
        double _2q0 = 2.0 * q0;
        double _2q1 = 2.0 * q1;
        double _2q2 = 2.0 * q2;
        double _2q3 = 2.0 * q3;
        double _2q0q2 = 2.0 * q0 * q2;
        double _2q2q3 = 2.0 * q2 * q3;
        double q0q0 = q0 * q0;
        double q0q1 = q0 * q1;
        double q0q2 = q0 * q2;
        double q0q3 = q0 * q3;
        double q1q1 = q1 * q1;
        double q1q2 = q1 * q2;
        double q1q3 = q1 * q3;
        double q2q2 = q2 * q2;
        double q2q3 = q2 * q3;
        double q3q3 = q3 * q3;

        double norm = Math.sqrt(ax * ax + ay * ay + az * az);
        if (norm == 0d) {
            Timber.w("All accelerations have value zero. The quaternion was not updated.");
            return;
        }
        norm = 1d/norm;

        ax *= norm;
        ay *= norm;
        az *= norm;

        // Normalise magnetometer measurement
        norm = Math.sqrt(mx * mx + my * my + mz * mz);
        // A zero field aborts the step even when the accelerometer passed its own check, so
        // neither correction nor gyro integration is applied.
        if (norm == 0d) {
            Timber.w("All magnetometer values have value zero. The quaternion was not updated.");
            return;
        }
        norm = 1d/norm;

        mx *= norm;
        my *= norm;
        mz *= norm;

        // Reference direction of Earth's magnetic field
        double _2q0mx = 2.0 * q0 * mx;
        double _2q0my = 2.0 * q0 * my;
        double _2q0mz = 2.0 * q0 * mz;
        double _2q1mx = 2.0 * q1 * mx;

        // h0, h1 and _2bz rotate the measured field into the earth frame using the current
        // quaternion; _2bx keeps only its horizontal length, so the reference field has no
        // sideways component and heading error appears in the residuals below.
        double h0 = mx * q0q0 - _2q0my * q3 + _2q0mz * q2 + mx * q1q1 + _2q1 * my * q2 + _2q1 * mz * q3 - mx * q2q2 - mx * q3q3;
        double h1 = _2q0mx * q3 + my * q0q0 - _2q0mz * q1 + _2q1mx * q2 - my * q1q1 + my * q2q2 + _2q2 * mz * q3 - my * q3q3;
        double _2bx = Math.sqrt(h0 * h0 + h1 * h1);
        double _2bz = -_2q0mx * q2 + _2q0my * q1 + mz * q0q0 + _2q1mx * q3 - mz * q1q1 + _2q2 * my * q3 - mz * q2q2 + mz * q3q3;
        double _4bx = 2.0 * _2bx;
        double _4bz = 2.0 * _2bz;

        // Gradient decent algorithm corrective step
        double s0, s1, s2, s3;
        // Each sum combines three gravity residuals, the brackets ending in ax, ay and az, with
        // three field residuals, the brackets ending in mx, my and mz, each being predicted minus
        // measured.
        s0 = -_2q2 * (2.0 * q1q3 - _2q0q2 - ax) + _2q1 * (2.0 * q0q1 + _2q2q3 - ay)
                - _2bz * q2 * (_2bx * (0.5 - q2q2 - q3q3) + _2bz * (q1q3 - q0q2) - mx)
                + (-_2bx * q3 + _2bz * q1) * (_2bx * (q1q2 - q0q3) + _2bz * (q0q1 + q2q3) - my)
                + _2bx * q2 * (_2bx * (q0q2 + q1q3) + _2bz * (0.5 - q1q1 - q2q2) - mz);
        s1 = _2q3 * (2.0 * q1q3 - _2q0q2 - ax) + _2q0 * (2.0 * q0q1 + _2q2q3 - ay)
                - 4.0 * q1 * (1.0 - 2.0 * q1q1 - 2.0 * q2q2 - az)
                + _2bz * q3 * (_2bx * (0.5 - q2q2 - q3q3) + _2bz * (q1q3 - q0q2) - mx)
                + (_2bx * q2 + _2bz * q0) * (_2bx * (q1q2 - q0q3) + _2bz * (q0q1 + q2q3) - my)
                + (_2bx * q3 - _4bz * q1) * (_2bx * (q0q2 + q1q3) + _2bz * (0.5 - q1q1 - q2q2) - mz);
        s2 = -_2q0 * (2.0 * q1q3 - _2q0q2 - ax) + _2q3 * (2.0 * q0q1 + _2q2q3 - ay)
                - 4.0 * q2 * (1.0 - 2.0 * q1q1 - 2.0 * q2q2 - az)
                + (-_4bx * q2 - _2bz * q0) * (_2bx * (0.5 - q2q2 - q3q3) + _2bz * (q1q3 - q0q2) - mx)
                + (_2bx * q1 + _2bz * q3) * (_2bx * (q1q2 - q0q3) + _2bz * (q0q1 + q2q3) - my)
                + (_2bx * q0 - _4bz * q2) * (_2bx * (q0q2 + q1q3) + _2bz * (0.5 - q1q1 - q2q2) - mz);
        s3 = _2q1 * (2.0 * q1q3 - _2q0q2 - ax) + _2q2 * (2.0 * q0q1 + _2q2q3 - ay)
                + (-_4bx * q3 + _2bz * q1) * (_2bx * (0.5 - q2q2 - q3q3) + _2bz * (q1q3 - q0q2) - mx)
                + (-_2bx * q0 + _2bz * q2) * (_2bx * (q1q2 - q0q3) + _2bz * (q0q1 + q2q3) - my)
                + _2bx * q1 * (_2bx * (q0q2 + q1q3) + _2bz * (0.5 - q1q1 - q2q2) - mz);

        norm = Math.sqrt(s0 * s0 + s1 * s1 + s2 * s2 + s3 * s3);
        // Same zero-gradient guard as the six-argument update, keeping a perfect match from
        // producing NaN.
        norm = norm == 0d ? 0d : 1d/norm;

        s0 *= norm;
        s1 *= norm;
        s2 *= norm;
        s3 *= norm;

        // Compute rate of change of quaternion
        double qDot0 = 0.5 * (-q1 * gx - q2 * gy - q3 * gz) - mBeta * s0;
        // Identical gyro and correction combination as the six-argument update; only the gradient
        // differs.
        double qDot1 = 0.5 * (q0 * gx + q2 * gz - q3 * gy) - mBeta * s1;
        double qDot2 = 0.5 * (q0 * gy - q1 * gz + q3 * gx) - mBeta * s2;
        double qDot3 = 0.5 * (q0 * gz + q1 * gy - q2 * gx) - mBeta * s3;

        // Integrate to yield quaternion
        q0 += qDot0 * mSamplePeriod;
        q1 += qDot1 * mSamplePeriod;
        q2 += qDot2 * mSamplePeriod;
        q3 += qDot3 * mSamplePeriod;

        // Re-normalised for the same reason as in the six-argument update before being stored as
        // the new estimate.
        setQuaternion(new Quaternion(q0, q1, q2, q3).normalize());
    }

}

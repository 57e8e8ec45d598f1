package com.evrono.capture.util;

import org.apache.commons.math3.complex.Quaternion;

import timber.log.Timber;

public class QuaternionUtil {

    /**
     * Computes q·v·q*. This is a pure rotation only for a unit quaternion; otherwise the result is
     * also scaled by |q|².
     */
    public static double[] quaterionRotate(double[] vector, Quaternion quaternion) {
        // A wrong length is logged before being thrown.
        if(vector.length != 3) {
            IllegalArgumentException invalidVectorLengthException = new IllegalArgumentException("Vector must be of length 3");
            Timber.e(invalidVectorLengthException);
            throw invalidVectorLengthException;
        }
        // First extend the vector to a pure quaternion with a scalar part of zero
        Quaternion vectorQuaternion = new Quaternion(0, vector);
        // Now rotate the extended vector using quaternion multiplication
        return quaternion.multiply(vectorQuaternion).multiply(quaternion.getConjugate()).getVectorPart();
    }

    /**
     * Returns [roll, pitch, yaw] in degrees. The identity quaternion (1, 0, 0, 0) gives [0, 0, 0].
     */
    public static double[] quaternionToEuler(Quaternion quaternion) {
        // q0=w, q1=x, q2=y, q3=z
        double unit = quaternion.getQ0() * quaternion.getQ0() * 2 - 1 + quaternion.getQ1() * quaternion.getQ1() * 2;
        double xComponent = (quaternion.getQ1() * quaternion.getQ2() - quaternion.getQ0() * quaternion.getQ3()) * 2;
        double yComponent = (quaternion.getQ1() * quaternion.getQ3() + quaternion.getQ0() * quaternion.getQ2()) * 2;

        double qx = quaternion.getQ2() * quaternion.getQ3() + quaternion.getQ0() * quaternion.getQ1();
        double qy = quaternion.getQ0() * quaternion.getQ0() * 2 - 1 + quaternion.getQ3() * quaternion.getQ3() * 2;

        double roll = Math.atan2(qx * 2, qy);
        // atan(y/√(1−y²)) equals asin(y), negated. |y| = 1 gives ±90°, and |y| > 1 from a non-unit
        // quaternion gives NaN.
        double pitch = Math.atan(yComponent / (Math.sqrt(1 - yComponent * yComponent))) * -1;
        double yaw = Math.atan2(xComponent, unit);

        return new double[] { UnitUtil.convertRadiansToDegrees(roll), UnitUtil.convertRadiansToDegrees(pitch),
                UnitUtil.convertRadiansToDegrees(yaw) };
    }

    /**
     * Argument order is w, x, y, z.
     */
    public static double[] quaternionToEuler(double q0, double q1, double q2, double q3) {
        return quaternionToEuler(new Quaternion(q0, q1, q2, q3));
    }

    /**
     * Returns [angle in radians, axis x, y, z]. For example, (cos 45°, sin 45°, 0, 0) gives [π/2,
     * 1, 0, 0].
     */
    public static double[] quaternionToAxisAngle(Quaternion quaternion) {
        double angle;
        double axis_x;
        double axis_y;
        double axis_z;

        // If w>1 acos and sqrt will produce errors, this cant happen if quaternion is normalised
        if (quaternion.getQ0() > 1) {
            quaternion = quaternion.normalize();
        }

        angle = 2 * Math.acos(quaternion.getQ0());
        double x = Math.sqrt(1 - quaternion.getQ0() * quaternion.getQ0()); // assuming quaternion normalised then w is less than 1, so term always positive.
        // Near zero rotation the axis is undefined, so the raw vector part (close to zero) is
        // returned. The identity gives [0, 0, 0, 0].
        if (x < 0.001) { // test to avoid divide by zero

            axis_x = quaternion.getQ1();
            axis_y = quaternion.getQ2();
            axis_z = quaternion.getQ3();
        } else {

            axis_x = quaternion.getQ1() / x; // Normalize axis
            axis_y = quaternion.getQ2() / x; // Normalize axis
            axis_z = quaternion.getQ3() / x; // Normalize axis
        }
        return new double[] {
                angle,
                axis_x,
                axis_y,
                axis_z
        };
    }
}

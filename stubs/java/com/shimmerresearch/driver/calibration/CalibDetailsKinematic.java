// Stand-in for the Shimmer driver (a Bluetooth motion sensor): kinematic (3-axis) calibration.
package com.shimmerresearch.driver.calibration;

/**
 * Offset, per-axis sensitivity and 3x3 alignment of an accelerometer, gyroscope or magnetometer
 * range. The simulated sensor produces calibrated values directly, so its defaults are the
 * identity (no offset, unit sensitivity, aligned axes); the parameters are kept so the checks and
 * resets the app runs before configuring act on real state.
 */
public class CalibDetailsKinematic extends CalibDetails {

    private static final double[] DEFAULT_OFFSET = {0, 0, 0};
    private static final double[] DEFAULT_SENSITIVITY = {1, 1, 1};
    private static final double[] DEFAULT_ALIGNMENT = {1, 0, 0, 0, 1, 0, 0, 0, 1};

    private double[] mOffsetVector;
    private double[] mSensitivity;
    private double[] mAlignmentMatrix;

    public CalibDetailsKinematic(int rangeValue, String rangeString) {
        super(rangeValue, rangeString);
        resetToDefaultParameters();
    }

    /**
     * Valid when all three parts are present and usable: finite values, no zero sensitivity and
     * an alignment matrix that can be inverted.
     */
    public boolean isAllCalibrationValid() {
        if (mOffsetVector == null || mSensitivity == null || mAlignmentMatrix == null
                || mOffsetVector.length != 3 || mSensitivity.length != 3 || mAlignmentMatrix.length != 9) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (!Double.isFinite(mOffsetVector[i]) || !Double.isFinite(mSensitivity[i]) || mSensitivity[i] == 0) {
                return false;
            }
        }
        double[] a = mAlignmentMatrix;
        double determinant = a[0] * (a[4] * a[8] - a[5] * a[7])
                - a[1] * (a[3] * a[8] - a[5] * a[6])
                + a[2] * (a[3] * a[7] - a[4] * a[6]);
        return Double.isFinite(determinant) && determinant != 0;
    }

    public void resetToDefaultParameters() {
        mOffsetVector = DEFAULT_OFFSET.clone();
        mSensitivity = DEFAULT_SENSITIVITY.clone();
        mAlignmentMatrix = DEFAULT_ALIGNMENT.clone();
    }
}

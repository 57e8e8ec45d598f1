// Stand-in for the Shimmer driver (a Bluetooth motion sensor): a sensor reached over Bluetooth.
package com.shimmerresearch.bluetooth;

import static com.shimmerresearch.driver.Configuration.Shimmer3.ObjectClusterSensorName.*;

import com.shimmerresearch.driver.ObjectCluster;
import com.shimmerresearch.driver.ShimmerDevice;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * A sensor on a Bluetooth link: its range settings and how a sample of the movement becomes the
 * {@link ObjectCluster} it streams. Also holds the Handler message ids the manager sends.
 */
public abstract class ShimmerBluetooth extends ShimmerDevice {

    public enum BT_STATE {
        CONNECTING,
        CONNECTED,
        STREAMING,
        DISCONNECTED,
        CONNECTION_LOST
    }

    // Handler messages sent to the app: Message.what, and what Message.obj holds.
    /** obj: a CallbackObject with the new state. */
    public static final int MSG_IDENTIFIER_STATE_CHANGE = 0;
    /** obj: an ObjectCluster, one sample. */
    public static final int MSG_IDENTIFIER_DATA_PACKET = 2;
    /** obj: a BluetoothProgressReportPerCmd; a batch ends with the one that reports 1 remaining. */
    public static final int MSG_IDENTIFIER_PROGRESS_REPORT_PER_CMD = 14;
    /** No obj; the text is in getData() under {@link #TOAST}. */
    public static final int MSG_IDENTIFIER_TOAST = 999;
    public static final String TOAST = "toast";

    private static final double GRAVITY = 9.81;
    private static final double LN_ACCEL_LIMIT = 2 * GRAVITY;
    private static final double[] WR_ACCEL_LIMITS = {2 * GRAVITY, 4 * GRAVITY, 8 * GRAVITY, 16 * GRAVITY};
    private static final double[] GYRO_LIMITS = {250, 500, 1000, 2000};

    protected ShimmerBluetooth(String macAddress) {
        super(macAddress);
    }

    /** Wide-range accelerometer range: 0 to 3 for +/- 2, 4, 8, 16 g; other values are ignored. */
    public void setAccelRange(int range) {
        if (range >= 0 && range < WR_ACCEL_RANGES.length) {
            mWrAccelRange = range;
        } else {
            Timber.w("No wide range accel range %d", range);
        }
    }

    /** Gyroscope range: 0 to 3 for +/- 250, 500, 1000, 2000 deg/s; other values are ignored. */
    public void setGyroRange(int range) {
        if (range >= 0 && range < GYRO_RANGES.length) {
            mGyroRange = range;
        } else {
            Timber.w("No gyro range %d", range);
        }
    }

    /** Magnetometer range: 1 to 7; other values are ignored. */
    public void setLSM303MagRange(int range) {
        if (range >= 1 && range <= MAG_RANGES.length) {
            mMagRange = range;
        } else {
            Timber.w("No mag range %d", range);
        }
    }

    public void enablePCTimeStamps(boolean enable) {
        mPcTimeStamps = enable;
    }

    public void enableArraysDataStructure(boolean enable) {
        mArraysDataStructure = enable;
    }

    /** The simulated link cannot drop, so there is nothing to watch; the request is only logged. */
    public void startTimerCheckIfAlive() {
        Timber.d("Checking %s is alive", mMacAddress);
    }

    /**
     * The sample the sensor sends for a moment of the movement. {@code motion} holds, in order, the
     * low-noise accel, wide-range accel, gyro and mag x/y/z (m/s², m/s², deg/s, local flux). Only
     * enabled sensors are included, each clipped to what its range can measure (the low-noise
     * accelerometer is fixed at +/- 2 g).
     */
    public ObjectCluster buildObjectCluster(double timeMs, double[] motion) {
        Map<String, Double> values = new HashMap<>();
        values.put(TIMESTAMP, timeMs);
        if (mEnabledSensors.contains(SENSOR_ACCEL_LN)) {
            putAxes(values, ACCEL_LN_X, ACCEL_LN_Y, ACCEL_LN_Z, motion, 0, LN_ACCEL_LIMIT);
        }
        if (mEnabledSensors.contains(SENSOR_ACCEL_WR)) {
            putAxes(values, ACCEL_WR_X, ACCEL_WR_Y, ACCEL_WR_Z, motion, 3, WR_ACCEL_LIMITS[mWrAccelRange]);
        }
        if (mEnabledSensors.contains(SENSOR_GYRO)) {
            putAxes(values, GYRO_X, GYRO_Y, GYRO_Z, motion, 6, GYRO_LIMITS[mGyroRange]);
        }
        if (mEnabledSensors.contains(SENSOR_MAG)) {
            putAxes(values, MAG_X, MAG_Y, MAG_Z, motion, 9, Double.MAX_VALUE);
        }
        return new ObjectCluster(mMacAddress, BT_STATE.STREAMING, values);
    }

    private static void putAxes(Map<String, Double> values, String x, String y, String z,
                                double[] motion, int from, double limit) {
        values.put(x, Math.max(-limit, Math.min(limit, motion[from])));
        values.put(y, Math.max(-limit, Math.min(limit, motion[from + 1])));
        values.put(z, Math.max(-limit, Math.min(limit, motion[from + 2])));
    }
}

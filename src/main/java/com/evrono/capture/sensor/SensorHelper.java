/*
 * Shared sensor vocabulary: connection states with display text, channel names with fixed slots in
 * a per-sample double array, sensor labels, range and rate constants, and preset
 * SensorConfiguration objects. ShimmerMessageHandler writes each sample into a 20-slot array
 * through the _INDEX constants, so names and indices must stay aligned and within that length.
 * Each preset combines enabled sensor ids, ranges, a sampling rate and an optional orientation
 * filter type matching the strings computeOrientation accepts.
 */
package com.evrono.capture.sensor;

import androidx.annotation.NonNull;

public class SensorHelper {

    public enum State {
        DISCONNECTED("Disconnected"),
        SEARCHING("Searching"),
        CONNECTING("Connecting"),
        CONNECTED("Connected"),
        READY("Ready"),
        CONFIGURING("Configuring"),
        STREAMING("Streaming"),
        NOT_FOUND("Not Found");

        private final String message;

        State(@NonNull String message) {
            this.message = message;
        }

        /**
         * Returns the display text instead of the constant name, e.g. "Not Found" for NOT_FOUND.
         */
        public String toString() {
            return message;
        }
    }

    // CHANNELS
    public static final String TIMESTAMP = "TIMESTAMP";
    public static final String ACCEL_WR_X = "ACCEL_WR_X";
    public static final String ACCEL_WR_Y = "ACCEL_WR_Y";
    public static final String ACCEL_WR_Z = "ACCEL_WR_Z";
    public static final String ACCEL_WR_MAG = "ACCEL_WR_MAG";
    public static final String ACCEL_LN_X = "ACCEL_LN_X";
    public static final String ACCEL_LN_Y = "ACCEL_LN_Y";
    public static final String ACCEL_LN_Z = "ACCEL_LN_Z";
    public static final String ACCEL_LN_MAG = "ACCEL_LN_MAG";
    public static final String GYRO_X = "GYRO_X";
    public static final String GYRO_Y = "GYRO_Y";
    public static final String GYRO_Z = "GYRO_Z";
    public static final String GYRO_MAG = "GYRO_MAG";
    public static final String MAG_X = "MAG_X";
    public static final String MAG_Y = "MAG_Y";
    public static final String MAG_Z = "MAG_Z";
    public static final String QUATERNION_0 = "QUATERNION_0";
    public static final String QUATERNION_1 = "QUATERNION_1";
    public static final String QUATERNION_2 = "QUATERNION_2";
    public static final String QUATERNION_3 = "QUATERNION_3";

    /**
     * Indices run 0 to 19 without gaps, matching the array length of 20 in generateArray; a new
     * channel needs both a new index and a larger array.
     */
    public static final int TIMESTAMP_INDEX = 0;
    public static final int ACCEL_WR_X_INDEX = 1;
    public static final int ACCEL_WR_Y_INDEX = 2;
    public static final int ACCEL_WR_Z_INDEX = 3;
    public static final int ACCEL_WR_MAG_INDEX = 4;
    public static final int ACCEL_LN_X_INDEX = 5;
    public static final int ACCEL_LN_Y_INDEX = 6;
    public static final int ACCEL_LN_Z_INDEX = 7;
    public static final int ACCEL_LN_MAG_INDEX = 8;
    public static final int GYRO_X_INDEX = 9;
    public static final int GYRO_Y_INDEX = 10;
    public static final int GYRO_Z_INDEX = 11;
    public static final int GYRO_MAG_INDEX = 12;
    public static final int MAG_X_INDEX = 13;
    public static final int MAG_Y_INDEX = 14;
    public static final int MAG_Z_INDEX = 15;
    public static final int QUATERNION_0_INDEX = 16;
    public static final int QUATERNION_1_INDEX = 17;
    public static final int QUATERNION_2_INDEX = 18;
    public static final int QUATERNION_3_INDEX = 19;

    // SENSORS
    public static final String SENSOR_ACCEL_WR = "Wide Range Accel";
    /**
     * Readable labels only; the presets below identify sensors by numeric id instead.
     */
    public static final String SENSOR_ACCEL_LN = "Low Noise Accel";
    public static final String SENSOR_GYRO = "Gyroscope";
    public static final String SENSOR_MAG = "Magnetometer";

    // RANGES
    private static final String ACCEL_RANGE_2G = "2g";
    /**
     * Accelerometer ranges are strings while gyroscope ranges are integers, matching the String
     * and Integer fields of SensorConfiguration.
     */
    private static final String ACCEL_RANGE_4G = "4g";
    private static final String ACCEL_RANGE_8G = "8g";
    private static final String ACCEL_RANGE_16G = "16g";
    /**
     * Gyroscope ranges are small integer codes, not degrees-per-second values; e.g.
     * GYRO_RANGE_2000_DPS is 3.
     */
    private static final int GYRO_RANGE_250_DPS = 0;
    private static final int GYRO_RANGE_500_DPS = 1;
    private static final int GYRO_RANGE_1000_DPS = 2;
    private static final int GYRO_RANGE_2000_DPS = 3;

    // FREQUENCY
    public static final double FREQUENCY_1024 = 1024.0;
    public static final double FREQUENCY_512 = 512.0;
    public static final double FREQUENCY_202_4 = 202.4;
    public static final double FREQUENCY_102_4 = 102.4;
    public static final double FREQUENCY_51_2 = 51.2;

    // CONFIGURATIONS
    // Sensor ids: 31 wide range accel, 30 gyroscope, 2 low noise accel
    public static SensorConfiguration CONFIG_1024_WR =
            new SensorConfiguration(new int[] { 31 },
                                    ACCEL_RANGE_16G,
                                    null,
                                    null,
                                    FREQUENCY_1024,
                                    null);
    /**
     * Adds the gyroscope at range code 3 to the 16g wide range accelerometer, at half the rate of
     * the preset above, with no filter type.
     */
    public static SensorConfiguration CONFIG_512_WR_GYRO =
            new SensorConfiguration(new int[] { 31, 30 },
                                    ACCEL_RANGE_16G,
                                    GYRO_RANGE_2000_DPS,
                                    null,
                                    FREQUENCY_512,
                                    null);
    /**
     * Same as CONFIG_512_WR_GYRO except for the Mahony filter type.
     */
    public static SensorConfiguration CONFIG_512_WR_GYRO_MAHONY =
            new SensorConfiguration(new int[] { 31, 30 },
                                    ACCEL_RANGE_16G,
                                    GYRO_RANGE_2000_DPS,
                                    null,
                                    FREQUENCY_512,
                                    "MAHONY_AHRS");
    /**
     * Adds the low noise accelerometer (id 2); the handler prefers its axes for orientation
     * whenever they are not NaN and passes them unfiltered.
     */
    public static SensorConfiguration CONFIG_202_4_WR_LN_GYRO =
            new SensorConfiguration(new int[] { 2, 30, 31 },
                                    ACCEL_RANGE_16G,
                                    GYRO_RANGE_500_DPS,
                                    null,
                                    FREQUENCY_202_4,
                                    "MADGWICK_AHRS");
    /**
     * Same sensors and rate as the preset above, with the Mahony filter type.
     */
    public static SensorConfiguration CONFIG_202_4_WR_LN_GYRO_MAHONY =
            new SensorConfiguration(new int[] { 2, 30, 31 },
                                    ACCEL_RANGE_16G,
                                    GYRO_RANGE_500_DPS,
                                    null,
                                    FREQUENCY_202_4,
                                    "MAHONY_AHRS");
    /**
     * Leaves out the wide range accelerometer, so accelRange is null.
     */
    public static SensorConfiguration CONFIG_102_4_LN_GYRO =
            new SensorConfiguration(new int[] { 2, 30 },
                                    null,
                                    GYRO_RANGE_500_DPS,
                                    null,
                                    FREQUENCY_102_4,
                                    "MAHONY_AHRS");
    /**
     * Every range and the filter type are null; a null type must not reach computeOrientation,
     * since a switch on a null String throws NullPointerException.
     */
    public static SensorConfiguration CONFIG_NONE =
            new SensorConfiguration(new int[] {}, // None
                                    null,
                                    null,
                                    null,
                                    FREQUENCY_51_2, // Min frequency
                                    null);
}

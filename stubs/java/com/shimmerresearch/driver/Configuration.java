// Stand-in for the Shimmer driver (a Bluetooth motion sensor): configuration constants the app names.
package com.shimmerresearch.driver;

/**
 * Names shared by the simulated sensor and its callers: the channel names an {@link ObjectCluster}
 * carries and the link a configuration is assembled for.
 */
public final class Configuration {

    private Configuration() {}

    /** The link a configuration is written over; the simulated sensor only speaks Bluetooth. */
    public enum COMMUNICATION_TYPE {
        BLUETOOTH
    }

    public static final class Shimmer3 {

        private Shimmer3() {}

        /** Channel names of the calibrated values in each streamed {@link ObjectCluster}. */
        public static final class ObjectClusterSensorName {

            private ObjectClusterSensorName() {}

            public static final String TIMESTAMP = "Timestamp";
            public static final String ACCEL_LN_X = "Accel_LN_X";
            public static final String ACCEL_LN_Y = "Accel_LN_Y";
            public static final String ACCEL_LN_Z = "Accel_LN_Z";
            public static final String ACCEL_WR_X = "Accel_WR_X";
            public static final String ACCEL_WR_Y = "Accel_WR_Y";
            public static final String ACCEL_WR_Z = "Accel_WR_Z";
            public static final String GYRO_X = "Gyro_X";
            public static final String GYRO_Y = "Gyro_Y";
            public static final String GYRO_Z = "Gyro_Z";
            public static final String MAG_X = "Mag_X";
            public static final String MAG_Y = "Mag_Y";
            public static final String MAG_Z = "Mag_Z";
        }
    }
}

// Stand-in for the Shimmer driver (a Bluetooth motion sensor): one chip of the sensor.
package com.shimmerresearch.sensors;

import com.shimmerresearch.driver.calibration.CalibDetails;
import com.shimmerresearch.driver.calibration.CalibDetailsKinematic;

import java.util.Map;
import java.util.TreeMap;

/**
 * A chip on the sensor board and the calibrations of the sensors it carries. The calibrations are
 * the device's own objects, so a reset through here changes the device.
 */
public class AbstractSensor {

    /** The chips callers ask for; the LSM303 carries the wide-range accelerometer and the magnetometer. */
    public enum SENSORS {
        LSM303
    }

    private final SENSORS mSensorType;
    private final Map<Integer, TreeMap<Integer, CalibDetailsKinematic>> mCalibrations;

    public AbstractSensor(SENSORS sensorType, Map<Integer, TreeMap<Integer, CalibDetailsKinematic>> calibrations) {
        mSensorType = sensorType;
        mCalibrations = calibrations;
    }

    /** The calibration of the given sensor at the given range setting, or null if it has none. */
    public CalibDetails getCalibForSensor(int sensorId, int range) {
        TreeMap<Integer, CalibDetailsKinematic> calibs = mCalibrations.get(sensorId);
        return calibs == null ? null : calibs.get(range);
    }
}

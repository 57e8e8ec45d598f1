// Stand-in for the Shimmer driver (a Bluetooth motion sensor): the sensor's settings and state.
package com.shimmerresearch.driver;

import com.shimmerresearch.driver.calibration.CalibDetailsKinematic;
import com.shimmerresearch.driverUtilities.ConfigOptionDetails;
import com.shimmerresearch.driverUtilities.ConfigOptionDetailsSensor;
import com.shimmerresearch.driverUtilities.ShimmerBattStatusDetails;
import com.shimmerresearch.sensors.AbstractSensor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The settings a sensor holds (enabled sensors, sampling rate, ranges, calibration) and its
 * battery. Settings are changed on a {@link #deepClone()} and take effect on the connected device
 * once the manager has written them.
 */
public abstract class ShimmerDevice implements Serializable {

    // Sensor ids, as callers pass them to setSensorEnabledState.
    protected static final int SENSOR_ACCEL_LN = 2;
    protected static final int SENSOR_GYRO = 30;
    protected static final int SENSOR_ACCEL_WR = 31;
    protected static final int SENSOR_MAG = 32;

    protected static final String[] WR_ACCEL_RANGES = {"+/- 2g", "+/- 4g", "+/- 8g", "+/- 16g"};
    protected static final String[] GYRO_RANGES = {"+/- 250dps", "+/- 500dps", "+/- 1000dps", "+/- 2000dps"};
    /** Magnetometer ranges in gauss; their setting values start at 1. */
    protected static final String[] MAG_RANGES = {"+/- 1.3Ga", "+/- 1.9Ga", "+/- 2.5Ga", "+/- 4.0Ga",
            "+/- 4.7Ga", "+/- 5.6Ga", "+/- 8.1Ga"};

    /** Sampling rates are whole divisions of the sensor's 32768 Hz clock. */
    private static final double CLOCK_HZ = 32768.0;
    /** A full battery lasts about ten hours on a Bluetooth link. */
    private static final double DRAIN_PERCENT_PER_HOUR = 10.0;

    protected final String mMacAddress;
    protected final TreeSet<Integer> mEnabledSensors = new TreeSet<>();
    protected double mSamplingRate = CLOCK_HZ / 640;
    protected int mWrAccelRange = 0;
    protected int mGyroRange = 0;
    protected int mMagRange = 1;
    protected boolean mPcTimeStamps = false;
    protected boolean mArraysDataStructure = false;
    protected TreeMap<Integer, TreeMap<Integer, CalibDetailsKinematic>> mCalibrations = new TreeMap<>();
    private final Map<String, ConfigOptionDetails> mConfigOptions = new HashMap<>();
    private List<String> mConfigCommands = Collections.emptyList();

    private double mChargeAtConnect = 100.0;
    /** System.nanoTime() when the link came up, or 0 while there is none; not part of a clone. */
    private transient long mConnectedSinceNanos;
    protected transient volatile boolean mStreaming;

    protected ShimmerDevice(String macAddress) {
        mMacAddress = macAddress;
        mCalibrations.put(SENSOR_ACCEL_LN, calibrations(new String[] {"+/- 2g"}, 0));
        mCalibrations.put(SENSOR_ACCEL_WR, calibrations(WR_ACCEL_RANGES, 0));
        mCalibrations.put(SENSOR_GYRO, calibrations(GYRO_RANGES, 0));
        mCalibrations.put(SENSOR_MAG, calibrations(MAG_RANGES, 1));
        mConfigOptions.put("Wide Range Accel Range",
                new ConfigOptionDetailsSensor(WR_ACCEL_RANGES, new Integer[] {0, 1, 2, 3}));
    }

    private static TreeMap<Integer, CalibDetailsKinematic> calibrations(String[] labels, int firstValue) {
        TreeMap<Integer, CalibDetailsKinematic> calibs = new TreeMap<>();
        for (int i = 0; i < labels.length; i++) {
            calibs.put(firstValue + i, new CalibDetailsKinematic(firstValue + i, labels[i]));
        }
        return calibs;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    /** A full copy of the settings, not connected and not streaming. */
    public ShimmerDevice deepClone() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(this);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (ShimmerDevice) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not copy the device settings", e);
        }
    }

    public void disableAllSensors() {
        mEnabledSensors.clear();
    }

    /** Returns false, changing nothing, for an id the sensor does not have. */
    public boolean setSensorEnabledState(int sensorId, boolean enabled) {
        if (!mCalibrations.containsKey(sensorId)) {
            return false;
        }
        if (enabled) {
            mEnabledSensors.add(sensorId);
        } else {
            mEnabledSensors.remove(sensorId);
        }
        return true;
    }

    /** Takes the nearest rate the sensor's clock can divide down to, e.g. 202.4 becomes 202.27. */
    public void setShimmerAndSensorsSamplingRate(double samplingRate) {
        long divider = Math.max(1, Math.round(CLOCK_HZ / samplingRate));
        mSamplingRate = CLOCK_HZ / divider;
    }

    public double getSamplingRateShimmer() {
        return mSamplingRate;
    }

    public boolean isStreaming() {
        return mStreaming;
    }

    public Map<String, ConfigOptionDetails> getConfigOptionsMap() {
        return mConfigOptions;
    }

    /** The chip with its sensors' calibrations, or null for a chip the sensor does not have. */
    public AbstractSensor getSensorClass(AbstractSensor.SENSORS sensor) {
        if (sensor != AbstractSensor.SENSORS.LSM303) {
            return null;
        }
        Map<Integer, TreeMap<Integer, CalibDetailsKinematic>> chip = new HashMap<>();
        chip.put(SENSOR_ACCEL_WR, mCalibrations.get(SENSOR_ACCEL_WR));
        chip.put(SENSOR_MAG, mCalibrations.get(SENSOR_MAG));
        return new AbstractSensor(sensor, chip);
    }

    /** Sensor id to range setting to calibration; the device's own objects. */
    public TreeMap<Integer, TreeMap<Integer, CalibDetailsKinematic>> getMapOfSensorCalibrationAllKinematic() {
        return mCalibrations;
    }

    /** The charge left: drains while a link is up, from full when the sensor was first seen. */
    public ShimmerBattStatusDetails getBattStatusDetails() {
        return new ShimmerBattStatusDetails(currentCharge());
    }

    private double currentCharge() {
        if (mConnectedSinceNanos == 0) {
            return mChargeAtConnect;
        }
        double hours = (System.nanoTime() - mConnectedSinceNanos) / 3.6e12;
        return Math.max(0.0, mChargeAtConnect - hours * DRAIN_PERCENT_PER_HOUR);
    }

    /** Called by the manager when the link comes up. */
    public void onConnected() {
        mConnectedSinceNanos = System.nanoTime();
    }

    /** Called by the manager when the link goes down; the charge left is kept. */
    public void onDisconnected() {
        mChargeAtConnect = currentCharge();
        mConnectedSinceNanos = 0;
        mStreaming = false;
    }

    public void setStreaming(boolean streaming) {
        mStreaming = streaming;
    }

    /**
     * Turns the current settings into the commands that write them to the sensor (see
     * AssembleShimmerConfig); the manager sends them one by one.
     */
    public void generateConfigCommands() {
        List<String> commands = new ArrayList<>();
        commands.add("SET_SAMPLING_RATE " + mSamplingRate);
        commands.add("SET_ENABLED_SENSORS " + mEnabledSensors);
        commands.add("SET_WR_ACCEL_RANGE " + mWrAccelRange);
        commands.add("SET_GYRO_RANGE " + mGyroRange);
        commands.add("SET_MAG_RANGE " + mMagRange);
        mConfigCommands = Collections.unmodifiableList(commands);
    }

    public List<String> getConfigCommands() {
        return mConfigCommands;
    }

    /** Takes over the settings of a configured copy once they are written; calibration only if it was written too. */
    public void applyConfiguration(ShimmerDevice written, boolean withCalibration) {
        mEnabledSensors.clear();
        mEnabledSensors.addAll(written.mEnabledSensors);
        mSamplingRate = written.mSamplingRate;
        mWrAccelRange = written.mWrAccelRange;
        mGyroRange = written.mGyroRange;
        mMagRange = written.mMagRange;
        mPcTimeStamps = written.mPcTimeStamps;
        mArraysDataStructure = written.mArraysDataStructure;
        mConfigCommands = written.mConfigCommands;
        if (withCalibration) {
            mCalibrations = written.mCalibrations;
        }
    }
}

package com.evrono.capture.sensor;

/**
 * Immutable values for one sensor setup; the only instances built in this package are the presets
 * in SensorHelper.
 */
public class SensorConfiguration {

    /**
     * Stored and returned as the same array, so changing its contents changes the shared preset.
     */
    private final int[] mEnabledSensors;
    /**
     * A range label such as "16g", or null when the preset leaves it unset.
     */
    private final String mAccelRange;
    /**
     * A range code from 0 to 3 as defined in SensorHelper, not degrees per second; null when
     * unset.
     */
    private final Integer mGyroRange;
    private final Integer mMagRange;
    private final double mSamplingRate;
    /**
     * Must be null, "MAHONY_AHRS" or "MADGWICK_AHRS"; ShimmerMessageHandler.computeOrientation
     * accepts only the last two and throws on anything else.
     */
    private final String mAhrsType;

    /**
     * Container for the sensor configurations that includes
     * the enabled sensors, sampling rate and values for the range of each
     * sensor
     *
     * @param enabledSensors ids of the sensors to enable
     * @param accelRange Range for the WR Accelerometer
     */
    SensorConfiguration(int[] enabledSensors,
                        String accelRange,
                        Integer gyroRange,
                        Integer magRange,
                        double samplingRate,
                        String ahrsType) {

        this.mEnabledSensors = enabledSensors;
        this.mAccelRange = accelRange;
        this.mGyroRange = gyroRange;
        this.mMagRange = magRange;
        this.mSamplingRate = samplingRate;
        this.mAhrsType = ahrsType;
    }

    public int[] getEnabledSensors() { return mEnabledSensors; }

    public String getAccelRange() {
        return mAccelRange;
    }

    public Integer getGyroRange() {
        return mGyroRange;
    }

    public Integer getMagRange() {
        return mMagRange;
    }

    public double getSamplingRate() {
        return mSamplingRate;
    }

    public String getAhrsType() {
        return mAhrsType;
    }
}

// Stand-in for the Shimmer driver (a Bluetooth motion sensor): one streamed sample.
package com.shimmerresearch.driver;

import com.shimmerresearch.bluetooth.ShimmerBluetooth;
import com.shimmerresearch.driverUtilities.ChannelDetails;

import java.util.Collections;
import java.util.Map;

/**
 * One sample from the sensor: the calibrated value of every enabled channel, keyed by the names in
 * {@link Configuration.Shimmer3.ObjectClusterSensorName}.
 */
public class ObjectCluster {

    /** State of the sensor when the sample was taken. */
    public ShimmerBluetooth.BT_STATE mState;

    private final String mMacAddress;
    private final Map<String, Double> mCalibratedValues;

    public ObjectCluster(String macAddress, ShimmerBluetooth.BT_STATE state, Map<String, Double> calibratedValues) {
        mMacAddress = macAddress;
        mState = state;
        mCalibratedValues = Collections.unmodifiableMap(calibratedValues);
    }

    /**
     * The value of a channel in the given format. A channel the sensor does not stream (its sensor
     * is disabled), or any format other than CAL, gives NaN.
     */
    public double getFormatClusterValue(String channelName, String format) {
        if (!ChannelDetails.CHANNEL_TYPE.CAL.toString().equals(format)) {
            return Double.NaN;
        }
        Double value = mCalibratedValues.get(channelName);
        return value == null ? Double.NaN : value;
    }
}

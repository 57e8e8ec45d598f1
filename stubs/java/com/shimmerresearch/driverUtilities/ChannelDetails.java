// Stand-in for the Shimmer driver (a Bluetooth motion sensor): channel formats.
package com.shimmerresearch.driverUtilities;

public final class ChannelDetails {

    private ChannelDetails() {}

    /**
     * Format of a channel value. The simulated sensor streams calibrated values only; its
     * toString() ("CAL") is the key callers pass to ObjectCluster.getFormatClusterValue.
     */
    public enum CHANNEL_TYPE {
        CAL
    }
}

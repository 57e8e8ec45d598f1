// Stand-in for the Shimmer Android driver (a Bluetooth motion sensor): the Shimmer3 device.
package com.shimmerresearch.android;

import com.shimmerresearch.bluetooth.ShimmerBluetooth;

/** A Shimmer3 sensor as the Android manager hands it out. */
public class Shimmer extends ShimmerBluetooth {

    public Shimmer(String macAddress) {
        super(macAddress);
    }
}

// Stand-in for the Shimmer driver (a Bluetooth motion sensor): builds the configuration to write.
package com.shimmerresearch.driverUtilities;

import com.shimmerresearch.driver.Configuration;
import com.shimmerresearch.driver.ShimmerDevice;

import timber.log.Timber;

public final class AssembleShimmerConfig {

    private AssembleShimmerConfig() {}

    /**
     * Turns the device's current settings into the commands the manager writes when it is given
     * the device; call it after the last setting is made.
     */
    public static void generateSingleShimmerConfig(ShimmerDevice device, Configuration.COMMUNICATION_TYPE type) {
        device.generateConfigCommands();
        Timber.d("Configuration for %s over %s: %s", device.getMacAddress(), type, device.getConfigCommands());
    }
}

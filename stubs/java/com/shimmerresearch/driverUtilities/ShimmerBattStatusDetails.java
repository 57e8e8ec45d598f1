// Stand-in for the Shimmer driver (a Bluetooth motion sensor): battery status.
package com.shimmerresearch.driverUtilities;

/** A battery reading of the sensor. */
public class ShimmerBattStatusDetails {

    private final double mEstimatedChargePercentage;

    public ShimmerBattStatusDetails(double estimatedChargePercentage) {
        mEstimatedChargePercentage = estimatedChargePercentage;
    }

    public double getEstimatedChargePercentage() {
        return mEstimatedChargePercentage;
    }
}

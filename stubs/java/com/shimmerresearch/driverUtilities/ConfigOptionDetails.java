// Stand-in for the Shimmer driver (a Bluetooth motion sensor): the choices of one setting.
package com.shimmerresearch.driverUtilities;

import java.io.Serializable;

/** The values a setting can take: labels for a user and, at the same index, what is written to the sensor. */
public class ConfigOptionDetails implements Serializable {

    public final String[] mGuiValues;
    public final Integer[] mConfigValues;

    public ConfigOptionDetails(String[] guiValues, Integer[] configValues) {
        mGuiValues = guiValues;
        mConfigValues = configValues;
    }
}

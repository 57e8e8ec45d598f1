// Stand-in for the Shimmer driver (a Bluetooth motion sensor): the choices of a sensor setting.
package com.shimmerresearch.driverUtilities;

/** Choices of a setting that belongs to one of the sensor's chips (e.g. a range). */
public class ConfigOptionDetailsSensor extends ConfigOptionDetails {

    public ConfigOptionDetailsSensor(String[] guiValues, Integer[] configValues) {
        super(guiValues, configValues);
    }
}

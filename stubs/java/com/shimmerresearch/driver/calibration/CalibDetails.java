// Stand-in for the Shimmer driver (a Bluetooth motion sensor): calibration of one sensor range.
package com.shimmerresearch.driver.calibration;

import java.io.Serializable;

/** Calibration held for one range of one sensor. */
public abstract class CalibDetails implements Serializable {

    /** The range's setting value, as written to the sensor. */
    public final int mRangeValue;
    /** The range's label, e.g. "+/- 16g". */
    public final String mRangeString;

    protected CalibDetails(int rangeValue, String rangeString) {
        mRangeValue = rangeValue;
        mRangeString = rangeString;
    }
}

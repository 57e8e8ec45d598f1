package com.evrono.capture.signalprocessing.model;

/**
 * One sample picked out of a signal: its position in the list and its value. The index is
 * mutable because processors search sub-lists and then shift the index back to the full list.
 * Equality is identity, so a point can be removed from a list even if another has the same values.
 */
public class DataPoint {

    private int mIndex;
    private final double mValue;

    public DataPoint(int index, double value) {
        mIndex = index;
        mValue = value;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public double getValue() {
        return mValue;
    }
}

// Stand-in for MPAndroidChart (a chart renderer): one point of a data set.
package com.github.mikephil.charting.data;

/** A point at (x, y). */
public class Entry extends BaseEntry {

    private final float mX;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        super(y, data);
        mX = x;
    }

    public float getX() {
        return mX;
    }
}

// Stand-in for MPAndroidChart (a chart renderer): a value with optional attached data.
package com.github.mikephil.charting.data;

public abstract class BaseEntry {

    private final float mY;
    private final Object mData;

    protected BaseEntry(float y, Object data) {
        mY = y;
        mData = data;
    }

    public float getY() {
        return mY;
    }
}

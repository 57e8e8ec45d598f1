// Stand-in for MPAndroidChart (a chart renderer): a horizontal marker line at a value.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A line across the chart at one value of an axis. */
public class LimitLine extends ComponentBase {

    private final float mLimit;
    private int mLineColor = Color.RED;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }
}

// Stand-in for MPAndroidChart (a chart renderer): turns values into label text.
package com.github.mikephil.charting.formatter;

/** Formats axis and data values; callers override {@link #getFormattedValue(float)}. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

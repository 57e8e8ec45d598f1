// Stand-in for MPAndroidChart (a chart renderer): one value on a radar web.
package com.github.mikephil.charting.data;

/** A value on one spoke of the web; the spoke is the entry's position in its data set. */
public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }
}

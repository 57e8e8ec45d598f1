// Stand-in for MPAndroidChart (a chart renderer): the description text of a chart.
package com.github.mikephil.charting.components;

/** The chart's description label; callers only switch it on or off. */
public class Description extends ComponentBase {
}

// Stand-in for MPAndroidChart (a chart renderer): a vertical axis.
package com.github.mikephil.charting.components;

/** A value axis on the left or right; its range gets extra room above and below the data. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    /** Room above the data, in percent of the data's span. */
    private float mSpaceTop = 10f;
    /** Room below the data, in percent of the data's span. */
    private float mSpaceBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float span = Math.abs(dataMax - dataMin);
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - span / 100f * mSpaceBottom;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + span / 100f * mSpaceTop;
        setRange(min, max);
    }
}

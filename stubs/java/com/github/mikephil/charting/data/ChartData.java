// Stand-in for MPAndroidChart (a chart renderer): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;

/**
 * The data sets of a chart. Extremes are taken over the sets that have entries; value styling set
 * here applies to every set.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The most entries in any one set. */
    public int getMaxEntryCount() {
        return mDataSets.stream().mapToInt(IDataSet::getEntryCount).max().orElse(0);
    }

    public float getXMin() {
        return extreme(mDataSets, IDataSet::getXMin, false);
    }

    public float getXMax() {
        return extreme(mDataSets, IDataSet::getXMax, true);
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return extreme(setsOf(axis), IDataSet::getYMin, false);
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return extreme(setsOf(axis), IDataSet::getYMax, true);
    }

    /** The sets drawn against that axis, or all sets when none is. */
    private List<T> setsOf(YAxis.AxisDependency axis) {
        List<T> sets = new ArrayList<>();
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                sets.add(set);
            }
        }
        return sets.isEmpty() ? mDataSets : sets;
    }

    private static <S extends IDataSet<?>> float extreme(List<S> sets, ToDoubleFunction<S> value, boolean max) {
        return (float) sets.stream()
                .filter(set -> set.getEntryCount() > 0)
                .mapToDouble(value)
                .reduce(max ? Math::max : Math::min)
                .orElse(0);
    }

    public void setDrawValues(boolean enabled) {
        mDataSets.forEach(set -> set.setDrawValues(enabled));
    }

    public void setHighlightEnabled(boolean enabled) {
        mDataSets.forEach(set -> set.setHighlightEnabled(enabled));
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mDataSets.forEach(set -> set.setValueFormatter(formatter));
    }

    public void setValueTextColor(int color) {
        mDataSets.forEach(set -> set.setValueTextColor(color));
    }

    public void setValueTextSize(float size) {
        mDataSets.forEach(set -> set.setValueTextSize(size));
    }
}

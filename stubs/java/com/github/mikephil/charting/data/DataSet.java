// Stand-in for MPAndroidChart (a chart renderer): a data set holding its entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries; its extremes are worked out from the entries when asked. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    protected final List<T> mValues;

    protected DataSet(List<T> values, String label) {
        super(label);
        mValues = values == null ? new ArrayList<>() : values;
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public float getXMin() {
        return (float) mValues.stream().mapToDouble(Entry::getX).min().orElse(0);
    }

    @Override
    public float getXMax() {
        return (float) mValues.stream().mapToDouble(Entry::getX).max().orElse(0);
    }

    @Override
    public float getYMin() {
        return (float) mValues.stream().mapToDouble(Entry::getY).min().orElse(0);
    }

    @Override
    public float getYMax() {
        return (float) mValues.stream().mapToDouble(Entry::getY).max().orElse(0);
    }
}

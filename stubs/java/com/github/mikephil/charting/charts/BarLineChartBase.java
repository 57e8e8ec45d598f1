// Stand-in for MPAndroidChart (a chart renderer): the base of charts drawn against x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart with an x axis and left and right y axes. Values are placed through the left axis's
 * {@link Transformer}; limit lines of the left axis are drawn across the content area. Touch
 * gestures are not modelled, so the chart is never zoomed or scrolled: it shows the x range from
 * the axis minimum, at most {@link #setVisibleXRangeMaximum(float)} wide.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    /** Paint of the grid background; the background itself is drawn only by subclasses that want it. */
    protected Paint mGridBackgroundPaint;
    protected boolean mScaleEnabled = true;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    protected void prepareValuePx() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum,
                Math.min(mXAxis.mAxisRange, mVisibleXRangeMaximum), mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Shows at most this much of the x range. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        if (mData != null) {
            prepareValuePx();
        }
    }

    /** The chart is never zoomed (see class doc), so this only lays the values out again. */
    public void fitScreen() {
        if (mData != null) {
            prepareValuePx();
        }
    }

    /** No custom offsets can be set, so this restores the default ones. */
    public void resetViewPortOffsets() {
        calculateOffsets();
        if (mData != null) {
            prepareValuePx();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        boolean limitLinesBehind = mAxisLeft.isDrawLimitLinesBehindDataEnabled();
        if (limitLinesBehind) {
            drawLimitLines(canvas);
        }
        drawData(canvas);
        if (!limitLinesBehind) {
            drawLimitLines(canvas);
        }
        canvas.restoreToCount(save);
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private void drawLimitLines(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1f));
        float[] pts = new float[2];
        for (LimitLine limitLine : mAxisLeft.getLimitLines()) {
            pts[1] = limitLine.getLimit();
            mLeftAxisTransformer.pointValuesToPixel(pts);
            mRenderPaint.setColor(limitLine.getLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mRenderPaint);
        }
    }
}

// Stand-in for MPAndroidChart (a chart renderer): a radar (spider web) chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineRadarDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Draws a web with one spoke per entry and a ring per y-axis label, and each data set as a shape
 * whose corners sit on the spokes at their values (the first spoke points up).
 */
public class RadarChart extends PieRadarChartBase<RadarData> {

    private YAxis mYAxis;
    private float mWebLineWidth = 1.5f;
    private float mWebLineWidthInner = 0.75f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    }

    @Override
    protected void calcMinMax() {
        mYAxis.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mXAxis.calculate(0, mData.getMaxEntryCount() - 1);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Width of the spokes, in dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    /** Width of the rings, in dp. */
    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /** 0 (clear) to 255 (opaque), for spokes and rings. */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /**
     * Only the web and the data shapes are drawn in this stub; MPAndroidChart's radar chart also
     * draws axis labels, entry values and highlights.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int spokes = mData == null ? 0 : mData.getMaxEntryCount();
        if (spokes == 0) {
            return;
        }
        float centreX = (mViewPortHandler.contentLeft() + mViewPortHandler.contentRight()) / 2f;
        float centreY = (mViewPortHandler.contentTop() + mViewPortHandler.contentBottom()) / 2f;
        float radius = Math.min(mViewPortHandler.contentRight() - mViewPortHandler.contentLeft(),
                mViewPortHandler.contentBottom() - mViewPortHandler.contentTop()) / 2f;

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(mWebColor);
        mRenderPaint.setAlpha(mWebAlpha);
        mRenderPaint.setStrokeWidth(dp(mWebLineWidth));
        // Spokes sit at fixed angles here, first one straight up, with no rotation angle or touch
        // turning, unlike MPAndroidChart, where the web turns with the chart's rotation.
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(centreX, centreY, x(centreX, radius, i, spokes), y(centreY, radius, i, spokes), mRenderPaint);
        }
        mRenderPaint.setColor(mWebColorInner);
        mRenderPaint.setAlpha(mWebAlpha);
        mRenderPaint.setStrokeWidth(dp(mWebLineWidthInner));
        // Rings here split the radius evenly by the set label count, whereas MPAndroidChart places
        // each ring at one of the y-axis' computed label values.
        int rings = Math.max(1, mYAxis.getLabelCount() - 1);
        for (int ring = 1; ring <= rings; ring++) {
            canvas.drawPath(shape(centreX, centreY, radius * ring / rings, null, spokes), mRenderPaint);
        }

        for (IRadarDataSet set : mData.getDataSets()) {
            float[] values = new float[set.getEntryCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = (set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) / mYAxis.mAxisRange;
            }
            Path path = shape(centreX, centreY, radius, values, spokes);
            if (set instanceof LineRadarDataSet && ((LineRadarDataSet<?>) set).isDrawFilledEnabled()) {
                LineRadarDataSet<?> filled = (LineRadarDataSet<?>) set;
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(filled.getFillColor());
                mRenderPaint.setAlpha(filled.getFillAlpha());
                canvas.drawPath(path, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStrokeWidth(dp(set instanceof LineRadarDataSet ? ((LineRadarDataSet<?>) set).getLineWidth() : 1f));
            canvas.drawPath(path, mRenderPaint);
        }
    }

    /** A closed shape through the spokes, at {@code fractions} of the radius (all of it when null). */
    private Path shape(float centreX, float centreY, float radius, float[] fractions, int spokes) {
        Path path = new Path();
        int corners = fractions == null ? spokes : fractions.length;
        for (int i = 0; i < corners; i++) {
            float r = fractions == null ? radius : radius * fractions[i];
            if (i == 0) {
                path.moveTo(x(centreX, r, i, spokes), y(centreY, r, i, spokes));
            } else {
                path.lineTo(x(centreX, r, i, spokes), y(centreY, r, i, spokes));
            }
        }
        path.close();
        return path;
    }

    private static float x(float centreX, float r, int spoke, int spokes) {
        return centreX + r * (float) Math.sin(2 * Math.PI * spoke / spokes);
    }

    private static float y(float centreY, float r, int spoke, int spokes) {
        return centreY - r * (float) Math.cos(2 * Math.PI * spoke / spokes);
    }
}

/*
 * A MPAndroidChart line chart that shades the band between exactly two left-axis limit lines in
 * uiBlue underneath the normal drawing. It pads the left-axis range in proportion to the data
 * spread and floors it at zero. Setup disables touch, the right axis, the legend, the description
 * and x grid lines, and adds a short entry animation.
 */
package com.evrono.capture.util.charting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.gms.common.util.CollectionUtils;
import com.evrono.capture.R;

import java.util.List;

public class ProgressLineChart extends LineChart {

    /**
     * Fill paint for the shaded band. It is created in chartSetUp and read in onDraw.
     */
    protected Paint mYAxisSafeZonePaint;

    public ProgressLineChart(Context context) {
        super(context);
    }

    public ProgressLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The base chart's constructors call init, so chartSetUp runs for all three constructors
     * before the first draw.
     */
    @Override
    protected void init() {
        super.init();
        chartSetUp();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first limit line is taken as one edge and the second as the other. With any other
        // count, no band is drawn.
        List<LimitLine> limitLineList = mAxisLeft.getLimitLines();
        if(!CollectionUtils.isEmpty(limitLineList) && limitLineList.size() == 2) {
            float[] pts = new float[4];

            LimitLine topLimitLine = limitLineList.get(0);
            LimitLine bottomLimitLine = limitLineList.get(1);
            pts[1] = topLimitLine.getLimit();
            pts[3] = bottomLimitLine.getLimit();
            // Only the y entries matter; both x entries stay 0, and the band spans the content
            // area horizontally instead.
            mLeftAxisTransformer.pointValuesToPixel(pts);

            canvas.drawRect(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[3], mYAxisSafeZonePaint);

        }
        // Painting the band before the base draw puts the chart's own output on top of it.
        super.onDraw(canvas);

    }

    /**
     * Worked examples of the padding: y 10–11 (diff 1 < 3) pads by 2 to give 8–13; y 10–15 (diff
     * 5) pads by 5 to give 5–20; y 0–100 pads by 30 to give −30–130, and the minimum is then
     * clamped to 0. Only the left axis is recalculated.
     */
    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float min;
        float max;
        float padding;
        float diff = mData.getYMax(YAxis.AxisDependency.LEFT) - mData.getYMin(YAxis.AxisDependency.LEFT);
        if (diff  < 3) {
            padding = diff * 2;
            min = mData.getYMin(YAxis.AxisDependency.LEFT) - padding;
            max = mData.getYMax(YAxis.AxisDependency.LEFT) + padding;
        } else if(diff < 10) {
            padding = diff;
            min = mData.getYMin(YAxis.AxisDependency.LEFT) - padding;
            max = mData.getYMax(YAxis.AxisDependency.LEFT) + padding;
        } else {
            padding = diff * 0.3f;
            min = mData.getYMin(YAxis.AxisDependency.LEFT) - padding;
            max = mData.getYMax(YAxis.AxisDependency.LEFT) + padding;
        }
        // Keeps the axis from going below zero even when the padding would push it there.
        if (min < 0) min = 0;

        getAxisLeft().calculate(min, max);
    }

    public void setTextColour(int colour){
        getAxisLeft().setTextColor(colour);
        getAxisRight().setTextColor(colour);
        getXAxis().setTextColor(colour);
    }

    public void setGridColor(int colour){
        getAxisLeft().setGridColor(colour);
        getAxisRight().setGridColor(colour);
        getXAxis().setGridColor(colour);
    }

    /**
     * Sets the band colour to uiBlue and the grid background paint to white. The x axis steps by 1
     * with half a unit of space at each end.
     */
    private void chartSetUp() {
        mYAxisSafeZonePaint = new Paint();
        mYAxisSafeZonePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mYAxisSafeZonePaint.setColor(getResources().getColor(R.color.uiBlue, null));
        mGridBackgroundPaint.setColor(getResources().getColor(R.color.white, null));
        getXAxis().setDrawGridLines(false);

        getXAxis().setGranularity(1f);
        getXAxis().setSpaceMax(0.5f);
        getXAxis().setSpaceMin(0.5f);

        getAxisLeft().setEnabled(true);
        getAxisRight().setEnabled(false);

        getAxisLeft().setDrawLimitLinesBehindData(true);

        getDescription().setEnabled(false);
        getLegend().setEnabled(false);

        setTouchEnabled(false);

        animateXY(200,200);

    }
}

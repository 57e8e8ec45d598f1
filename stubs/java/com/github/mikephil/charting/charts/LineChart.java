// Stand-in for MPAndroidChart (a chart renderer): a line chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its points, with a dot on each point. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            float[] pts = new float[count * 2];
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                pts[2 * i] = entry.getX();
                pts[2 * i + 1] = entry.getY();
            }
            mLeftAxisTransformer.pointValuesToPixel(pts);

            float lineWidth = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f;
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(lineWidth));
            mRenderPaint.setColor(set.getColor(0));
            for (int i = 1; i < count; i++) {
                canvas.drawLine(pts[2 * i - 2], pts[2 * i - 1], pts[2 * i], pts[2 * i + 1], mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            // Every point gets a plain filled 4 dp dot here, whereas the library draws circles
            // only when the data set has circle drawing enabled, sized by its circle radius.
            for (int i = 0; i < count; i++) {
                mRenderPaint.setColor(set instanceof LineDataSet ? ((LineDataSet) set).getCircleColor(i) : set.getColor(i));
                canvas.drawCircle(pts[2 * i], pts[2 * i + 1], dp(4f), mRenderPaint);
            }
        }
    }
}

// Stand-in for MPAndroidChart (a chart renderer): the base of every chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: holds its data, x axis, legend and description as set, and draws the data in
 * plain shapes (no labels, legend or animation). Every constructor calls {@link #init()}, which
 * subclasses extend to set themselves up.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private static final String NO_DATA_TEXT = "No data";
    /** Room left around the content area for labels, in dp. */
    private static final float OFFSET_DP = 15f;

    protected T mData;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;
    protected boolean mTouchEnabled = true;
    protected Paint mInfoPaint;
    protected Paint mRenderPaint;
    /** Animation asked for; the stand-in draws the end state at once. */
    protected int mAnimationMillisX;
    protected int mAnimationMillisY;
    protected Easing.EasingFunction mAnimationEasing;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.BLACK);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Works out the axis ranges from {@link #mData}, which is set when this is called. */
    protected abstract void calcMinMax();

    /** Lays the values onto the content area after a change of data, size or visible range. */
    protected void prepareValuePx() {
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
            prepareValuePx();
        }
    }

    /** Removes the data; the chart shows the no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    /** Null hides the description. */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        mAnimationMillisX = durationMillisX;
        mAnimationMillisY = durationMillisY;
        mAnimationEasing = easing;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
        if (mData != null) {
            prepareValuePx();
        }
    }

    protected void calculateOffsets() {
        float offset = dp(OFFSET_DP);
        mViewPortHandler.restrainViewPort(offset, offset, offset, offset);
    }

    /** Draws the no-data text when there is no data; subclasses draw the data. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

// Stand-in for BatteryMeterView (a battery icon view): draws the charge level as a plain bar.
package eo.view.batterymeter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline with its terminal, filled in proportion to the charge level (0 to 100). It
 * stands upright when taller than wide, else lies with the terminal on the right. With no level
 * (null) nothing is drawn. Drawn in the theme's primary text colour.
 */
public class BatteryMeterView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer mChargeLevel;

    public BatteryMeterView(Context context) {
        this(context, null);
    }

    public BatteryMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        mPaint.setColor(theme.getColor(0, Color.WHITE));
        theme.recycle();
    }

    /** The level in percent, or null when there is no reading. */
    public void setChargeLevel(Integer chargeLevel) {
        mChargeLevel = chargeLevel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChargeLevel == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        boolean upright = bottom - top > right - left;
        float stroke = Math.max(1f, Math.min(right - left, bottom - top) / 10f);
        float fraction = Math.max(0, Math.min(100, mChargeLevel)) / 100f;

        // The terminal takes a tenth of the long side.
        mPaint.setStyle(Paint.Style.FILL);
        if (upright) {
            float terminal = (bottom - top) / 10f;
            float width = right - left;
            canvas.drawRect(left + width / 3f, top, right - width / 3f, top + terminal, mPaint);
            top += terminal;
        } else {
            float terminal = (right - left) / 10f;
            float height = bottom - top;
            canvas.drawRect(right - terminal, top + height / 3f, right, bottom - height / 3f, mPaint);
            right -= terminal;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        canvas.drawRect(left + stroke / 2, top + stroke / 2, right - stroke / 2, bottom - stroke / 2, mPaint);

        // The fill sits inside the outline with a gap of one stroke.
        mPaint.setStyle(Paint.Style.FILL);
        float inLeft = left + 2 * stroke;
        float inTop = top + 2 * stroke;
        float inRight = right - 2 * stroke;
        float inBottom = bottom - 2 * stroke;
        if (upright) {
            canvas.drawRect(inLeft, inBottom - (inBottom - inTop) * fraction, inRight, inBottom, mPaint);
        } else {
            canvas.drawRect(inLeft, inTop, inLeft + (inRight - inLeft) * fraction, inBottom, mPaint);
        }
    }
}

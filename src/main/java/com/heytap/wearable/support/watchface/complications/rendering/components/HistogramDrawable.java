package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.heytap.wearable.support.watchface.complications.rendering.ComplicationStyle;

/**
 * Draws a series of values as bars on a baseline in the lower part of a large card, each bar's
 * height in proportion to the largest value. Values of 0 or less draw no bar; in privacy mode
 * (ui mode 1) only the baseline is drawn.
 */
public class HistogramDrawable extends Drawable {

    /**
     * Inset of the chart from the bounds, as a share of the bounds' width and height.
     */
    public static final float PADDING_SCALE = 0.1f;

    /**
     * The chart takes the bounds below this share of their height, leaving room for the card's
     * text above.
     */
    public static final float CHART_TOP_SCALE = 0.4f;

    /**
     * Share of each bar's slot that the bar fills.
     */
    public static final float BAR_WIDTH_SCALE = 0.6f;

    /**
     * Colour 0 is the colourful style, so bars are white until setStyle supplies the render's
     * style.
     */
    public ComplicationStyle mCurStyle = new ComplicationStyle(0);

    public int mUiMode;

    public int[] mValues;

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF mChartRect = new RectF();

    public RectF mBarRect = new RectF();

    @Override
    protected void onBoundsChange(Rect bounds) {
        float padX = bounds.width() * PADDING_SCALE;
        float padY = bounds.height() * PADDING_SCALE;
        // For example, 200 x 100 bounds at 0,0 give a chart from (20, 40) to (180, 90).
        mChartRect.set(bounds.left + padX, bounds.top + bounds.height() * CHART_TOP_SCALE,
                bounds.right - padX, bounds.bottom - padY);
    }

    @Override
    public void draw(Canvas canvas) {
        float lineWidth = drawBaseline(canvas);
        if (mUiMode == 1 || mValues == null || mValues.length == 0) {
            return;
        }
        // Starting at 0 ignores negative values, which draw no bar anyway.
        int max = 0;
        for (int value : mValues) {
            max = Math.max(max, value);
        }
        // When every value is 0 or less, max stays 0; returning here avoids dividing by it.
        if (max <= 0) {
            return;
        }
        float slot = mChartRect.width() / mValues.length;
        float barWidth = slot * BAR_WIDTH_SCALE;
        // Bars stand on top of the baseline, so its width is taken off their full height.
        float chartHeight = mChartRect.height() - lineWidth;
        mPaint.setColor(mCurStyle.getPrimaryColor());
        for (int i = 0; i < mValues.length; i++) {
            if (mValues[i] <= 0) {
                continue;
            }
            float left = mChartRect.left + slot * i + (slot - barWidth) / 2f;
            float bottom = mChartRect.bottom - lineWidth;
            // The largest value reaches the chart top. With max 10, a value of 5 rises half the
            // height.
            mBarRect.set(left, bottom - chartHeight * mValues[i] / max, left + barWidth, bottom);
            canvas.drawRoundRect(mBarRect, barWidth / 2f, barWidth / 2f, mPaint);
        }
    }

    /**
     * Draws the chart's baseline in the translucent colour and returns its width.
     */
    public float drawBaseline(Canvas canvas) {
        // A fortieth of the chart height, but at least 1 px so the line stays visible on small
        // cards.
        float lineWidth = Math.max(1f, mChartRect.height() / 40f);
        mPaint.setColor(mCurStyle.getTertiaryColor());
        canvas.drawRect(mChartRect.left, mChartRect.bottom - lineWidth, mChartRect.right,
                mChartRect.bottom, mPaint);
        return lineWidth;
    }

    public void setValues(int[] values) {
        mValues = values;
        invalidateSelf();
    }

    public void setUiMode(int uiMode) {
        // Nothing is invalidated here; the new mode shows on the next draw.
        mUiMode = uiMode;
    }

    public void setStyle(ComplicationStyle style) {
        mCurStyle = style;
    }

    /**
     * The bars carry no text, so a new locale changes nothing.
     */
    public void onLocaleChanged() {
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

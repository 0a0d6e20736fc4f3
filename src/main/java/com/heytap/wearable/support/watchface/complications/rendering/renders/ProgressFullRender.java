/*
 * Draws a single progress arc: first a background arc across the whole configured sweep, then a
 * foreground arc from the same start whose sweep is scaled by a clamped fraction. setBounds must
 * be called before draw to supply the rectangle and colour mode.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class ProgressFullRender {
    public static final int BG_COLOR = 0xFF262626;
    public boolean mIsColorfulStyle;
    public Paint mPaint;
    public RectF mRectF;
    public float mStartAngle;
    public float mSweepAngle;

    public ProgressFullRender(Paint paint, float startAngle, float sweepAngle) {
        this.mPaint = paint;
        this.mStartAngle = startAngle;
        this.mSweepAngle = sweepAngle;
    }

    private void drawDefaultProgress(Canvas canvas) {
        if (this.mIsColorfulStyle) {
            this.mPaint.setColor(BG_COLOR);
        } else {
            // Translucent white background for the non-colourful mode.
            this.mPaint.setColor(0x26FFFFFF);
        }
        canvas.drawArc(this.mRectF, this.mStartAngle, this.mSweepAngle, false, this.mPaint);
    }

    private void drawProgress(Canvas canvas, boolean isInvalid, boolean isEmpty, int colorfulColor, float percent) {
        float percentage;
        // Invalid, empty or negative input draws a zero-length arc, and values at or above 1 fill
        // the whole sweep; with a 300-degree sweep, 0.25 draws 75 degrees.
        if (isInvalid || isEmpty || percent < 0.0f) {
            percentage = 0.0f;
        } else if (percent >= 1.0f) {
            percentage = 1.0f;
        } else {
            percentage = percent;
        }
        if (this.mIsColorfulStyle) {
            this.mPaint.setColor(colorfulColor);
        } else {
            this.mPaint.setColor(Color.WHITE);
        }
        canvas.drawArc(this.mRectF, this.mStartAngle, this.mSweepAngle * percentage, false, this.mPaint);
    }

    public void draw(Canvas canvas, boolean isInvalid, boolean isEmpty, int colorfulColor, float percentage) {
        // Background first, so the progress arc paints over it.
        drawDefaultProgress(canvas);
        drawProgress(canvas, isInvalid, isEmpty, colorfulColor, percentage);
    }

    public void setBounds(RectF rectF, boolean colorfulStyle) {
        this.mRectF = rectF;
        this.mIsColorfulStyle = colorfulStyle;
    }
}

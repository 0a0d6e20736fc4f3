/*
 * Draws a dashed ring of 4 or 5 arc segments, where the segment count is the data's target value.
 * Every segment is first drawn in its background colour, then at most one segment is drawn in its
 * active colour, picked from the data's percentage. setBounds must run before draw, because both
 * drawing steps read the rectangle and style flag it stores. draw rebuilds the per-segment colour
 * and angle arrays on every call, and the two private steps read them in that order. The caller
 * supplies the Paint, and each arc drawn overwrites its colour.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.heytap.wearable.support.watchface.complications.ComplicationData;

public class ProgressDashedRender {
    /**
     * Background colours for the four-segment colourful layout only; each index lines up with
     * START_ANGLES and SWEEP_ANGLES.
     */
    public static final int[] BG_COLORS = new int[]{0xFF243435, 0xFF28352E, 0xFF3D3A2B, 0xFF3F3327};
    public static final int BG_DEFAULT_COLOR_VALUE = 0xFF4F2F2D;
    public static final int[] COLOR_VALUES = new int[]{0xFF5CFEB6, 0xFF00D65C, 0xFFFFA800, 0xFFFF7A00};
    /**
     * Five equal 40-degree segments whose starts are 60 degrees apart, leaving a 20-degree gap,
     * e.g. -230 to -190, then -170.
     */
    public static final int[] FIVE_START_ANGLES = new int[]{-230, -170, -110, -50, 10};
    public static final int FIVE_SWEEP_ANGLE = 40;
    /**
     * Four-segment layout with 20-degree gaps, e.g. the first arc runs -230 to -180 and the second
     * starts at -160.
     */
    public static final int[] START_ANGLES = new int[]{-230, -160, -80, 0};
    public static final int[] SWEEP_ANGLES = new int[]{50, 60, 60, 50};
    public static final int WHITE_BG_DEFAULT_COLOR_VALUE = 0x66FFFFFF;
    /**
     * Rebuilt by draw on each call with one entry per segment.
     */
    public int[] mBgColors;
    public int[] mColorValues;
    public boolean mIsColorfulStyle;
    public final Paint mPaint;
    public RectF mRectF;
    public int[] mStartAngles;
    public int[] mSweepAngles;

    public ProgressDashedRender(Paint paint) {
        this.mPaint = paint;
    }

    private void drawDefaultProgress(Canvas canvas) {
        // Iterates over the background colour count, so the angle arrays must be at least as long;
        // draw keeps all four arrays the same length for 4 and 5 segments.
        for (int i = 0; i < this.mBgColors.length; i++) {
            this.mPaint.setColor(this.mBgColors[i]);
            canvas.drawArc(this.mRectF, this.mStartAngles[i], this.mSweepAngles[i], false, this.mPaint);
        }
    }

    private void drawProgress(Canvas canvas, ComplicationData complicationData, boolean isInvalid) {
        // Index of the single segment to highlight; -1 means none
        int index = -1;
        // Invalid or inactive data leaves index at -1, so only the background ring shows.
        if (!isInvalid && complicationData.isActive(System.currentTimeMillis())) {
            float percentage = complicationData.getPercentage();
            if (percentage <= 0.0f) {
                percentage = -1.0f;
            } else if (percentage >= 1.0f) {
                percentage = complicationData.getTargetValue();
            } else {
                percentage = complicationData.getTargetValue() * percentage;
            }
            // Truncation picks the segment: with a target of 4 and percentage 0.6, 4 * 0.6 = 2.4
            // gives 2, which the decrement below turns into segment 1; a percentage of 1 or more
            // gives 4, then segment 3, the last.
            index = (int) percentage;
        }
        // Shifts to a zero-based index but leaves 0 alone, so 4 * 0.1 = 0.4 and 4 * 0.4 = 1.6 both
        // highlight segment 0.
        if (index >= 1) {
            index--;
        }
        // Drops the -1 "none" case and any index past the colour array.
        if (index >= 0 && index < this.mColorValues.length) {
            this.mPaint.setColor(this.mColorValues[index]);
            canvas.drawArc(this.mRectF, this.mStartAngles[index], this.mSweepAngles[index], false, this.mPaint);
        }
    }

    public void draw(Canvas canvas, ComplicationData complicationData, boolean isInvalid) {
        int bgColorValue;
        int activeColorValue;
        int targetValue = complicationData.getTargetValue();
        // A target of zero or less draws nothing at all.
        if (targetValue > 0) {
            this.mBgColors = new int[targetValue];
            this.mColorValues = new int[targetValue];
            this.mStartAngles = new int[targetValue];
            this.mSweepAngles = new int[targetValue];
            if (this.mIsColorfulStyle) {
                bgColorValue = ProgressDashedRender.BG_DEFAULT_COLOR_VALUE;
                activeColorValue = complicationData.getColorfulModeColor();
            } else {
                bgColorValue = WHITE_BG_DEFAULT_COLOR_VALUE;
                activeColorValue = Color.WHITE;
            }
            // Only 4 and 5 fill the arrays; any other positive target keeps the freshly allocated
            // zero-filled arrays, so every colour and angle is 0.
            switch (targetValue) {
                case 4:
                    for (int i = 0; i < 4; i++) {
                        if (this.mIsColorfulStyle) {
                            this.mBgColors[i] = BG_COLORS[i];
                            this.mColorValues[i] = COLOR_VALUES[i];
                        } else {
                            this.mBgColors[i] = bgColorValue;
                            this.mColorValues[i] = activeColorValue;
                        }
                    }
                    // The freshly allocated angle arrays are replaced by the shared static arrays,
                    // so writing into mStartAngles or mSweepAngles would change the constants
                    // themselves.
                    this.mStartAngles = START_ANGLES;
                    this.mSweepAngles = SWEEP_ANGLES;
                    break;
                case 5:
                    for (int i = 0; i < 5; i++) {
                        this.mBgColors[i] = bgColorValue;
                        this.mColorValues[i] = activeColorValue;
                    }
                    this.mStartAngles = FIVE_START_ANGLES;
                    this.mSweepAngles = new int[]{FIVE_SWEEP_ANGLE, FIVE_SWEEP_ANGLE, FIVE_SWEEP_ANGLE, FIVE_SWEEP_ANGLE, FIVE_SWEEP_ANGLE};
                    break;
            }
            drawDefaultProgress(canvas);
            drawProgress(canvas, complicationData, isInvalid);
        }
    }

    /**
     * Stores the arc rectangle and whether the colourful palettes are used; must be called before
     * draw.
     */
    public void setBounds(RectF rectF, boolean isColorfulStyle) {
        this.mRectF = rectF;
        this.mIsColorfulStyle = isColorfulStyle;
    }
}

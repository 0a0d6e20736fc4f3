package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.heytap.wearable.support.watchface.complications.ComplicationData;

/**
 * Solid ranged border: a translucent track around the bounds with a gap at the bottom, and over
 * it an arc in the style's colour whose length follows the data's percentage.
 */
public class RangedSolidBorderRender extends RangedBorderRender {

    /**
     * The track starts at the lower left and runs clockwise through the top to the lower right.
     */
    public static final float START_ANGLE = 120F;
    /**
     * 120 + 300 ends at 420, that is 60 degrees, so the 60 degree gap is centred on the bottom at
     * 90.
     */
    public static final float SWEEP_ANGLE = 300F;

    /**
     * Stroke width as a share of the smaller side of the bounds.
     */
    public static final float STROKE_WIDTH_SCALE = 0.06F;

    /**
     * White at the same 0x26 alpha as ComplicationStyle's tertiary colour.
     */
    public static final int TRACK_COLOR = 0x26FFFFFF;

    public float mStartAngle;

    public float mSweepAngle;

    public RectF mArcRect = new RectF();

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangedSolidBorderRender(Context context, ComplicationData complicationData, int borderStyle) {
        this(context, complicationData, borderStyle, START_ANGLE, SWEEP_ANGLE);
    }

    public RangedSolidBorderRender(Context context, ComplicationData complicationData, int borderStyle,
                                   float startAngle, float sweepAngle) {
        super(context, complicationData, borderStyle);
        mStartAngle = startAngle;
        mSweepAngle = sweepAngle;
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps keep even a very small progress visible as a dot.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void setBounds(Rect bounds) {
        float stroke = Math.min(bounds.width(), bounds.height()) * STROKE_WIDTH_SCALE;
        mPaint.setStrokeWidth(stroke);
        mArcRect.set(bounds);
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // bounds. 200 px bounds give a 12 px stroke and a 6 px inset.
        mArcRect.inset(stroke / 2, stroke / 2);
    }

    /**
     * @param isPrivacy privacy mode, where the arc shows no progress
     */
    @Override
    public void draw(Canvas canvas, boolean isPrivacy) {
        // Set on every draw, because the same paint then takes the progress colour.
        mPaint.setColor(TRACK_COLOR);
        canvas.drawArc(mArcRect, mStartAngle, mSweepAngle, false, mPaint);
        float progress = getProgress(isPrivacy);
        if (progress > 0) {
            mPaint.setColor(mCurStyle == null ? Color.WHITE : mCurStyle.getPrimaryColor());
            canvas.drawArc(mArcRect, mStartAngle, mSweepAngle * progress, false, mPaint);
        }
    }

    /**
     * The data's percentage clamped to 0..1; 0 in privacy mode and outside the active time window.
     */
    public float getProgress(boolean isPrivacy) {
        if (isPrivacy || mComplicationData == null
                || !mComplicationData.isActive(System.currentTimeMillis())) {
            return 0;
        }
        return Math.max(0, Math.min(1, mComplicationData.getPercentage()));
    }
}

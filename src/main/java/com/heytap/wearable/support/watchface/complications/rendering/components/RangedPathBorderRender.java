package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.heytap.wearable.support.watchface.complications.ComplicationData;

/**
 * Dashed or dotted ranged border: the background ring drawable, and over it the progress ring
 * drawable in the style's colour, cut to the wedge that the data's percentage covers. The range
 * starts at the given angle and ends as far on the other side of the top.
 */
public class RangedPathBorderRender extends RangedBorderRender {

    public Drawable mBgDrawable;

    public Drawable mProgressDrawable;

    public float mStartAngle;

    public float mSweepAngle;

    public RectF mClipRect = new RectF();

    public Path mClipPath = new Path();

    public RangedPathBorderRender(Context context, ComplicationData complicationData, int borderStyle,
                                  int bgDrawableRes, int progressDrawableRes, float startAngle) {
        super(context, complicationData, borderStyle);
        mBgDrawable = context.getDrawable(bgDrawableRes);
        // mutate gives this ring its own drawable state, so tinting it does not tint other
        // drawables loaded from the same resource.
        mProgressDrawable = context.getDrawable(progressDrawableRes).mutate();
        mStartAngle = startAngle;
        // -90 is the top: a start there gives the full circle, -75 leaves 30 degrees open.
        mSweepAngle = 360F - 2 * (startAngle + 90F);
    }

    @Override
    public void setBounds(Rect bounds) {
        mBgDrawable.setBounds(bounds);
        mProgressDrawable.setBounds(bounds);
        mClipRect.set(bounds);
        // The wedge reaches past the corners so that it covers the whole ring.
        mClipRect.inset(-bounds.width() / 2f, -bounds.height() / 2f);
    }

    /**
     * @param isPrivacy privacy mode, where the ring shows no progress
     */
    @Override
    public void draw(Canvas canvas, boolean isPrivacy) {
        mBgDrawable.draw(canvas);
        float progress = 0;
        if (!isPrivacy && mComplicationData != null
                && mComplicationData.isActive(System.currentTimeMillis())) {
            // Clamped to 0..1, so out-of-range data neither overdraws the ring nor runs backwards.
            progress = Math.max(0, Math.min(1, mComplicationData.getPercentage()));
        }
        // At 0, only the background shows. This covers privacy mode and inactive data as well.
        if (progress <= 0) {
            return;
        }
        mClipPath.reset();
        // The path runs from the centre along the arc and back, forming a pie wedge over the
        // covered part of the sweep.
        mClipPath.moveTo(mClipRect.centerX(), mClipRect.centerY());
        mClipPath.arcTo(mClipRect, mStartAngle, mSweepAngle * progress);
        mClipPath.close();
        mProgressDrawable.setTint(mCurStyle == null ? Color.WHITE : mCurStyle.getPrimaryColor());
        // The clip is saved and restored so it does not cut later drawing on the canvas.
        canvas.save();
        canvas.clipPath(mClipPath);
        mProgressDrawable.draw(canvas);
        canvas.restore();
    }
}

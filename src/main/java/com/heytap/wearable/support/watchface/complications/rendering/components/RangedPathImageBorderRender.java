/*
 * Draws a ranged-progress border from two drawables: a background taken from the data's icon and a
 * point-shaped progress marker that is rotated about its own centre to show the percentage.
 * setColorfulStyle picks both drawables and must run before setBounds, which returns early while
 * either is null and otherwise places the background over the whole bounds and the marker in a
 * centred column. draw paints the background, then recomputes the progress from the data and
 * rotates the marker across the arc given by the caller's start and end angles. Because
 * setColorfulStyle replaces the drawables without giving them bounds, setBounds has to be called
 * again after each style change.
 */
package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.vector.VectorDrawableCompatLocal;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.R;

/**
 * Ranged complication border render
 */
public class RangedPathImageBorderRender {

    public static final String TAG = "RangedPathImageBorderRender";

    public static final String RANGED_PROGRESS_NAME = "primaryColor";

    /**
     * Negative, so the inset in setBounds grows mBounds by 10 on every side instead of shrinking
     * it.
     */
    public static final float CLIP_BOUNDS_OFFSET = -10F;

    /**
     * Always within 0 to 1, because every write goes through setProgress.
     */
    public float mProgress;

    public ComplicationData mComplicationData;

    public Context mContext;

    public Drawable mProgressDrawable;

    public Drawable mBackgroundDrawable;

    public RectF mBounds = new RectF();

    /**
     * Found only when the progress drawable is a VectorDrawableCompatLocal; otherwise it stays as
     * it was and no stroke colour is applied.
     */
    public VectorDrawableCompatLocal.VFullPath mProgressPath;

    public PaintFlagsDrawFilter mDrawFilter;

    public float mProgressFullAngle;

    public Rect mBgBounds;

    public Rect mProgressBounds = new Rect();

    public RangedPathImageBorderRender(Context context, ComplicationData complicationData) {
        mContext = context;
        mComplicationData = complicationData;
    }

    /**
     * Set Bounds for RangedPathImageBorderRender
     *
     * @param bounds bounds
     */
    public void setBounds(Rect bounds) {
        mBgBounds = new Rect(Math.round(bounds.left), Math.round(bounds.top),
                Math.round(bounds.right), Math.round(bounds.bottom));
        mBounds.set(bounds);
        mBounds.inset(CLIP_BOUNDS_OFFSET, CLIP_BOUNDS_OFFSET);
        if (mBackgroundDrawable == null || mProgressDrawable == null) {
            SdkDebugLog.d(TAG, "[setBounds] BackgroundPath or ProgressPath is null");
            return;
        }
        mBackgroundDrawable.setBounds(mBgBounds);
        // The marker keeps its own intrinsic width and is centred horizontally, for example bounds
        // 100 to 300 with width 20 gives left edge 100 + 100 - 10 = 190 and right edge 210, over
        // the full height.
        int progressWidth = mProgressDrawable.getIntrinsicWidth();
        int progressLeftBound = bounds.left + bounds.width() / 2 - progressWidth / 2;
        mProgressBounds = new Rect(progressLeftBound, bounds.top, progressLeftBound + progressWidth, bounds.bottom);
        mProgressDrawable.setBounds(mProgressBounds);
        if (mProgressDrawable instanceof VectorDrawableCompatLocal) {
            mProgressPath = (VectorDrawableCompatLocal.VFullPath) ((VectorDrawableCompatLocal) mProgressDrawable)
                    .getTargetByName(RANGED_PROGRESS_NAME);
        }
    }


    /**
     * Set ComplicationData for RangedBorderRender
     *
     * @param complicationData ComplicationData
     */
    public void setComplicationData(ComplicationData complicationData) {
        if (complicationData == null) {
            return;
        }
        mComplicationData = complicationData;
        // The value stored here is recomputed on every draw, so it matters mostly for reads of
        // mProgress between draws.
        setProgress(complicationData.getPercentage());
    }

    /**
     * draw ranged border
     *
     * @param canvas     Canvas
     * @param startAngle start angle when drawing progressbar
     * @param endAngle   end angle when drawing progressbar
     */
    public void draw(Canvas canvas, int startAngle, int endAngle) {
        // Before setColorfulStyle has run, mDrawFilter is null and this clears any draw filter on
        // the canvas; the filter set here stays on the canvas after draw returns.
        canvas.setDrawFilter(mDrawFilter);
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.draw(canvas);
        }
        drawProgressPath(canvas, startAngle, endAngle);
    }

    private void drawProgressPath(Canvas canvas, int startAngle, int endAngle) {
        if (mProgressDrawable == null) {
            SdkDebugLog.d(TAG, "[drawProgressPath] mProgressPath is null");
            return;
        }
        if (mComplicationData == null) {
            SdkDebugLog.d(TAG, "[drawProgressPath] mComplicationData or mCurStyle is null");
            return;
        }
        // Data outside its active time is drawn as zero progress, which places the marker at the
        // start of the arc.
        if (!mComplicationData.isActive(System.currentTimeMillis())) {
            setProgress(0);
        } else {
            setProgress(mComplicationData.getPercentage());
        }
        if (mProgress < 0) {
            return;
        }

        // The arc spans the sum of the two magnitudes, for example start -120 and end 120 give 240
        // degrees.
        mProgressFullAngle = Math.abs(startAngle) + Math.abs(endAngle);

        if (mProgressPath != null) {
            mProgressPath.setStrokeColor(mComplicationData.getColorfulModeColor());
        }

        // The three branches all give progress times the span minus half the span, so the marker
        // sits at the middle of the arc at 50 percent; with a 240 degree span, 0.25 gives 60 - 120
        // = -60 degrees, 0.5 gives 0 and 1 gives 120.
        float rotatedDegrees = mProgress * mProgressFullAngle;
        float rotateDegrees;
        if (rotatedDegrees < mProgressFullAngle / 2) {
            rotateDegrees = -(mProgressFullAngle / 2 - rotatedDegrees);
        } else if (rotatedDegrees == mProgressFullAngle / 2) {
            rotateDegrees = 0;
        } else {
            rotateDegrees = rotatedDegrees - mProgressFullAngle / 2;
        }
        // Save and restore keep the rotation from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.rotate(rotateDegrees, mProgressBounds.centerX(), mProgressBounds.centerY());
        mProgressDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Set Style for RangedPathImageBorderRender
     *
     * @param colorfulStyle color or white
     */
    public void setColorfulStyle(boolean colorfulStyle) {
        if (mComplicationData == null) {
            return;
        }
        Icon icon;
        if (colorfulStyle) {
            icon = mComplicationData.getColorfulModeIcon();
            mProgressDrawable = VectorDrawableCompatLocal.create(mContext.getResources(),
                    R.drawable.ic_complication_ranged_color_point, null);
        } else {
            icon = mComplicationData.getIcon();
            mProgressDrawable = mContext.getDrawable(R.drawable.ic_complication_ranged_white_point);
        }
        mBackgroundDrawable = icon.loadDrawable(mContext);

        // The first argument clears no flags and the second turns on anti-aliasing and bitmap
        // filtering for everything drawn while the filter is set.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    private void setProgress(float progress) {
        // Clamps to the range 0 to 1, so 1.3 becomes 1 and -0.2 becomes 0.
        if (progress < 0) {
            progress = 0;
        } else if (progress >= 1) {
            progress = 1;
        }
        mProgress = progress;
    }
}

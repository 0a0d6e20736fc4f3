/*
 * Renders a ranged complication as a background icon plus a pointer drawable rotated about its
 * centre by the complication's percentage. setColorfulStyle loads both drawables for the chosen
 * mode, and setBounds then sizes them. draw paints the background and the rotated pointer using
 * the given start and end angles. Progress is re-read from the ComplicationData on every draw and
 * becomes 0 while the data is inactive. The named path in the pointer vector is recoloured with
 * the data's colourful-mode colour.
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
 * [封装了加载icon、绘制图形的逻辑，目前是对icon做旋转处理]
 */
public class NewRangedPathImageBorderRender {
    public static final String TAG = "NewRangedPathImageBorderRender";
    public static final String RANGED_PROGRESS_NAME = "primaryColor";
    // Inset applied to mBounds; negative, so the bounds grow outward.
    public static final float CLIP_BOUNDS_OFFSET = -10f;

    public Context mContext;
    public Drawable mBackgroundDrawable;
    public Drawable mProgressDrawable;
    public Rect mBgBounds;
    // The bounds of the rotating progress drawable.
    public Rect mProgressBounds = new Rect();

    // bounds outset by CLIP_BOUNDS_OFFSET
    public RectF mBounds = new RectF();
    /**
     * Total sweep of the pointer, the sum of the absolute start and end angles, set on each draw.
     */
    public float mProgressFullAngle;
    /**
     * Percentage in [0, 1], clamped by setProgress.
     */
    public float mProgress;
    public PaintFlagsDrawFilter mDrawFilter;
    public VectorDrawableCompatLocal.VFullPath mProgressPath;

    public ComplicationData mComplicationData;

    public NewRangedPathImageBorderRender(Context context, ComplicationData data) {
        mContext = context;
        mComplicationData = data;
    }

    /**
     * All three branches give rotate = progress − full / 2, so the pointer points straight up at
     * 50 % and swings half the sweep either way. With angles −120 and 120 the full sweep is 240,
     * and 25 % gives 60 − 120 = −60°.
     */
    private void drawProgressPath(Canvas canvas, int startAngle, int endAngle) {
        if (mProgressDrawable == null) {
            SdkDebugLog.d(TAG, "[drawProgressPath] mProgressPath is null");
            return;
        }
        if (mComplicationData == null) {
            SdkDebugLog.d(TAG, "[drawProgressPath] mComplicationData or mCurStyle is null");
            return;
        }
        if (!mComplicationData.isActive(System.currentTimeMillis())) {
            setProgress(0);
        } else {
            setProgress(mComplicationData.getPercentage());
        }
        if (mProgress < 0) {
            // No valid progress
            return;
        }
        startAngle = Math.abs(startAngle);
        endAngle = Math.abs(endAngle);
        mProgressFullAngle = startAngle + endAngle;
        // Set only when setBounds finds the pointer drawable is a VectorDrawableCompatLocal; the
        // stroke colour is applied again on every draw.
        if(mProgressPath != null) {
            mProgressPath.setStrokeColor(mComplicationData.getColorfulModeColor());
        }
        SdkDebugLog.d(TAG, "drawProgressPath mProgress:" + mProgress
                + " mProgressFullAngle:" + mProgressFullAngle);
        float progress = mProgress * mProgressFullAngle;
        float rotate;
        if (progress < mProgressFullAngle / 2) {
            rotate = -(mProgressFullAngle / 2 - progress);
        } else if(progress == mProgressFullAngle / 2){
            rotate = 0;
        } else {
            rotate = progress - mProgressFullAngle / 2;
        }

        canvas.save();
        canvas.rotate(rotate, mProgressBounds.centerX(), mProgressBounds.centerY());
        mProgressDrawable.draw(canvas);
        canvas.restore();
    }

    private void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress >= 1) {
            progress = 1;
        }
        mProgress = progress;
    }

    public void draw(Canvas canvas, int startAngle, int endAngle) {
        // Installs bitmap filtering and anti-aliasing on the caller's canvas and leaves it set
        // after drawing.
        canvas.setDrawFilter(mDrawFilter);
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.draw(canvas);
        }
        drawProgressPath(canvas, startAngle, endAngle);
    }

    public void setBounds(Rect bounds) {
        mBgBounds = new Rect(
                Math.round(bounds.left),
                Math.round(bounds.top),
                Math.round(bounds.right),
                Math.round(bounds.bottom));
        mBounds.set(bounds);
        // CLIP_BOUNDS_OFFSET is negative, so mBounds grows 10 px on each side.
        mBounds.inset(CLIP_BOUNDS_OFFSET, CLIP_BOUNDS_OFFSET);

        // setColorfulStyle must run first; otherwise only mBgBounds and mBounds are updated and
        // the drawables get no bounds.
        if (mBackgroundDrawable == null || mProgressDrawable == null) {
            SdkDebugLog.d(TAG, "[setBounds] BackgroundPath or ProgressPath is null");
            return;
        }
        mBackgroundDrawable.setBounds(mBgBounds);

        // The pointer is half the drawable's intrinsic width and the full bounds height, centred
        // horizontally. An intrinsic width of 40 gives a 20 px strip, which spans 90..110 in
        // bounds 0..200.
        int progressW = mProgressDrawable.getIntrinsicWidth() / 2;
        int offset = progressW / 2;
        int progressLeft = bounds.left + (bounds.width() / 2 - offset);
        mProgressBounds = new Rect(progressLeft, bounds.top,
                progressLeft + progressW, bounds.bottom);

        mProgressDrawable.setBounds(mProgressBounds);
        if (mProgressDrawable instanceof VectorDrawableCompatLocal) {
            mProgressPath = (VectorDrawableCompatLocal.VFullPath) (
                    (VectorDrawableCompatLocal) mProgressDrawable)
                    .getTargetByName(RANGED_PROGRESS_NAME);
        }
    }

    /**
     * Returns with no change when the data or the mode's icon is null. Each call creates new
     * drawables with no bounds, so setBounds must be called again afterwards.
     */
    public void setColorfulStyle(boolean colorFul) {
        if (mComplicationData == null)  return;
        Icon backgroundIcon = null;
        int drawableId = 0;
        if(colorFul) {
            backgroundIcon = mComplicationData.getColorfulModeIcon();
            drawableId = R.drawable.ic_complication_ranged_color_point_new;
        } else {
            backgroundIcon = mComplicationData.getWhiteIcon();
            drawableId = R.drawable.ic_complication_ranged_color_point_white;
        }
        if (backgroundIcon == null) return;
        mProgressDrawable = VectorDrawableCompatLocal
                .create(mContext.getResources(), drawableId, null);
        mBackgroundDrawable = backgroundIcon.loadDrawable(mContext);

        mDrawFilter = new PaintFlagsDrawFilter(0,
                Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Null data is ignored; the stored progress is overwritten from the data again on the next
     * draw.
     */
    public void setComplicationData(ComplicationData data) {
        if (data == null)
            return;
        mComplicationData = data;
        setProgress(data.getPercentage());
    }

}

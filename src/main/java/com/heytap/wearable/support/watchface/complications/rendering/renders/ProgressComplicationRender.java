/*
 * Adds a progress border around the icon-and-text complication drawn by
 * ProgressTextIconBaseComplicationRender. There are three border styles: dashed (1), full ring (3)
 * and points (4). Bounds and data changes recompute an inset ring box. onStyleChanged makes the
 * helper for the current style and gives it bounds and colour mode, and onDraw sends each draw to
 * that helper after the base class has painted.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.complications.R;

/**
 * 带图标和文字的进度
 */
public class ProgressComplicationRender extends ProgressTextIconBaseComplicationRender {

    public static final String TAG = "ProgressComplicationRender";

    /**
     * The arc starts at -230 degrees and sweeps 280, so it ends at 50 degrees and leaves an
     * 80-degree gap in the ring.
     */
    public static final float PROGRESS_START_ANGLE = -230f;
    public static final float PROGRESS_SWEEP_ANGLE = 280f;

    public RectF mProgressBounds = new RectF();
    public int mTextSize;
    /**
     * Inset taken from every edge of the bounds to get the ring box.
     */
    public float mBoundsScaleSize;
    public Paint mProgressPaint;

    public ProgressFullRender mFullRender;
    public ProgressDashedRender mDashedRender;
    public ProgressPointRender mPointRender;

    public ProgressComplicationRender(Context context) {
        super(context);
        // Text size is cut to whole pixels; the stroke width below is also taken from a resource,
        // as an int.
        mTextSize = (int) mContext.getResources().getDimension(R.dimen.x18);
        mBoundsScaleSize = mContext.getResources().getDimension(R.dimen.progress_icontext_bounds_scale_size);
        mProgressPaint = new TextPaint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setTextSize(mTextSize);
        mProgressPaint.setStrokeWidth((int) ResourcesUtil.getDimension(mContext, R.dimen.x10));
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        if (mComplicationData != null) {
            SdkDebugLog.e(TAG, "[onBoundsChanged]. BorderStyle:" + mComplicationData.getBorderStyle());
        }
        if (bounds == null) {
            SdkDebugLog.e(TAG, "[onBoundsChanged] rect is null");
            return;
        }
        // Bounds are checked for null here, after the base class has already had them.
        setProgressBounds(bounds);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        SdkDebugLog.d(TAG, "onDataChanged.");
        if (mBounds == null) {
            SdkDebugLog.e(TAG, "[onDataChanged] mBounds is null");
            return;
        }
        // The ring box is laid out again from the stored bounds after new data, so it does not
        // depend on another bounds callback.
        setProgressBounds(mBounds);
    }

    /**
     * Each side moves in by mBoundsScaleSize; for example, a rect of (0,0,200,200) with an inset
     * of 12 becomes (12,12,188,188). An inset bigger than half the width or height gives left past
     * right or top past bottom.
     */
    private void setProgressBounds(Rect rect) {
        float left = rect.left + mBoundsScaleSize;
        float top = rect.top + mBoundsScaleSize;
        float right = rect.right - mBoundsScaleSize;
        float bottom = rect.bottom - mBoundsScaleSize;
        mProgressBounds.set(left, top, right, bottom);
    }

    @Override
    public void onLocaleChanged() {
    }

    @Override
    public void onStyleChanged() {
        SdkDebugLog.d(TAG, "onStyleChanged.");
        // Both the data, for the border style, and the style, for the colour mode, are needed
        // before a helper can be set up.
        if (mComplicationData == null || mCurStyle == null) {
            return;
        }
        boolean colorfulStyle = mCurStyle.isColorfulStyle();
        int borderStyle = mComplicationData.getBorderStyle();
        // border styles: 1 dashed, 3 full ring, 4 points
        if (borderStyle == 3) {
            if (mFullRender == null) {
                mFullRender = new ProgressFullRender(mProgressPaint, PROGRESS_START_ANGLE, PROGRESS_SWEEP_ANGLE);
            }
            // Each helper is made lazily on first use of its style and kept, so a later style
            // change only updates it.
            mFullRender.setBounds(mProgressBounds, colorfulStyle);
        } else if (borderStyle == 1) {
            if (mDashedRender == null) {
                mDashedRender = new ProgressDashedRender(mProgressPaint);
            }
            mDashedRender.setBounds(mProgressBounds, colorfulStyle);
        } else if (borderStyle == 4) {
            if (mPointRender == null) {
                mPointRender = new ProgressPointRender(mContext);
            }
            // The point style is built from the raw bounds, not the inset ring box, and from the
            // data as it is now.
            mPointRender.createDrawable(mBounds, mComplicationData, colorfulStyle);
        } else {
            SdkDebugLog.e(TAG, "[onStyleChanged] not support borderStyle.");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {

        if (mComplicationData == null) {
            return;
        }
        // Privacy mode needs UI mode 1 and privacy support; the helpers get this flag on every
        // draw.
        final boolean isPrivacyMode = (1 == getUiMode() && isSupportPrivacyMode());

        int borderStyle = mComplicationData.getBorderStyle();
        // Each case draws nothing until onStyleChanged has made the helper for that style.
        switch (borderStyle) {
            case 4:
                if (mPointRender != null) {
                    mPointRender.draw(canvas, mComplicationData, isPrivacyMode);
                }
                break;

            case 1:
                if (mDashedRender != null) {
                    mDashedRender.draw(canvas, mComplicationData, isPrivacyMode);
                }
                break;

            case 3:
                if (mFullRender != null) {
                    boolean inactive = !(mComplicationData.isActive(System.currentTimeMillis()));
                    int colorfulColor = mComplicationData.getColorfulModeColor();
                    // The full ring gets getPercentage() directly, while the dashed and point
                    // helpers get the whole data object.
                    float progress = mComplicationData.getPercentage();
                    mFullRender.draw(canvas, isPrivacyMode, inactive, colorfulColor, progress);
                }
                break;

            default:
                SdkDebugLog.e(TAG, "[drawProgress] not support borderStyle.");
                break;
        }
    }
}

/*
 * Draws a progress ring on top of what the parent render draws, picking one of three helpers by
 * the data's border style: 1 dashed, 3 full, 4 pointer. onBoundsChanged and onDataChanged both
 * recompute mProgressBounds as the complication rect inset on every side. onStyleChanged creates
 * the helper for the current style on first need and hands it the bounds and the colorful flag,
 * and onDraw then delegates to that helper. Helpers exist only after onStyleChanged has run for
 * their style; before that, drawProgress skips them and no ring appears.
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
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationStyle;

/**
 * <pre>
 *     desc   : small text icon progress渲染器
 * </pre>
 */
public class ProgressTextIconComplicationRender extends NewProgressComplicationRender {
    public static final String TAG = "ProgressTextIconComplicationRender";

    /**
     * The full-border arc runs from -230 to -230 + 280 = 50 degrees, which leaves an 80-degree gap
     * out of the 360.
     */
    public static final float PROGRESS_START_ANGLE = -230.0f;
    public static final float PROGRESS_SWEEP_ANGLE = 280.0f;

    public RectF mProgressBounds = new RectF();
    public Paint mProgressPaint;
    /**
     * Inset in pixels, applied to each of the four sides in setProgressBounds.
     */
    public float mBoundsScaleSize;
    public int mTextSize;

    public ProgressFullRender mFullRender;
    public ProgressDashedRender mDashedRender;
    public ProgressPointRender mPointRender;

    public ProgressTextIconComplicationRender(Context context) {
        super(context);
        mTextSize = (int) mContext.getResources().getDimension(R.dimen.x18);
        mBoundsScaleSize = mContext.getResources().getDimension(R.dimen.progress_icontext_bounds_3_scale_size);
        // This one paint object is handed to both the dashed and the full helper when they are
        // created in onStyleChanged.
        mProgressPaint = new TextPaint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setTextSize(mTextSize);
        // The cast drops any fractional part of the dimension before it becomes the ring's stroke
        // width.
        mProgressPaint.setStrokeWidth((int) ResourcesUtil.getDimension(mContext, R.dimen.x10));
    }

    private void drawProgress(Canvas canvas) {
        if (mComplicationData == null) {
            return;
        }
        // ui mode 1 is the privacy mode
        boolean isPrivacyMode = 1 == getUiMode()
                && isSupportPrivacyMode();
        // Any style other than 1, 3 or 4 only logs an error, and it does so on every draw.
        switch (mComplicationData.getBorderStyle()) {
            case 1: // dashed border
                if (mDashedRender != null) {
                    mDashedRender.draw(canvas, mComplicationData, isPrivacyMode);
                }
                break;

            case 3: // full border
                if (mFullRender != null) {
                    // Data that is not active at the current time is passed to the full render as
                    // empty.
                    boolean inactive = !mComplicationData.isActive(System.currentTimeMillis());
                    int colorfulModeColor = mComplicationData.getColorfulModeColor();
                    float progress = mComplicationData.getPercentage();
                    mFullRender.draw(canvas, isPrivacyMode, inactive, colorfulModeColor, progress);
                }
                break;

            case 4: // pointer border
                if (mPointRender != null) {
                    mPointRender.draw(canvas, mComplicationData, isPrivacyMode);
                }
                break;

            default:
                SdkDebugLog.e(TAG, "[drawProgress] not support borderStyle.");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The parent draws first so the ring lands on top of its output.
        super.onDraw(canvas);
        // 画progress
        drawProgress(canvas);
    }

    @Override
    public void onBoundsChanged(Rect rect) {
        super.onBoundsChanged(rect);
        if (mComplicationData != null) {
            SdkDebugLog.e(TAG, new StringBuilder().append("[onBoundsChanged]. BorderStyle:").append(mComplicationData.getBorderStyle()).toString());
        }
        // The null check comes after the super call, so the parent still receives a null rect;
        // only mProgressBounds is left unchanged.
        if (rect == null) {
            SdkDebugLog.e(TAG, "[onBoundsChanged] rect is null");
            return;
        }
        //计算进度环画线的rect
        setProgressBounds(rect);
    }

    @Override
    public void onStyleChanged() {
        SdkDebugLog.d(TAG, "onStyleChanged.");
        if (mComplicationData == null || mCurStyle == null) {
            return;
        }
        boolean isColorful = mCurStyle.isColorfulStyle();

        switch (mComplicationData.getBorderStyle()) {
            case 1: // dashed border
                if (mDashedRender == null) {
                    mDashedRender = new ProgressDashedRender(mProgressPaint);
                }
                // The dashed and full helpers get the inset ring rect, not the raw complication
                // rect.
                mDashedRender.setBounds(mProgressBounds, isColorful);
                break;

            case 3: // full border
                if (mFullRender == null) {
                    mFullRender = new ProgressFullRender(mProgressPaint, PROGRESS_START_ANGLE, PROGRESS_SWEEP_ANGLE);
                }
                mFullRender.setBounds(mProgressBounds, isColorful);
                break;

            case 4: // pointer border
                if (mPointRender == null) {
                    mPointRender = new ProgressPointRender(mContext);
                }
                // The pointer helper instead gets mBounds, the un-inset complication rect, and its
                // drawable is rebuilt on every style change.
                mPointRender.createDrawable(mBounds, mComplicationData, isColorful, true);
                break;

            default:
                SdkDebugLog.e(TAG, "[onStyleChanged] not support borderStyle.");
        }
    }

    @Override
    public void onLocaleChanged() {

    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        SdkDebugLog.d(TAG, "onDataChanged.");
        // mBounds is null until bounds arrive, so a data change that comes first leaves the ring
        // rect as it was.
        if (mBounds == null) {
            SdkDebugLog.e(TAG, "[onDataChanged] mBounds is null");
            return;
        }
        //计算进度环画线的rect
        setProgressBounds(mBounds);
    }

    /**
     * 计算进度环画线的rect
     *
     * @param rect rect
     */
    private void setProgressBounds(Rect rect) {
        // Example: rect (0, 0, 100, 100) with an offset of 8 gives a ring rect of (8, 8, 92, 92),
        // and the stroke is centred on that line.
        float offset = mBoundsScaleSize;
        mProgressBounds.set(
                rect.left + offset,
                rect.top + offset,
                rect.right - offset,
                rect.bottom - offset
        );
    }

}

/*
 * Draws a circular progress ring for a complication, using ProgressFullRender for border style 3,
 * which is the only style handled. onDataChanged reads the widget size, lays out the ring bounds
 * again and picks the stroke width. onStyleChanged then creates the full-ring helper and gives it
 * those bounds, so nothing is drawn until a style change has run with border style 3. Each draw
 * works out a fraction from value and max value and passes it to the helper.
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
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;

/**
 * 进度基类
 */
public class ProgressBaseCircleComplicationRender extends ComplicationRender {

    public static final String TAG = "ProgressBaseCircleComplicationRender";

    /**
     * Start and sweep angles for ProgressFullRender; a 360 sweep asks for the whole ring.
     */
    public static final float PROGRESS_START_ANGLE = 270f;
    public static final float PROGRESS_SWEEP_ANGLE = 360f;

    public RectF mProgressBounds = new RectF();
    public float mRectOffset;

    public ProgressFullRender mFullRender;

    public Paint mProgressPaint;

    public ProgressBaseCircleComplicationRender(Context context) {
        super(context);
        // The dimension is cut to whole pixels before it is stored as a float inset.
        mRectOffset = (int) mContext.getResources().getDimension(R.dimen.progress_text_rect_offset);
        mProgressPaint = new TextPaint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setTextSize((int) mContext.getResources().getDimension(R.dimen.progress_text_text_size));
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.WHITE);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");
        if (bounds == null) {
            SdkDebugLog.e(TAG, "[onBoundsChanged] rect is null");
            return;
        }
        // Small widgets use the full bounds; larger ones pull each edge in by mRectOffset, so a
        // 100-pixel-wide area with a 10-pixel offset leaves an 80-pixel ring box.
        if (isSmallWidget) {
            mProgressBounds.set(mBounds);
        } else {
            float left = mBounds.left + mRectOffset;
            float top = mBounds.top + mRectOffset;
            float right = mBounds.right - mRectOffset;
            float bottom = mBounds.bottom - mRectOffset;
            mProgressBounds.set(left, top, right, bottom);
        }
    }

    @Override
    public void onDataChanged() {
        // isSmallWidget is read in onBoundsChanged, so the ring bounds are laid out again for the
        // widget size.
        isSmallWidget = mComplicationData.isSmallWidget();
        onBoundsChanged(new Rect(mBounds));
        SdkDebugLog.d(TAG, "onDataChanged isSmallWidget:" + isSmallWidget);
        if (isSmallWidget) {
            // Small widgets get the thinner stroke dimension; all others get the wider one.
            mProgressPaint.setStrokeWidth((int) ResourcesUtil.getDimension(mContext, R.dimen.x6));
        } else {
            mProgressPaint.setStrokeWidth((int) ResourcesUtil.getDimension(mContext, R.dimen.x10));
        }
    }

    @Override
    public void onLocaleChanged() {
    }

    @Override
    public void onStyleChanged() {
        SdkDebugLog.d(TAG, "onStyleChanged.");
        if (mComplicationData == null) {
            return;
        }
        int borderStyle = mComplicationData.getBorderStyle();
        // border style 3: full ring
        if (borderStyle == 3) {
            // The helper is made once, with the shared paint, and reused; later style changes only
            // update its bounds and colour mode.
            if (mFullRender == null) {
                mFullRender = new ProgressFullRender(mProgressPaint, PROGRESS_START_ANGLE, PROGRESS_SWEEP_ANGLE);
            }
            // The helper gets mProgressBounds as it stands now, so the bounds must be laid out
            // before a style change.
            mFullRender.setBounds(mProgressBounds, mCurStyle.isColorfulStyle());
        } else {
            SdkDebugLog.e(TAG, "[onStyleChanged] not support borderStyle.");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Privacy mode applies only when the UI mode is 1 and the complication supports privacy
        // mode.
        drawProgress(canvas, 1 == getUiMode() && isSupportPrivacyMode());
    }

    private void drawProgress(Canvas canvas, boolean privacyMode) {
        if (mComplicationData == null) {
            SdkDebugLog.e(TAG, "[drawProgress] mComplicationData is null");
            return;
        }
        float maxValue = mComplicationData.getMaxValue();
        // A max value of zero or less skips drawing, which also keeps the division below from
        // dividing by zero.
        if (maxValue <= 0f) {
            SdkDebugLog.e(TAG, "drawProgress. maxValue:" + maxValue);
            return;
        }

        float progress = 0F;
        // In privacy mode, or when the data is not active now, progress stays 0, so the ring draws
        // empty and shows no value.
        if (!privacyMode && mComplicationData.isActive(System.currentTimeMillis())) {
            progress = mComplicationData.getValue() / maxValue;
        }
        // A negative value gives a negative fraction and skips the draw; for example, -10 over 100
        // gives -0.1.
        if (progress < 0f) {
            SdkDebugLog.e(TAG, "drawProgress. progress:" + progress + " maxValue:" + maxValue + " value:" + mComplicationData.getValue());
            return;
        }

        // Fractions above 1 are clamped, so a value of 150 with a max of 100 fills the ring once
        // (1.25 becomes 1); a value of 30 with a max of 120 draws 0.25.
        progress = (progress >= 1.0f ? 1 : progress);
        int borderStyle = mComplicationData.getBorderStyle();
        if (borderStyle == 3) {
            // mFullRender stays null until onStyleChanged has run with border style 3.
            if (mFullRender != null) {
                boolean inactive = !(mComplicationData.isActive(System.currentTimeMillis()));
                int colorfulColor = mComplicationData.getColorfulModeColor();
                mFullRender.draw(canvas, privacyMode, inactive, colorfulColor, progress);
            }
        } else {
            SdkDebugLog.e(TAG, "[drawProgress] not support borderStyle.");
        }
    }
}

/*
 * Draws a full-circle progress ring with a line of text above it. The constructor reads the sizes
 * from dimension resources and sets up a centred text paint and a round-capped white stroke paint
 * for the ring. onBoundsChanged computes the ring rectangle and the text band. onStyleChanged
 * creates or updates the ring renderer, but only for border style 3. onDraw works out the progress
 * from value and max value and passes it to that renderer, then draws the text resolved in
 * onDataChanged. Because onStyleChanged hands the ring renderer the current mProgressBounds, the
 * bounds have to be computed before the style changes.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;

public class ProgressTextComplicationRender extends ComplicationRender
{
    public static final String TAG = ProgressTextComplicationRender.class.getSimpleName();

    /**
     * Starting angle of the ring; in Android canvas arcs, 270 degrees points straight up.
     */
    public static final float PROGRESS_START_ANGLE = 270f;

    /**
     * The ring can sweep a whole circle when progress is 1.
     */
    public static final float PROGRESS_SWEEP_ANGLE = 360f;
    public static final String OPPO_SANS_CLOCK_MEDIUM = "OPlusSans2.0-Clock-Medium.ttf";

    /**
     * Horizontal band for the text, with a fixed height starting mTopPadding below the top of the
     * bounds.
     */
    public Rect mTextBounds = new Rect();

    public RectF mProgressBounds = new RectF();
    public int mTextSize = 0;

    public int mTopPadding = 0;

    public int mTextHeight = 0;

    /**
     * Inset applied on every side when deriving the ring rectangle.
     */
    public float mRectOffset = 0;

    public Paint mTextPaint;

    public Paint mProgressPaint;

    public ProgressFullRender mFullRender;

    public String mText;

    /**
     * Last computed progress fraction, in the range 0..1 when the ring is drawn.
     */
    public float mProgress;

    public ProgressTextComplicationRender(Context context)
    {
        super(context);

        mTextSize = (int) mContext.getResources().getDimension(R.dimen.progress_text_text_size);
        mTextHeight = (int) mContext.getResources().getDimension(R.dimen.progress_text_text_height);
        mTopPadding = (int) mContext.getResources().getDimension(R.dimen.progress_text_text_top_padding);
        // Truncated to whole pixels before it is stored as a float.
        mRectOffset = (int) mContext.getResources().getDimension(R.dimen.progress_text_rect_offset);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(FontUtils.getFont(mContext, OPPO_SANS_CLOCK_MEDIUM));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The stroke style and round caps give the ring rounded ends.
        mProgressPaint = new TextPaint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setTextSize(mTextSize);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setStrokeWidth((int) ResourcesUtil.getDimension(mContext, R.dimen.x10));
    }

    @Override
    public void onBoundsChanged(Rect rect)
    {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");

        if (null == rect)
        {
            SdkDebugLog.e(TAG, "[onBoundsChanged] rect is null");
            return;
        }

        // Insets the ring: bounds of (0,0,100,100) with an offset of 5 give (5,5,95,95).
        float left = mBounds.left + mRectOffset;
        float top = mBounds.top + mRectOffset;
        float right = mBounds.right - mRectOffset;
        float bottom = mBounds.bottom - mRectOffset;

        mProgressBounds.set(left, top, right, bottom);

        calcTextBounds(rect);
    }

    @Override
    public void onDataChanged()
    {
        if (null == mBounds)
        {
            SdkDebugLog.e(TAG, "[onDataChanged] mBounds is null");
            return;
        }

        mText = FieldBindingFactory.resolveText(mComplicationData.getText(), mContext);

        calcTextBounds(mBounds);
    }

    private void calcTextBounds(Rect rect)
    {
        int top = rect.top + mTopPadding;
        mTextBounds.set(rect.left, top, rect.right, top + mTextHeight);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Privacy applies only when the UI mode is 1 and this complication supports privacy mode.
        boolean privacyMode = (1 == getUiMode()) && isSupportPrivacyMode();
        drawProgress(canvas, privacyMode);

        drawValue(canvas);
    }

    @Override
    public void onStyleChanged()
    {
        SdkDebugLog.d(TAG, "onStyleChanged.");
        if (null == mComplicationData)
        {
            return;
        }

        int borderStyle = mComplicationData.getBorderStyle();

        // Other border styles only log; no ring renderer is created or updated for them.
        if (3 != borderStyle)
        {
            SdkDebugLog.e(TAG, "[onStyleChanged] not support borderStyle.");
        }
        else
        {
            if (null == mFullRender)
            {
                // Created once and reused; it draws with this class's stroke paint and the fixed
                // start and sweep angles.
                mFullRender = new ProgressFullRender(mProgressPaint, PROGRESS_START_ANGLE, PROGRESS_SWEEP_ANGLE);
            }
            // The colourful flag from the current style is passed along with the bounds.
            mFullRender.setBounds(mProgressBounds, mCurStyle.isColorfulStyle());
        }
    }

    @Override
    public void onLocaleChanged()
    {

    }

    private void drawProgress(Canvas canvas, boolean isPrivacyMode)
    {
        if ((null == mComplicationData) || (null == mCurStyle))
        {
            SdkDebugLog.e(TAG, "[drawProgress] mComplicationData or mCurStyle is null");
            return;
        }

        float maxVal = mComplicationData.getMaxValue();

        // A max value of zero or less skips the ring entirely; this also keeps the division below
        // from dividing by zero.
        if (maxVal <= 0)
        {
            return;
        }

        if (isPrivacyMode || !mComplicationData.isActive(System.currentTimeMillis()))
        {
            mProgress = 0;
        }
        else
        {
            float value = mComplicationData.getValue();

            // For example, value 30 with max value 120 gives a progress of 0.25.
            mProgress = value / maxVal;
        }

        // A negative ratio draws no ring at all; it is not clamped to 0.
        if (mProgress < 0)
        {
            return;
        }

        // Values above the maximum are capped, so the ring never draws past a full circle.
        if (mProgress >= 1)
        {
            mProgress = 1f;
        }

        int borderStyle = mComplicationData.getBorderStyle();

        if (3 != borderStyle)
        {
            SdkDebugLog.e(TAG, "[drawProgress] not support borderStyle.");
        }
        else
        {
            if (null != mFullRender)
            {
                // The inactive state is passed separately even though progress is already 0 in
                // that case, so the renderer can treat it on its own terms.
                boolean isInactive = !mComplicationData.isActive(System.currentTimeMillis());
                int color = mComplicationData.getColorfulModeColor();
                mFullRender.draw(canvas, isPrivacyMode, isInactive, color, mProgress);
            }
        }
    }

    private void drawValue(Canvas canvas)
    {
        // Text colour is reset to white before every draw.
        mTextPaint.setColor(Color.WHITE);
        // Nothing is drawn until onDataChanged has resolved the text.
        if (null == mText)
        {
            return;
        }
        canvas.drawText(mText, mTextBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTextBounds), mTextPaint);
    }
}

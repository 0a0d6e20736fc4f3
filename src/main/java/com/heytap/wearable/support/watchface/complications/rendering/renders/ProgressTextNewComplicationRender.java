/*
 * Draws a circular progress ring with a centred value text over the parent text render. Each draw
 * paints a full background ring, then the percentage arc in the style's color, then the text from
 * getText(). onBoundsChanged insets the ring rect from mBounds and places the text rect,
 * onDataChanged refreshes the text and its rect, and onStyleChanged stores the colorful flag that
 * the draw methods read.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;

public class ProgressTextNewComplicationRender extends DefaultTextComplicationRender {
    public static final String TAG = "ProgressTextNewComplicationRender";

    /**
     * Canvas measures angles clockwise from 3 o'clock, so 270 starts the arc at 12 o'clock and a
     * 360 sweep closes the full circle.
     */
    public static final float PROGRESS_START_ANGLE = 270.0f;
    public static final float PROGRESS_SWEEP_ANGLE = 360.0f;

    /**
     * Background ring colors: the first is used in colorful style, the second otherwise.
     */
    public static final int BG_COLOR = 0xff262626;
    public static final int WHITE_BG_COLOR = 0x66ffffff;
    public Rect mTextBounds = new Rect();
    public RectF mProgressBounds = new RectF();
    public Paint mProgressPaint;
    public Paint mTextPaint;
    public float mRectOffset;
    public int mTextSize;
    public String mText;
    public boolean mIsColorfulStyle;

    public ProgressTextNewComplicationRender(Context context) {
        super(context);

        mTextSize = (int) mContext.getResources().getDimension(R.dimen.small_progress_text_text_size);
        //offset  控制画圆弧的准备边界的偏移量
        mRectOffset = (int) mContext.getResources().getDimension(R.dimen.progress_text_rect_offset);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mProgressPaint = new TextPaint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setTextSize(mTextSize);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setStrokeWidth((int) ResourcesUtil.getDimension(mContext, R.dimen.x6));
    }

    /**
     * 绘制进度背景
     *
     * @param canvas canvas
     */
    private void drawDefaultProgress(Canvas canvas) {
        // The background always spans the full circle, so the progress arc drawn after it covers
        // only part of it.
        mProgressPaint.setColor(mIsColorfulStyle? BG_COLOR : WHITE_BG_COLOR);
        canvas.drawArc(mProgressBounds, PROGRESS_START_ANGLE, PROGRESS_SWEEP_ANGLE,
                false, mProgressPaint);
    }

    /**
     * 绘制进度
     *
     * @param canvas canvas
     */
    private void drawProgress(Canvas canvas) {
        float percentage = mComplicationData.getPercentage();
        int typeColor = mComplicationData.getColorfulModeColor();
        // Clamping keeps the sweep within 0 to 360. For example, 1.4 becomes a full circle, -0.2
        // draws nothing, and 0.25 sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        if (percentage < 0) {
            percentage = 0;
        }else if(percentage >= 1f){
            percentage = 1f;
        }
        if (mIsColorfulStyle) {
            mProgressPaint.setColor(typeColor);

        } else {
            mProgressPaint.setColor(Color.WHITE);
        }
        canvas.drawArc(mProgressBounds, PROGRESS_START_ANGLE,
                percentage * PROGRESS_SWEEP_ANGLE, false, mProgressPaint);
    }

    /**
     * 绘制文本
     */
    private void drawValue(Canvas canvas) {
        mTextPaint.setColor(Color.WHITE);
        // The text is centred horizontally by the CENTER alignment set on the paint and placed
        // vertically on the baseline computed for mTextBounds.
        canvas.drawText(mText, mTextBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint,mTextBounds), mTextPaint);
    }

    @Override
    public void onBoundsChanged(Rect rect) {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");

        // The ring is inset from mBounds, while the text rect below is computed from the rect
        // argument.
        float leftBound = mBounds.left + mRectOffset;
        float topBound = mBounds.top + mRectOffset;
        float rightBound = mBounds.right - mRectOffset;
        float bottomBound = mBounds.bottom - mRectOffset;

        mProgressBounds.set(leftBound, topBound, rightBound, bottomBound);

        calcTextBounds(rect);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDefaultProgress(canvas);
        drawProgress(canvas);
        // The text is re-read on every draw, but mTextBounds changes only in onBoundsChanged and
        // onDataChanged.
        mText = getText();
        if(TextUtils.isEmpty(mText)){
            return;
        }
        drawValue(canvas);
    }

    private void calcTextBounds(Rect rect)
    {
        Log.e("debugsdk"," mText:" + mText);
        // With empty text, mTextBounds keeps whatever it held before.
        if(TextUtils.isEmpty(mText)){
            return;
        }
        Rect textBounds = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), textBounds);
        //获取文字的baseline
        int baseLine = TextUtil.getTextBaseLine(mTextPaint, textBounds);

        int topPadding = 0;

        int rectHeight = (rect.bottom - rect.top);
        // 文字在rect中垂直居中,并向下多偏移1像素
        topPadding = (rectHeight - textBounds.height())/2 - baseLine + 1;
        Log.e("debugsdk"," baseLine:" + baseLine);
        Log.e("debugsdk"," rectHeight:" + rectHeight);
        Log.e("debugsdk"," textBounds[1]:" + textBounds.height());
        Log.e("debugsdk"," topPadding:" + topPadding);

        mTextBounds.set(rect.left,rect.top + topPadding,rect.right,rect.top + topPadding + textBounds.height());
     }

    @Override
    public void onStyleChanged() {
        SdkDebugLog.d(TAG, "onStyleChanged.");
        if (mComplicationData == null) {
            return;
        }
        mIsColorfulStyle = mCurStyle.isColorfulStyle();
    }

    @Override
    public void onLocaleChanged() {

    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        mText = getText();
        // The text is placed inside the full mBounds rect.
        calcTextBounds(mBounds);
    }
}

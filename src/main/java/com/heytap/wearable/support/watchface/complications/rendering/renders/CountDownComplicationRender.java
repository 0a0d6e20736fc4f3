/*
 * Draws a countdown card: a ring at current over total duration, the current duration as text
 * across the centre, and the countdown's name in a strip below it. onBoundsChanged lays out the
 * three rects, onDataChanged turns the payload into the progress and both strings, and onDraw
 * picks the centre text by privacy and inactive state. Both text lines share one TextPaint.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.proto.CountdownData;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;

/**
 * Countdown complication from the CountdownData payload: a full ring at current / total duration,
 * the remaining time (the current duration) in the middle and the countdown's name below it.
 */
public class CountDownComplicationRender extends ComplicationRender {
    public static final String TAG = "CountDownComplicationRender";

    public static final float PROGRESS_START_ANGLE = 270f;
    public static final float PROGRESS_SWEEP_ANGLE = 360f;
    public static final float STROKE_WIDTH_SCALE = 0.06f;
    public static final float TEXT_HEIGHT_SCALE = 0.22f;
    public static final float NAME_HEIGHT_SCALE = 0.14f;
    /**
     * TextRenderer shrinks the text until at least the first five characters fit the rect's width,
     * then ellipsizes whatever is left.
     */
    public static final int MIN_CHAR_SHOWN = 5;

    public RectF mProgressBounds = new RectF();
    public Rect mTextBounds = new Rect();
    public Rect mNameBounds = new Rect();
    public Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ProgressFullRender mFullRender;
    public TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextRenderer mTextRender = new TextRenderer();
    public TextRenderer mNameRender = new TextRenderer();
    public String mPrivacyDefVal;
    public String mObsoleteDefVal;
    public float mProgress;
    public String mText = "";
    public String mName = "";

    public CountDownComplicationRender(Context context) {
        super(context);
        mPrivacyDefVal = context.getString(R.string.privacy_mode_default_value);
        mObsoleteDefVal = context.getString(R.string.complicationDrawable_default_text);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mFullRender = new ProgressFullRender(mProgressPaint, PROGRESS_START_ANGLE, PROGRESS_SWEEP_ANGLE);
        // The progress bounds are still empty here; onStyleChanged passes them again with the
        // current colourful flag.
        mFullRender.setBounds(mProgressBounds, mCurStyle.isColorfulStyle());
        initPaint();
    }

    private void initPaint() {
        mTextPaint.setTypeface(getTypeface());
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        mTextRender.setPaint(mTextPaint);
        mTextRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);
        mNameRender.setPaint(mTextPaint);
        mNameRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        // With bounds 200 wide and 200 tall: stroke 12, ring rect inset 12 per side, text rect 44
        // tall across the centre with 40 padding on each side, and a name strip 28 tall under it.
        float stroke = bounds.width() * STROKE_WIDTH_SCALE;
        mProgressPaint.setStrokeWidth(stroke);
        mProgressBounds.set(bounds);
        mProgressBounds.inset(stroke, stroke);
        int padding = (int) (bounds.width() * 0.2f);
        int textHeight = (int) (bounds.height() * TEXT_HEIGHT_SCALE);
        int centerY = bounds.centerY();
        mTextBounds.set(bounds.left + padding, centerY - textHeight / 2, bounds.right - padding, centerY + textHeight / 2);
        mNameBounds.set(mTextBounds.left, mTextBounds.bottom, mTextBounds.right,
                mTextBounds.bottom + (int) (bounds.height() * NAME_HEIGHT_SCALE));
        // The text size starts at the text rect's height; TextRenderer scales it down when ascent
        // plus descent would overflow that height.
        mTextPaint.setTextSize(textHeight);
    }

    @Override
    public void onDataChanged() {
        // Only reached with data set, because setComplicationData and checkUpdate skip null data
        // and onLocaleChanged checks for it. Any other payload type throws a ClassCastException
        // here.
        CountdownData data = (CountdownData) mComplicationData.getParcelData();
        if (data == null) {
            mProgress = 0f;
            mText = "";
            mName = "";
            return;
        }
        long total = data.getTotalDuration();
        // A total of 0 or less gives 0 instead of dividing by zero; 30000 of 120000 gives 0.25.
        mProgress = total > 0 ? (float) data.getCurrentDuration() / total : 0f;
        mText = StopWatchComplicationRender.formatDuration(data.getCurrentDuration());
        // A null name becomes empty, and TextRenderer draws nothing for empty text.
        mName = data.getCountDownName() == null ? "" : data.getCountDownName();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Re-applies data and style if the clock has crossed the data's active window since the
        // last update.
        checkUpdate();
        // This render keeps the base isSupportPrivacyMode, so ui mode 1 alone decides.
        boolean privacyMode = getUiMode() == 1 && isSupportPrivacyMode();
        boolean inactive = !mComplicationData.isActive(System.currentTimeMillis());
        mFullRender.draw(canvas, privacyMode, inactive, mComplicationData.getColorfulModeColor(), mProgress);
        // Privacy mode takes precedence over the inactive reset text, which takes precedence over
        // the remaining time.
        if (privacyMode) {
            mTextRender.setText(mPrivacyDefVal);
        } else if (inactive && isSupportInActiveReset()) {
            mTextRender.setText(mObsoleteDefVal);
        } else {
            mTextRender.setText(mText);
        }
        mTextRender.draw(canvas, mTextBounds);
        // The name is drawn in every state, including privacy and inactive.
        mNameRender.setText(mName);
        mNameRender.draw(canvas, mNameBounds);
    }

    @Override
    public void onLocaleChanged() {
        // Refetches the typeface for the new language, then rebuilds the strings from the payload.
        initPaint();
        if (mComplicationData != null) {
            onDataChanged();
        }
    }

    @Override
    public void onStyleChanged() {
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        mFullRender.setBounds(mProgressBounds, mCurStyle.isColorfulStyle());
    }
}

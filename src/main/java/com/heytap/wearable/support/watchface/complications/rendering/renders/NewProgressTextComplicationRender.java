/*
 * Draws a value text in a fixed band near the top of the bounds, on top of what the
 * progress-circle base renders. The band rect is rebuilt whenever bounds change and whenever data
 * arrives. onDataChanged resolves the text through FieldBindingFactory only once bounds exist.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;

public class NewProgressTextComplicationRender extends ProgressBaseCircleComplicationRender {
    public static final String TAG = "NewProgressTextComplicationRender";
    public Paint mTextPaint;
    public Rect mTextBounds = new Rect();
    public String mText;
    public int mTextHeight;
    public int mTopPadding;

    public NewProgressTextComplicationRender(Context context) {
        super(context);
        mTextHeight = (int) mContext.getResources().getDimension(R.dimen.progress_text_text_height);
        mTopPadding = (int) mContext.getResources().getDimension(R.dimen.progress_text_text_top_padding);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        // The dimension is truncated to whole pixels before use, so 18.6 becomes 18.
        float textSize = (int) mContext.getResources().getDimension(R.dimen.progress_text_text_size);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTypeface(FontUtils.getFont(mContext, "OPlusSans2.0-Clock-Medium.ttf"));
        // Centre alignment lets drawValue pass the band's horizontal centre as the x position.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }


    private void drawValue(Canvas canvas) {
        mTextPaint.setColor(Color.WHITE);
        // mText stays null until onDataChanged runs, and nothing is drawn before that.
        if (mText == null) {
            return;
        }
        canvas.drawText(mText, mTextBounds.centerX(),
                TextUtil.getTextBaseLine(mTextPaint, mTextBounds), mTextPaint);
    }

    private void calcTextBounds(Rect bounds) {
        // The band spans the full width, starts mTopPadding below the top and is mTextHeight tall:
        // top 0, padding 20 and height 30 give a band from 20 to 50.
        int y = bounds.top + mTopPadding;
        mTextBounds.set(bounds.left, y,
                bounds.right, y + mTextHeight);
    }

    @Override
    public void onLocaleChanged() {

    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");
        // Null bounds return before the base class sees them, so every layout stays unchanged.
        if (bounds == null) {
            SdkDebugLog.e(TAG, "[onBoundsChanged] rect is null");
            return;
        }
        super.onBoundsChanged(bounds);
        calcTextBounds(bounds);
    }

    @Override
    public void onDataChanged() {
        // The base sets the small-widget flag and the ring's stroke width. Without bounds, both
        // the text and its bounds keep their earlier values.
        super.onDataChanged();
        if (mBounds == null) {
            SdkDebugLog.e(TAG, "[onDataChanged] mBounds is null");
            return;
        }
        // The text is resolved only after the bounds check, so text that arrives before any bounds
        // is not kept.
        mText = FieldBindingFactory.resolveText(mComplicationData.getText(), mContext);
        calcTextBounds(mBounds);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The value is drawn after the base, so it sits above the base's drawing.
        drawValue(canvas);
    }

    @Override
    public void onStyleChanged() {
        super.onStyleChanged();
        SdkDebugLog.d(TAG, "onStyleChanged.");
    }
}

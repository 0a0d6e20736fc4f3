/*
 * Resolves the complication title into mText. When the title is exactly four characters and does
 * not contain "WDIR", draws it as two centered lines of two characters over the card background.
 * Any other text falls back to the parent's single-text drawing. The text color follows colorful
 * mode, and the text size comes from a wind-specific dimension.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.complications.R;

/**
 * Single-text renderer that shows a four-character wind value on two lines;
 * any other text falls back to the default single-text drawing.
 */
public class WindSingleTextComplicationRender extends SingleTextComplicationRender {
    public static final String TAG = "WindSingleTextComplicationRender";

    /**
     * Constructor.
     *
     * @param context To access resources
     */
    public WindSingleTextComplicationRender(Context context) {
        super(context);
    }

    @Override
    public boolean isSmallWidget() {
        return true;
    }

    @Override
    public void onDataChanged() {
        // Reads the title field, not a text field, as the value to show.
        mText = FieldBindingFactory.resolveText(mComplicationData.getTitle(), mContext);
        SdkDebugLog.d(TAG, "onDataChanged mText:" + mText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // An empty value, any length other than four, or one containing "WDIR" uses the parent
        // drawing; "ABCD" takes the two-line path.
        if (TextUtils.isEmpty(mText) || mText.length() != 4 || mText.contains("WDIR")) {
            super.onDraw(canvas);
        } else {
            drawBackground(canvas);
            // Refreshes the inherited colorful flag each frame, so a style change applies on the
            // next draw.
            isColorfulStyle = mCurStyle.isColorfulStyle();
            if (isColorfulStyle) {
                mTextPaint.setColor(mComplicationData.getColorfulModeColor());
            } else {
                mTextPaint.setColor(Color.WHITE);
            }
            // The text size is set again on every frame, overriding whatever size the paint held
            // before.
            mTextPaint.setTextSize((int) ResourcesUtil.getDimension(mContext, R.dimen.wind_singleText_textsize));
            drawText(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) {
            SdkDebugLog.e(TAG, "[drawText] text is empty");
            return;
        }

        if (mText.length() == 4) {
            // Splits the value into halves, so "ABCD" becomes "AB" over "CD".
            String text = mText.substring(0, 2) + "\n" + mText.substring(2, 4);
            // The layout is as wide as the complication bounds and centers each line, with spacing
            // multiplier 1 and no extra spacing.
            StaticLayout staticLayout = new StaticLayout(text, mTextPaint, mComplicationBounds.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f,
                true);
            float top = mComplicationBounds.top + ResourcesUtil.getDimension(mContext, R.dimen.wind_singleText_paddingtop);
            // The translate moves the layout origin to the bounds' left edge and the padded top;
            // save and restore keep that offset from leaking into later drawing.
            canvas.save();
            canvas.translate(mComplicationBounds.left, top);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }
}

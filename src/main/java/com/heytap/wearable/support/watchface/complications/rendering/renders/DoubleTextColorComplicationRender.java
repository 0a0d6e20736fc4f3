/*
 * Draws a double-text complication as a title over a value on a fixed translucent background, with
 * font sizes taken from dimension resources rather than from the bound width. onBoundsChanged sets
 * the background and text boxes. onDataChanged then reads the number flag and extras, and for text
 * containing "-" it swaps in a narrower centred value box. Each draw reads whether the style is
 * colourful, draws the title and passes its colour on as the default value colour, which the
 * colourful style overrides from the data extras.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.utils.LayoutUtils;

public class DoubleTextColorComplicationRender extends DoubleTextComplicationRender {
    public static final int DEFAULT_BG_COLOR = 0x33FFFFFF;
    public static final float TEXT_COLOR_SIZE_SCALE = 0.1779f;
    public static final String TAG = "DoubleTextColorComplicationRender";
    /**
     * Hides the base class field of the same name. The base onDataChanged sets only the base
     * field, so this one is assigned separately in onDataChanged.
     */
    public boolean mIsNumberText = false;
    /**
     * This int hides the base class's float mTextSize. It gets a width-based size on bounds
     * changes and is replaced from dimension resources on each draw.
     */
    public int mTextSize;
    public Bundle mExtra;
    public boolean isColorfulStyle;
    public boolean isBigWatchface;

    public DoubleTextColorComplicationRender(Context context) {
        super(context);
        // Overrides the shared margins of the base class
        TITLE_TEXT_MARGIN_TOP_SCALE_TITLE = 0.1826f;
        NUMBER_TEXT_MARGIN_TOP_SCALE_TEXT = 0.481f;
        mBackgroundPaint.setColor(DEFAULT_BG_COLOR);
        isBigWatchface = LayoutUtils.isBigWatchface(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(FontUtils.getFont(mContext, "sys-sans-en"));
    }

    /**
     * Returns the title colour even when there is no title, so the value text still gets white or
     * the extras' title_color. Bundle.getInt yields 0 for a missing key.
     */
    private int drawTitle(Canvas canvas) {
        int textColor = Color.WHITE;
        if (isColorfulStyle && mExtra != null) {
            textColor = mExtra.getInt("title_color");
        }
        if (!TextUtils.isEmpty(mTitle)) {
            mTextPaint.setColor(textColor);
            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_title_textsize);
            mTextPaint.setTextSize(mTextSize);
            canvas.drawText(mTitle, mTitleBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTitleBounds), mTextPaint);
        }
        return textColor;
    }

    /**
     * Picks the size in priority order: any "-" selects the no-value size even for numbers, then
     * the number flag, then length. For example "OK" gets the two-character size, "abc" the
     * three-character size and "hello" the general size.
     */
    private void drawValueText(Canvas canvas, int textColor) {
        if (!TextUtils.isEmpty(mText)) {
            int dimenId;
            if (mText.contains("-")) {
                dimenId = R.dimen.doubletext_color_no_value_textsize;
            } else if (mIsNumberText) {
                dimenId = R.dimen.doubletext_color_number_textsize;
            } else if (mText.length() <= 2) {
                dimenId = R.dimen.doubletext_color_two_char_textsize;
            } else if (mText.length() == 3) {
                dimenId = R.dimen.doubletext_color_three_char_textsize;
            } else {
                dimenId = R.dimen.doubletext_color_char_textsize;
            }

            mTextSize = (int) ResourcesUtil.getDimension(mContext, dimenId);
            // In the colourful style the value uses the extras' text_color in place of the colour
            // passed on from the title.
            if (isColorfulStyle && mExtra != null)
                textColor = mExtra.getInt("text_color");
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setColor(textColor);

            if (mIsNumberText) {
                canvas.drawText(mText, mTextNumberBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTextNumberBounds), mTextPaint);
            } else {
                canvas.drawText(mText, mTextBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTextBounds), mTextPaint);
            }
        }
    }

    /**
     * Fixed fractions of the height place the boxes. For a 100 by 100 area on a small watch face,
     * the title spans 21 to 42 below top, the text 44 to 78 and the number text 46 to 78. Each box
     * is inset 11 from left and right, and the number box starts one pixel further left.
     */
    private void setTextBounds(int left, int top, int right, int bottom, float width, float height) {
        //增加绘制offset修正值
        int top_offset = isBigWatchface ? 3 : 4;
        int bottom_offset = isBigWatchface ? 1 : 0;

        int startX = (int) (TEXT_MARGIN_START_SCALE * width);
        int titleTop = (int) (height * 0.17f);
        int textTop = (int) (height * 0.442f);
        int titleTextHeight = (int) (height * TITLE_TEXT_HEIGHT_SCALE);
        int textHeight = (int) (height * TEXT_HEIGHT_SCALE);

        mTitleBounds.set(left + startX, top + titleTop + top_offset, right - startX, top + titleTop + titleTextHeight);
        mTextBounds.set(left + startX - bottom_offset, top + textTop, right - startX, top + textTop + textHeight);
        textTop = (int) (height * 0.461f);
        mTextNumberBounds.set(left + startX - 1, top + textTop, right - startX, top + textTop + (int) (height * 0.32f));
    }

    public void drawBackground(Canvas canvas) {
        // Reset on every draw because the inherited onStyleChanged recolours mBackgroundPaint with
        // the style's tertiary colour; resetting here keeps the fixed translucent white.
        mBackgroundPaint.setColor(DEFAULT_BG_COLOR);
        super.drawBackground(canvas);
    }

    public void drawText(Canvas canvas) {
        // Read on every frame, so a style switch shows on the next draw.
        isColorfulStyle = mCurStyle.isColorfulStyle();
        int textColor = drawTitle(canvas);
        drawValueText(canvas, textColor);
    }

    public void onBoundsChanged(Rect bounds) {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");
        mBgRectF.set(bounds);

        setTextBounds(bounds.left, bounds.top, bounds.right, bounds.bottom, bounds.width(), bounds.height());
        // Initial value-text size, for example 35 for a width of 200. drawTitle and drawValueText
        // replace it from resources before drawing.
        mTextSize = (int) (bounds.width() * TEXT_COLOR_SIZE_SCALE);
        mTextPaint.setTextSize(mTextSize);
    }

    public void onDataChanged() {
        super.onDataChanged();
        mExtra = mComplicationData.getExtra();
        mIsNumberText = mComplicationData.isNumberText();

        SdkDebugLog.d(TAG, new StringBuilder("[onDataChanged]. mIsNumberText2:").append(mIsNumberText).toString());

        // Value text containing "-" gets a smaller centred box. For 100 by 100 bounds it spans 31
        // to 69 across and 42 to 84 down, and the number box is made identical so either branch in
        // drawValueText draws there.
        if (mText.contains("-")) {
            int textViewHorizontalPadding = (int) (mBounds.width() * 0.31f);
            int textViewTop = (int) (mBounds.height() * 0.42f);
            int textViewHeight = (int) (mBounds.height() * 0.42f);

            mTextBounds.set(mBounds.left + textViewHorizontalPadding, mBounds.top + textViewTop, mBounds.right - textViewHorizontalPadding, mBounds.top + textViewTop + textViewHeight);
            mTextNumberBounds.set(mTextBounds);
        } else {
            // Otherwise the normal boxes are recomputed from mBgRectF, set in onBoundsChanged,
            // which undoes any narrowed box left by earlier no-value data.
            setTextBounds((int) mBgRectF.left, (int) mBgRectF.top, (int) mBgRectF.right, (int) mBgRectF.bottom, mBgRectF.width(), mBgRectF.height());
        }
    }

    /**
     * Left empty so the inherited version, which rebuilds mTextPaint through initPaint, cannot
     * drop the centre alignment and font set in the constructor.
     */
    public void onLocaleChanged() {
    }
}

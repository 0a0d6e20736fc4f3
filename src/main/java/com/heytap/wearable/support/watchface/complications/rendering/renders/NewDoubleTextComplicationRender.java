/*
 * Draws a two-line complication: a translucent oval background filling the bounds, a centered
 * title, and a centered value below it. onBoundsChanged and onDataChanged both pass the background
 * rect to setTextBounds, which lays out three vertical bands from padding dimensions: title,
 * plain-text value, and number value. onDraw then paints the background, applies colors, and draws
 * the title and value, picking a font size from character count and whether the value is numeric.
 * On non-small widgets, dealLongText shrinks and truncates long values with an ellipsis. The
 * fields mText and mTextSize are rewritten during both layout and drawing, so layout depends on
 * onDataChanged having set the title, text and number flag first.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.utils.TextPaintUtil;

/**
 * Relies on inherited state (mContext, mComplicationData, mCurStyle, isSmallWidget) and on the
 * inherited helpers getText and isChineseChar.
 */
public class NewDoubleTextComplicationRender extends DefaultTextComplicationRender {
    /**
     * Subtracted from each side in dealLongText, so a 100-pixel-wide rect leaves 94 pixels for the
     * value text.
     */
    public static final int RECT_PADDING_LEFT_RIGHT = 3;
    public static final String TAG = "NewDoubleTextComplicationRender";
    public TextPaint mBackgroundPaint;
    public Rect mBgRect = new Rect();
    public Bundle mExtra;
    /**
     * Refreshed from the current style at every onDraw, and read in setPaintColor to decide
     * whether the extra bundle's colors are used.
     */
    public boolean isColorfulStyle;
    public boolean isNumberText;
    /**
     * Shared scratch size that drawTitle, drawValueText and dealLongText each overwrite before
     * applying it to their own paint, so its value between calls means nothing.
     */
    public int mTextSize;
    public Typeface mSansEnTypeface;
    public TextPaint mValuePaint;
    public Rect mTextBounds = new Rect();
    public int mTextHeight;
    public TextPaint mTitlePaint;
    public Rect mTitleBounds = new Rect();
    public int mTitleHeight;
    /**
     * mText may hold a truncated copy after dealLongText; it is reloaded from getText in
     * onDataChanged and again on every drawValueText.
     */
    public String mText, mTitle;
    /**
     * Used instead of mTextBounds when the value is number text; its top padding depends on the
     * value's length.
     */
    public Rect mTextNumberBounds = new Rect();
    public int numberTextHeight;

    public NewDoubleTextComplicationRender(Context context) {
        super(context);
        initPaint();
        // The band heights are read once here and used by every later setTextBounds call.
        mTextHeight = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_text_height);
        mTitleHeight = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_title_height);
        numberTextHeight = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_text_number_height);
    }

    /**
     * Only values longer than four characters are touched; shorter ones keep their text. If
     * nothing fits, the loop ends with mText empty, and drawValueText then draws nothing.
     */
    private void dealLongText(Rect rect) {
        boolean isChinese = isChineseChar(mText);
        int length = mText.length();
        if (length > 4) {
            // Example: a rect from left 10 to right 110 gives 100 - 3 - 3 = 94 pixels of usable
            // width.
            int width = ((rect.right - rect.left) - RECT_PADDING_LEFT_RIGHT) - RECT_PADDING_LEFT_RIGHT;
            Typeface typeface;
            if (isNumberText) {
                // A '.' or ':' is not counted toward the length, so "12.345" counts as 5 and gets
                // the five-number size.
                if (isContainsSymbol()) {
                    length--;
                }
                mTextSize = length == 5 ? (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_five_number_textsize) : (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_number_textsize_new);
                typeface = FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf");
            } else {
                mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_char_textsize_new);
                typeface = mSansEnTypeface;
            }
            // The typeface and size set here are only used for measuring; drawValueText sets its
            // own size before drawing.
            mValuePaint.setTypeface(typeface);
            mValuePaint.setTextSize(mTextSize);

            // Shorten the text one character at a time until it fits, then append an ellipsis
            int i = mText.length() - 1;
            boolean outWidth = false;
            while (i >= 0) {
                int[] textRect = TextUtil.getTextBounds(mValuePaint, mText);
                // A measured width of 0 is treated as not fitting, so trimming continues.
                if (textRect[0] > 0 && textRect[0] < width) {
                    // The ellipsis width is never measured; room is made only by dropping extra
                    // characters. Trace for "ABCDEFGH" when six characters fit: the first two
                    // passes trim it to "ABCDEF" with i = 5. Non-Chinese text is then cut to
                    // substring(0, 4), giving "ABCD...". Chinese text keeps substring(0, 5). If
                    // the fit comes with i at 1 or 0, the trimmed text is kept without an
                    // ellipsis.
                    if (outWidth && i > 1) {
                        if (isChinese) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(mText.substring(0, i));
                            stringBuilder.append("...");
                            mText = stringBuilder.toString();
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(mText.substring(0, i - 1));
                        stringBuilder.append("...");
                        mText = stringBuilder.toString();
                        return;
                    }
                    return;
                }
                // After this cut mText has length i, and the decrement below keeps i one less than
                // the current length.
                mText = mText.substring(0, i);
                i--;
                outWidth = true;
            }
        }
    }

    private void drawBackground(Canvas canvas) {
        // The fixed translucent white set here on each draw replaces whatever color onStyleChanged
        // gave this paint.
        mBackgroundPaint.setColor(0x26FFFFFF);

        // Corner radii of half the width and half the height make the corners meet, giving an
        // oval; a 100x40 rect uses rx 50 and ry 20.
        int rx = mBgRect.width() / 2;
        int ry = mBgRect.height() / 2;

        canvas.drawRoundRect(mBgRect.left, mBgRect.top, mBgRect.right, mBgRect.bottom,
                rx, ry, mBackgroundPaint);
    }

    /**
     * Does nothing for an empty title. Its bounds come from setTextBounds, so an empty title on
     * the last layout leaves mTitleBounds unchanged.
     */
    private void drawTitle(Canvas canvas) {
        if (!TextUtils.isEmpty(mTitle)) {
            boolean isChineseChar = isChineseChar(mTitle);
            // Chinese titles use the system sans font, and all other titles use the data font.
            Typeface typeface = isChineseChar ? mSansEnTypeface : FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf");
            mTitlePaint.setTypeface(typeface);

            if (isSmallWidget) {
                mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_color_title_textsize);
            } else {
                if (isChineseChar) {
                    // Among Chinese titles, those of up to three characters get their own size,
                    // and longer ones get the general title size.
                    mTextSize = mTitle.length() <= 3 ?
                            (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_title_three_textsize) :
                            (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_title_textsize_new);
                } else {
                    mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_letter_title_textsize);
                }
            }
            mTitlePaint.setTextSize(mTextSize);
            float xPos = mTitleBounds.centerX();
            // The paint is center-aligned, so x is the band's center and only the baseline has to
            // be computed from the band.
            int baseLine = TextUtil.getTextBaseLine(mTitlePaint, mTitleBounds);
            canvas.drawText(mTitle, xPos, baseLine, mTitlePaint);
        }
    }

    private void drawValueText(Canvas canvas) {
        // Reloading from getText each frame stops the truncation made during layout from building
        // up over successive draws.
        mText = getText();
        if (!isSmallWidget) {
            dealLongText(mBgRect);
        }
        if (!TextUtils.isEmpty(mText)) {
            // Values containing '-' are skipped entirely, so no value line is drawn for them.
            if (!mText.contains("-")) {
                int length = mText.length();
                if (isSmallWidget) {
                    if (length <= 3) {
                        mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_color_text_textsize);
                    } else if (length == 4) {
                        mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_color_four_text_textsize);
                    } else {
                        mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_color_five_text_textsize);
                    }
                } else {
                    if (isNumberText) {
                        // As in dealLongText, a dot or colon does not count toward size selection:
                        // "12:30" counts as 4 and gets the three-or-four-number size.
                        if (isContainsSymbol()) {
                            length--;
                        }
                        if (length <= 2) {
                            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_two_number_textsize);
                        } else if (length == 3 || length == 4) {
                            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_three_number_textsize);
                        } else if (length == 5) {
                            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_five_number_textsize);
                        } else {
                            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_number_textsize_new);
                        }
                    } else {
                        if (length <= 2) {
                            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_two_char_textsize);
                        } else if (length == 3) {
                            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_three_char_textsize_new);
                        } else {
                            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_char_textsize_new);
                        }
                    }
                }

                Typeface typeface = isNumberText ? FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf") : mSansEnTypeface;
                mValuePaint.setTypeface(typeface);
                mValuePaint.setTextSize(mTextSize);

                // Number text is placed in mTextNumberBounds and plain text in mTextBounds. Both
                // bands are positioned from the top line rather than the baseline.
                Rect valueBounds = isNumberText ? mTextNumberBounds : mTextBounds;
                int topLine = TextUtil.getTextTopLine(mValuePaint, valueBounds);
                canvas.drawText(mText, isNumberText ? mTextNumberBounds.centerX() : mTextBounds.centerX()
                        , topLine, mValuePaint);
            }
        }
    }

    /**
     * The background and both text paints start with the same translucent white and title size.
     * Both text paints are center-aligned, which the draw methods' center-x positioning depends
     * on.
     */
    private void initPaint() {
        mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_title_textsize_new);

        mBackgroundPaint = new TextPaint();
        mBackgroundPaint.setColor(0x26FFFFFF);

        mSansEnTypeface = FontUtils.getFont(mContext, "sys-sans-en");
        mValuePaint = TextPaintUtil.getAntiAliasPaint();
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTypeface(mSansEnTypeface);
        mValuePaint.setTextSize(mTextSize);

        mTitlePaint = TextPaintUtil.getAntiAliasPaint();
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setTypeface(mSansEnTypeface);
        mTitlePaint.setTextSize(mTextSize);

    }

    /**
     * Only '.' and ':' count as symbols; mText must be non-null here.
     */
    private boolean isContainsSymbol() {
        return mText.contains(".") || mText.contains(":");
    }

    private void setPaintColor() {
        // Opaque white is the fallback color.
        int titleColor = Color.WHITE;
        int textColor = Color.WHITE;

        // Colors from the extra bundle are used only in colorful style; otherwise both lines stay
        // white.
        if (isColorfulStyle && mExtra != null) {
            titleColor = mExtra.getInt("title_color");
            textColor = mExtra.getInt("text_color");
        }

        // As an int, -1 is opaque white, so that branch gives the same color. 0, which
        // Bundle.getInt returns for a missing key, would otherwise be fully transparent, so it
        // also falls back to white.
        if (titleColor == -1 || titleColor == 0) {
            mTitlePaint.setColor(Color.WHITE);
        } else {
            mTitlePaint.setColor(titleColor);
        }
        if (textColor == -1 || textColor == 0) {
            mValuePaint.setColor(Color.WHITE);
        } else {
            mValuePaint.setColor(textColor);
        }
    }

    /**
     * Recomputes bands only when a title is present; with no title, all three rects keep their
     * previous values.
     */
    private void setTextBounds(Rect rect) {
        SdkDebugLog.d(TAG, "setTextBounds. mTitle:" + mTitle + " mText:" + mText + " ismall:" + isSmallWidget);
        if (!TextUtils.isEmpty(mTitle)) {
            int top = rect.top;
            boolean isChineseChar = isChineseChar(mTitle);
            int titleTopPadding;
            if (isSmallWidget) {
                titleTopPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_title_toppadding);
            } else {
                if (isChineseChar) {
                    if (mTitle.length() == 4) {
                        titleTopPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_title_four_toppadding);
                    } else {
                        titleTopPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_title_toppadding);
                    }
                } else {
                    titleTopPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_title_english_toppadding);
                }
            }

            // Example: rect.top 20 with a title top padding of 8 gives a title band from 28 to 28
            // + mTitleHeight.
            top += titleTopPadding;
            mTitleBounds.set(rect.left, top, rect.right, this.mTitleHeight + top);
            SdkDebugLog.d(TAG, "setTextBounds rect:" + rect + " mTitleBounds:" + mTitleBounds);
            // With an empty value, only the title band is updated and the value bands stay as they
            // were.
            if (TextUtils.isEmpty(mText)) {
                return;
            }
            if (!isSmallWidget) {
                // This may shorten mText, and the shortened length then chooses the number band's
                // padding below.
                dealLongText(rect);
            }

            top = rect.top;
            int textTopPadding = isSmallWidget ? (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_text_toppadding) :
                    (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_text_toppadding);
            top += textTopPadding;
            mTextBounds.set(rect.left, top, rect.right, this.mTextHeight + top);

            int numberTextTop;
            if (isSmallWidget) {
                // Both branches switch at five characters: small widgets test < 5 and large ones
                // test <= 4.
                if (mText.length() < 5) {
                    numberTextTop = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_text_number_toppadding);
                } else {
                    numberTextTop = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_text_five_number_toppadding);
                }
            } else {
                if (mText.length() <= 4) {
                    numberTextTop = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_text_number_toppadding);
                } else {
                    numberTextTop = (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_text_five_number_toppadding);
                }
            }
            numberTextTop += rect.top;
            mTextNumberBounds.set(rect.left, numberTextTop, rect.right, this.numberTextHeight + numberTextTop);
            SdkDebugLog.d(TAG, "setTextBounds mTextBounds:" + mTextBounds + " mTextNumberBounds:" + mTextNumberBounds);
        }
    }

    @Override
    public int getDefaultValueY() {
        // Returns the bare padding dimension for the widget size, without adding any rect offset.
        return isSmallWidget ? (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_default_text_toppadding)
                : (int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_default_text_toppadding);
    }

    @Override
    public void onBoundsChanged(Rect rect) {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");
        // Rect.set copies the coordinates, so later changes to the caller's rect do not move the
        // layout.
        mBgRect.set(rect);
        setTextBounds(mBgRect);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Title, text and the number flag must be assigned before setTextBounds, because the
        // layout reads all three.
        mExtra = mComplicationData.getExtra();
        mTitle = FieldBindingFactory.resolveText(mComplicationData.getTitle(), mContext);
        mText = getText();
        isNumberText = mComplicationData.isNumberText();
        SdkDebugLog.d(TAG, "onDataChanged. isNumberText:" + isNumberText);
        this.setTextBounds(this.mBgRect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The steps run in this order so the colors are applied before either text line is drawn.
        super.onDraw(canvas);
        isColorfulStyle = mCurStyle.isColorfulStyle();

        drawBackground(canvas);
        setPaintColor();
        drawTitle(canvas);
        drawValueText(canvas);
    }

    /**
     * Nothing is recomputed here; text is reloaded on every draw and bounds on the next data or
     * bounds change.
     */
    @Override
    public void onLocaleChanged() {

    }

    @Override
    public void onStyleChanged() {
        // Both colors set here are replaced on the next onDraw by setPaintColor and
        // drawBackground.
        mValuePaint.setColor(mCurStyle.getPrimaryColor());
        mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
    }
}

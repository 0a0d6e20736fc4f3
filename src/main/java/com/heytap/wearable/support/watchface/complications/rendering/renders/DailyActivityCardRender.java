/*
 * Draws the daily activity large card. The base class paints the rounded background first. The
 * ring drawable then fills a square on the left, and four text rows fill the area to its right.
 * onBoundsChanged lays out both areas and sizes the text from the row height. onDataChanged passes
 * the payload's target and current values to the drawable, and onDraw reads the values back from
 * the drawable, so the text and the rings show the same numbers. Privacy mode and inactive data
 * each replace every row's text with one fixed string.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;

import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;
import com.heytap.wearable.support.watchface.complications.rendering.components.DailyActivityVectorDrawable2;

import java.util.Locale;

/**
 * Daily activity large card: the four activity rings of DailyActivityVectorDrawable2 on the left,
 * and on the right one row per ring with its current value (steps, calories, exercise, standby),
 * each in its ring's colour in colourful style.
 */
public class DailyActivityCardRender extends LargeCardRender {
    public static final String TAG = "DailyActivityCardRender";
    /**
     * Share of the card's height used as the gap between the rings, the text area and the card's
     * edges.
     */
    public static final float PADDING_SCALE = 0.08f;
    /**
     * Passed to the TextRenderer as its minimum number of characters shown.
     */
    public static final int MIN_CHAR_SHOWN = 4;
    /**
     * Ring index of each row, top to bottom.
     */
    public static final int[] ROW_INDEXES = {DailyActivityVectorDrawable2.STEPS_INDEX,
            DailyActivityVectorDrawable2.ENERGY_INDEX, DailyActivityVectorDrawable2.FREQUENCY_INDEX,
            DailyActivityVectorDrawable2.DURATION_INDEX};

    /**
     * Holds the ring values, and onDraw reads the row values from it rather than from the
     * complication data.
     */
    public DailyActivityVectorDrawable2 mDrawable;
    public TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextRenderer mTextRender = new TextRenderer();
    public Rect mTextArea = new Rect();
    public Rect mRowBounds = new Rect();
    /**
     * Both default strings are read from resources once, in the constructor.
     */
    public String mPrivacyDefVal;
    public String mObsoleteDefVal;

    public DailyActivityCardRender(Context context) {
        super(context);
        mDrawable = new DailyActivityVectorDrawable2(context);
        mPrivacyDefVal = context.getString(R.string.privacy_mode_default_value);
        mObsoleteDefVal = context.getString(R.string.complicationDrawable_default_text);
        initPaint();
    }

    /**
     * Runs from the constructor and again on every locale change, so the base class's typeface is
     * reapplied to the paint the TextRenderer uses.
     */
    private void initPaint() {
        mTextPaint.setTypeface(getTypeface());
        mTextRender.setPaint(mTextPaint);
        mTextRender.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        mTextRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        // Example: bounds of 200x100 give padding 8 and side min(100, 200/2) = 100, so the rings
        // span x from left+8 to left+108 at full height. The text area spans left+116 to right-8
        // and top+8 to bottom-8, which is 84 px high.
        int padding = (int) (bounds.height() * PADDING_SCALE);
        // The rings take a square on the left, at most half the card, the values the rest.
        int side = Math.min(bounds.height(), bounds.width() / 2);
        mDrawable.setBounds(bounds.left + padding, bounds.top, bounds.left + padding + side, bounds.bottom);
        mTextArea.set(bounds.left + padding * 2 + side, bounds.top + padding,
                bounds.right - padding, bounds.bottom - padding);
        // Text size equals one row's height. With the 84 px text area above, that is 84 / 4 = 21.
        mTextPaint.setTextSize(mTextArea.height() / (float) ROW_INDEXES.length);
    }

    @Override
    public void onDataChanged() {
        mDrawable.setTargetAndCurrentValues(mComplicationData.getDailyActivityTargetValues(),
                mComplicationData.getDailyActivityCurrentValues());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        checkUpdate();
        mDrawable.setUiMode(getUiMode());
        mDrawable.draw(canvas);
        // The privacy text applies only when ui mode equals 1 and this render supports privacy
        // mode.
        boolean privacyMode = getUiMode() == 1 && isSupportPrivacyMode();
        // Inactivity is checked against the current time on every draw, so data can expire without
        // a new update.
        boolean inactive = !mComplicationData.isActive(System.currentTimeMillis()) && isSupportInActiveReset();
        // Row i shows values[i], so this order must match the order of ROW_INDEXES.
        int[] values = {mDrawable.getStepsValue(), mDrawable.getCaloriesValue(),
                mDrawable.getExerciseValue(), mDrawable.getStandbyValue()};
        // Integer division drops the remainder, so an 85 px area gives 21 px rows and leaves 1 px
        // unused at the bottom.
        int rowHeight = mTextArea.height() / ROW_INDEXES.length;
        for (int i = 0; i < ROW_INDEXES.length; i++) {
            // In colourful style each row takes its ring's colour; otherwise all four rows share
            // the style's primary colour.
            mTextPaint.setColor(mCurStyle.isColorfulStyle()
                    ? DailyActivityVectorDrawable2.COLORS[ROW_INDEXES[i]] : mCurStyle.getPrimaryColor());
            // Privacy mode takes precedence over the inactive reset text, which takes precedence
            // over the value.
            if (privacyMode) {
                mTextRender.setText(mPrivacyDefVal);
            } else if (inactive) {
                mTextRender.setText(mObsoleteDefVal);
            } else {
                // Formatted with the default locale, so the digits follow the device language.
                mTextRender.setText(String.format(Locale.getDefault(), "%d", values[i]));
            }
            // Row i spans [top + rowHeight*i, top + rowHeight*(i+1)) across the full text width;
            // the rect is reused for each row.
            mRowBounds.set(mTextArea.left, mTextArea.top + rowHeight * i, mTextArea.right,
                    mTextArea.top + rowHeight * (i + 1));
            mTextRender.draw(canvas, mRowBounds);
        }
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        initPaint();
    }

    @Override
    public void onStyleChanged() {
        super.onStyleChanged();
        // The base class recolours the background; the drawable needs the new style too, to
        // recolour the rings.
        mDrawable.setStyle(mCurStyle);
    }
}

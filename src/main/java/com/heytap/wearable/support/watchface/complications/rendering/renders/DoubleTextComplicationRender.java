/*
 * Renders a complication as a title line above a value line on a rounded background, with text
 * sizes scaled from the bound width. onBoundsChanged derives the title, value and number boxes
 * from the bounds, and onDataChanged resolves the title, the value text and the number flag.
 * onDraw paints the background and then both lines through two TextRenderer instances that share
 * one TextPaint. Style and locale changes recolour the shared paints from the current style.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;

public class DoubleTextComplicationRender extends ComplicationRender {
    /**
     * Passed to both text renderers as their minimum characters shown.
     */
    public static final int MIN_CHAR_SHOWN = 5;
    public static final float TEXT_HEIGHT_SCALE = 0.34f;
    public static final float TEXT_MARGIN_START_SCALE = 0.116f;
    public static final float NUMBER_TEXT_SIZE_SCALE = 0.32f;
    /**
     * These fields and the two margins below are static and not final, so a value written to them
     * applies to every instance of this class and its subclasses.
     */
    public static float TEXT_SIZE_SCALE = 0.25f;
    public static final float TITLE_TEXT_HEIGHT_SCALE = 0.25f;
    public static float TITLE_TEXT_MARGIN_TOP_SCALE_TITLE = 0.223f;
    public static float NUMBER_TEXT_MARGIN_TOP_SCALE_TEXT = 0.527f;
    public RectF mBgRectF = new RectF();
    public Rect mTextBounds = new Rect();
    public Rect mTextNumberBounds = new Rect();
    public Rect mTitleBounds = new Rect();
    public String mText;
    public String mTitle;
    public TextRenderer mTitleRender = new TextRenderer();
    public TextRenderer mTextRender = new TextRenderer();
    public Paint mBackgroundPaint = new Paint();
    public TextPaint mTextPaint;
    public boolean mIsNumberText = false;
    public float mTextSize = 0.0f;

    public DoubleTextComplicationRender(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Creates a fresh TextPaint on each call, so any colour, size, alignment or typeface set
     * earlier is lost. A caller after construction must recolour it, as onLocaleChanged does.
     */
    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTypeface(getTypeface());
        mTextPaint.setFakeBoldText(true);
        mBackgroundPaint.setAntiAlias(true);
        mTextRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);
        mTitleRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);
    }

    public void drawBackground(Canvas canvas) {
        if (isBackgroundEnabled()) {
            // Corner radii of half the width and half the height make the background an ellipse
            // filling mBgRectF, or a circle when the box is square.
            canvas.drawRoundRect(mBgRectF, mBgRectF.width() / 2.0f, mBgRectF.height() / 2.0f, mBackgroundPaint);
        }
    }

    public void drawText(Canvas canvas) {
        // Both lines share mTextPaint, so its size is set before each renderer is handed the
        // paint. For a width of 200 the title uses 50, and the value uses 64 if it is a number,
        // otherwise 50.
        mTextSize = mBgRectF.width() * TEXT_SIZE_SCALE;
        mTextPaint.setTextSize(mTextSize);
        mTitleRender.setText(mTitle);
        mTitleRender.setPaint(mTextPaint);
        mTitleRender.draw(canvas, mTitleBounds);
        mTextSize = mIsNumberText ? NUMBER_TEXT_SIZE_SCALE * mBgRectF.width() : TEXT_SIZE_SCALE * mBgRectF.width();
        mTextPaint.setTextSize(mTextSize);
        mTextRender.setText(mText);
        mTextRender.setPaint(mTextPaint);
        mTextRender.draw(canvas, mIsNumberText ? mTextNumberBounds : mTextBounds);
    }

    public void onBoundsChanged(Rect bounds) {
        mBgRectF.set(bounds);
        int startX = (int) (TEXT_MARGIN_START_SCALE * bounds.width());
        // For a height of 100 with the defaults, the title spans 22 to 47 and the value 52 to 77
        // (number text 52 to 84).
        int textTop = (int) (NUMBER_TEXT_MARGIN_TOP_SCALE_TEXT * bounds.height());
        int titleTop = (int) (TITLE_TEXT_MARGIN_TOP_SCALE_TITLE * bounds.height());
        int titleTextHeight = (int) (TITLE_TEXT_HEIGHT_SCALE * bounds.height());
        int textHeight = (int) (0.32f * bounds.height());
        mTitleBounds.set(bounds.left + startX, bounds.top + titleTop, bounds.right - startX, bounds.top + titleTop + titleTextHeight);
        // The plain value box takes the title's height, while the number box is taller to match
        // the larger number size.
        mTextBounds.set(bounds.left + startX, bounds.top + textTop, bounds.right - startX, bounds.top + textTop + titleTextHeight);
        mTextNumberBounds.set(bounds.left + startX, bounds.top + textTop, bounds.right - startX, bounds.top + textTop + textHeight);
        mTextSize = bounds.width() * TEXT_SIZE_SCALE;
        mTextPaint.setTextSize(mTextSize);
    }

    public void onDataChanged() {
        mTitle = FieldBindingFactory.resolveText(mComplicationData.getTitle(), mContext);
        mText = FieldBindingFactory.resolveText(mComplicationData.getText(), mContext);
        mIsNumberText = mComplicationData.isNumberText();
    }

    public void onDraw(Canvas canvas) {
        // The background is drawn first so the text is painted over it.
        drawBackground(canvas);
        drawText(canvas);
    }

    public void onLocaleChanged() {
        // initPaint replaces mTextPaint with a new default paint, so the style colours have to be
        // applied again right after.
        initPaint();
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
    }

    public void onStyleChanged() {
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
    }
}

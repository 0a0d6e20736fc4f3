/*
 * Draws a complication as an icon stacked on one line of text, with either a pill-shaped
 * background or a ranged progress border. onBoundsChanged sets the text rect and size from
 * fractions of the bounds, and the icon rect hangs from the text rect's top, so icon layout needs
 * the text rect first. onDataChanged loads the tinted single-color icon and the optional colorful
 * icon, each load redoing the icon layout from its shape, then resolves the text. onDraw paints
 * the background or border, then the text, then the icon, choosing the privacy, expired or real
 * text and the colorful or tinted icon each frame.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.text.TextPaint;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;
import com.heytap.wearable.support.watchface.complications.rendering.components.RangedBorderRender;

public class IconTextComplicationRender extends ComplicationRender {
    /**
     * Fractions of the complication size: text size is a quarter of the width and text height a
     * quarter of the height, and the icon is 42.8% of the height tall and 42.8% of the width wide,
     * or 62.5% for non-square icons.
     */
    public static final float TEXT_SIZE_SCALE = 0.25f;
    public static final float TEXT_HEIGHT_SCALE = 0.25f;
    public static final float TEXT_MARGIN_START_SCALE = 0.116f;
    public static final float TEXT_MARGIN_TOP_SCALE = 0.179f;
    public static final float ICON_RADIUS_SCALE = 0.428f;
    public static final float ICON_RADIUS_SCALE_LARGE = 0.625f;
    public static final String TAG = "IconTextComplicationRender";
    /**
     * Passed to mTextRender once in initPaint as its minimum characters shown.
     */
    public static final int MIN_CHAR_SHOWN = 5;
    /**
     * Replaced on every ranged draw by the factory result, which may be null.
     */
    public RangedBorderRender mRangedRender;
    public Drawable mColorfulIconDrawable;
    public Drawable mSingleColorIconDrawable;
    public RectF mBackgroundBounds = new RectF();
    public Rect mComplicationBounds = new Rect();
    public TextRenderer mTextRender = new TextRenderer();
    /**
     * Filled from string resources in the constructor: the text shown in privacy mode and the text
     * shown when inactive data is reset.
     */
    public String mPrivacyDefVal = "";
    public String mObsoleteDefVal = "";
    public Paint mBackgroundPaint = new Paint();
    public Rect mTextBounds = new Rect();
    public Rect mIconBounds = new Rect();
    public TextPaint mTextPaint;
    public String mText = "";
    public float mTextSize = 0;

    public IconTextComplicationRender(Context context) {
        super(context);
        initPaint();
        mPrivacyDefVal = context.getString(R.string.privacy_mode_default_value);
        mObsoleteDefVal = context.getString(R.string.complicationDrawable_default_text);
    }

    /**
     * For 100x100 bounds with the text rect top at 58, a square icon is 42 wide and inset by 29 to
     * (29, 16, 71, 58), while a non-square one is 62 wide and inset by 19 to (19, 16, 81, 58); the
     * height is 42 either way.
     */
    private void calcIconBounds(boolean isLargeIcon) {
        if (mComplicationBounds == null) {
            SdkDebugLog.d(TAG, "[calcIconBounds] mComplicationBounds is null");
            return;
        }
        int iconwidth = (int) (mComplicationBounds.width() * (isLargeIcon ? ICON_RADIUS_SCALE_LARGE : ICON_RADIUS_SCALE));
        int iconheight = (int) (mComplicationBounds.height() * ICON_RADIUS_SCALE);
        mIconBounds.set(mComplicationBounds);
        mIconBounds.inset((mComplicationBounds.width() - iconwidth) / 2, 0);
        mIconBounds.bottom = mTextBounds.top;
        mIconBounds.top = mIconBounds.bottom - iconheight;
    }

    private void drawBackground(Canvas canvas) {
        // With ranged progress on, the border takes the background's place; otherwise radii of
        // half the width and height make a pill or a circle.
        if (mComplicationData.isRangedProgressEnable()) {
            return;
        }
        if (isBackgroundEnabled()) {
            canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2, mBackgroundBounds.height() / 2, mBackgroundPaint);
        }
    }

    private void drawColorfulIcon(Canvas canvas) {
        if (mColorfulIconDrawable != null) {
            mColorfulIconDrawable.setBounds(mIconBounds);
            mColorfulIconDrawable.draw(canvas);
        }
    }

    private void drawIcon(Canvas canvas) {
        // Falls back to the tinted icon when the style is not colorful or no colorful icon loaded.
        if (mCurStyle.isColorfulStyle() && mColorfulIconDrawable != null) {
            drawColorfulIcon(canvas);
        } else {
            drawSingleColorIcon(canvas);
        }
    }

    private void drawRangedProgress(Canvas canvas) {
        if (!mComplicationData.isRangedProgressEnable()) {
            return;
        }
        // The factory receives the current renderer and its result replaces the field; a null
        // result skips the border for this frame.
        mRangedRender = RangedBorderRender.createRangedBorderRenderNeeded(mContext, mRangedRender, mComplicationData);
        if (mRangedRender != null) {
            updateRangedRenderFields();
            // The border is asked for its privacy form under the same test drawText uses: UI mode
            // 1 with privacy mode supported.
            mRangedRender.draw(canvas, getUiMode() == 1 && this.isSupportPrivacyMode());
        }
    }

    private void drawSingleColorIcon(Canvas canvas) {
        if (mSingleColorIconDrawable != null) {
            mSingleColorIconDrawable.setBounds(mIconBounds);
            // Tinted with the primary color on every draw, so style changes need no reload;
            // mutate() at load keeps the tint from reaching other drawables that share the same
            // state.
            mSingleColorIconDrawable.setTint(mCurStyle.getPrimaryColor());
            mSingleColorIconDrawable.draw(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        // Priority: privacy text first, then the reset default when the data is inactive at the
        // current time and reset is supported, else the resolved text.
        if (getUiMode() == 1 && this.isSupportPrivacyMode()) {
            mTextRender.setText(getPrivacyModeText());
        } else if (!mComplicationData.isActive(System.currentTimeMillis()) && this.isSupportInActiveReset()) {
            mTextRender.setText(mObsoleteDefVal);
        } else {
            mTextRender.setText(mText);
        }
        mTextRender.draw(canvas, mTextBounds);
    }

    /**
     * Builds a new text paint with the base typeface and hands it to the renderer; size and color
     * are not set here, so onBoundsChanged, onLocaleChanged and onStyleChanged supply them.
     */
    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(getTypeface());
        mTextPaint.setFakeBoldText(true);
        mTextRender.setPaint(mTextPaint);
        mTextRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);

        mBackgroundPaint.setAntiAlias(true);
    }

    private void loadColorfulIcon() {
        Icon icon = mComplicationData.getColorfulModeIcon();
        if (icon == null) {
            SdkDebugLog.e(TAG, "[loadColorfulIcon] provider not set COLORFUL_ICON field");
            mColorfulIconDrawable = null;
            return;
        }
        // A drawable that fails to load leaves the field null, which drawIcon treats like an
        // absent icon.
        mColorfulIconDrawable = icon.loadDrawable(mContext);
        if (mColorfulIconDrawable == null) {
            SdkDebugLog.e(TAG, "[loadColorfulIcon] mColorfulIconDrawable is null");
            return;
        }
        mColorfulIconDrawable.mutate();
        // An icon whose minimum width differs from its height gets the wider layout.
        calcIconBounds(mColorfulIconDrawable.getMinimumWidth() != mColorfulIconDrawable.getMinimumHeight());
    }

    private void loadSingleColorIcon() {
        Icon icon = mComplicationData.getIcon();
        if (icon == null) {
            SdkDebugLog.e(TAG, "[loadSingleColorIcon] icon is null");
            mSingleColorIconDrawable = null;
            return;
        }
        mSingleColorIconDrawable = icon.loadDrawable(mContext);
        if (mSingleColorIconDrawable == null) {
            SdkDebugLog.e(TAG, "[loadSingleColorIcon] IconDrawable is null");
            return;
        }
        mSingleColorIconDrawable.mutate();
        calcIconBounds(mSingleColorIconDrawable.getMinimumWidth() != mSingleColorIconDrawable.getMinimumHeight());
    }

    private void updateRangedRenderFields() {
        mRangedRender.setComplicationData(mComplicationData);
        mRangedRender.setBounds(mComplicationBounds);
        mRangedRender.setStyle(mCurStyle);
    }

    public String getPrivacyModeText() {
        return mPrivacyDefVal;
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        mComplicationBounds.set(bounds);
        mBackgroundBounds.set(bounds);

        // For 100x100 bounds the padding is 11, the bottom margin 17 and the height 25, giving the
        // text rect (11, 58, 89, 83) and a text size of 25.
        int textLeftPadding = (int) (TEXT_MARGIN_START_SCALE * bounds.width());
        int textBottomMargin = (int) (TEXT_MARGIN_TOP_SCALE * bounds.height());
        int textHeight = (int) (TEXT_HEIGHT_SCALE * bounds.height());
        mTextBounds.set(bounds.left + textLeftPadding, bounds.bottom - textBottomMargin - textHeight, bounds.right - textLeftPadding, bounds.bottom - textBottomMargin);
        mTextSize = TEXT_SIZE_SCALE * bounds.width();
        mTextPaint.setTextSize(mTextSize);
        // Keeps the shape of the icon last loaded, which decides the layout as in onDataChanged;
        // a square icon is assumed until data is loaded.
        Drawable icon = mColorfulIconDrawable != null ? mColorfulIconDrawable : mSingleColorIconDrawable;
        calcIconBounds(icon != null && icon.getMinimumWidth() != icon.getMinimumHeight());
    }

    @Override
    public void onDataChanged() {
        // Single-color first and colorful second, so when both load, the colorful icon's shape
        // sets the icon rect, matching the preference in onBoundsChanged.
        loadSingleColorIcon();
        loadColorfulIcon();
        mText = FieldBindingFactory.resolveText(mComplicationData.getText(), mContext);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawRangedProgress(canvas);
        drawText(canvas);
        drawIcon(canvas);
    }

    @Override
    public void onLocaleChanged() {
        // initPaint replaces the paint and fetches the typeface again, so size and color must be
        // applied to the new paint.
        initPaint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        mTextRender.setPaint(mTextPaint);
    }

    @Override
    public void onStyleChanged() {
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        // The text takes the primary color and the background the tertiary color.
        mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
        mTextRender.setPaint(mTextPaint);
    }
}

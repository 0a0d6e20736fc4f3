/*
 * Draws an icon complication: an optional translucent background, an optional ranged-progress
 * border, then the icon, all sized to the full bounds. Each data change reloads the single-colour
 * icon and the colourful-mode icon as mutable drawables. Each draw picks the colourful icon when
 * the style is colourful and that icon loaded; otherwise it uses the single-colour one, tinted
 * with the style's primary colour. The border render is created or reused during drawing and gets
 * fresh bounds, style and data before every draw.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.components.RangedBorderRender;

public class IconComplicationRender extends ComplicationRender {
    public static final String TAG = "IconComplicationRender";
    public Paint mBackgroundPaint = new Paint();
    public RectF mBackgroundBounds = new RectF();
    public Drawable mColorfulIconDrawable;
    public Drawable mSingleColorIconDrawable;
    public Rect mIconBounds = new Rect();
    public RangedBorderRender mRangedRender;

    public IconComplicationRender(Context context) {
        super(context);
        initPaint();
    }

    private void drawIcon(Canvas canvas) {
        boolean isColorfulIcon = mCurStyle.isColorfulStyle();
        // Falls back to the single-colour icon when the colourful style is on but no colourful
        // drawable loaded.
        if (isColorfulIcon && mColorfulIconDrawable != null) {
            drawColorfulIcon(canvas);
        } else {
            drawSingleColorIcon(canvas);
        }
    }

    private void drawBackground(Canvas canvas) {
        // Drawn when the background is enabled or when the data itself asks for one. The colour is
        // fixed rather than taken from the style.
        if (isBackgroundEnabled() || mComplicationData.isDrawBg()) {
            mBackgroundPaint.setColor(0x26FFFFFF);
            canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2.0f, mBackgroundBounds.height() / 2.0f, mBackgroundPaint);
        }
    }

    private void drawColorfulIcon(Canvas canvas) {
        if (mColorfulIconDrawable != null) {
            mColorfulIconDrawable.setBounds(mIconBounds);
            mColorfulIconDrawable.draw(canvas);
        }
    }

    private void drawRangedProgress(Canvas canvas) {
        if (!mComplicationData.isRangedProgressEnable()) {
            return;
        }
        // The factory is given the current render and its result is stored back, so the render may
        // be kept, replaced or set to null. A null result skips the border.
        mRangedRender = RangedBorderRender.createRangedBorderRenderNeeded(mContext, mRangedRender, mComplicationData);
        if (mRangedRender != null) {
            updateRangedRenderFields();
            // The flag is true only in UI mode 1 with privacy mode supported.
            mRangedRender.draw(canvas, 1 == getUiMode() && isSupportPrivacyMode());
        }
    }

    private void drawSingleColorIcon(Canvas canvas) {
        if (mSingleColorIconDrawable != null) {
            mSingleColorIconDrawable.setBounds(mIconBounds);
            // The icon is left untinted when the data marks it as unchanged colourful.
            if (!mComplicationData.isUnChangedColorful()) {
                mSingleColorIconDrawable.setTint(mCurStyle.getPrimaryColor());
            }
            mSingleColorIconDrawable.draw(canvas);
        }
    }

    private void initPaint() {
        mBackgroundPaint.setAntiAlias(true);
    }

    private void loadColorfulIcon() {
        Icon colorfulIcon = mComplicationData.getColorfulModeIcon();
        if (colorfulIcon == null) {
            SdkDebugLog.e(TAG, "[loadColorfulIcon] provider not set COLORFUL_ICON field");
            // Cleared so that a colourful icon from earlier data is not drawn once the provider
            // stops sending one.
            mColorfulIconDrawable = null;
            return;
        }
        mColorfulIconDrawable = colorfulIcon.loadDrawable(mContext);
        if (mColorfulIconDrawable == null) {
            SdkDebugLog.e(TAG, "[loadColorfulIcon] mColorfulIconDrawable is null");
        } else {
            mColorfulIconDrawable.mutate();
        }
    }

    private void loadSingleColorIcon() {
        Icon icon = mComplicationData.getIcon();
        if (icon == null) {
            SdkDebugLog.e(TAG, "[loadSingleColorIcon] icon is null");
            // Unlike the colourful path, a missing icon leaves the previously loaded drawable in
            // place.
            return;
        }
        mSingleColorIconDrawable = icon.loadDrawable(mContext);
        if (mSingleColorIconDrawable != null) {
            // mutate gives this drawable its own state, so the setTint in drawSingleColorIcon does
            // not change other drawables loaded from the same source.
            mSingleColorIconDrawable.mutate();
        } else {
            SdkDebugLog.e(TAG, "[loadSingleColorIcon mSingleColorIconDrawable is null]");
        }
    }

    private void updateRangedRenderFields() {
        // The border shares the icon's box, which onBoundsChanged sets to the whole bounds.
        mRangedRender.setBounds(mIconBounds);
        mRangedRender.setStyle(mCurStyle);
        mRangedRender.setComplicationData(mComplicationData);
    }

    public void onBoundsChanged(Rect bounds) {
        mBackgroundBounds.set(bounds);
        mIconBounds.set(bounds);
    }

    public void onDataChanged() {
        loadSingleColorIcon();
        loadColorfulIcon();
    }

    public void onDraw(Canvas canvas) {
        checkUpdate();
        // Background, then border, then icon, so the icon is painted on top.
        drawBackground(canvas);
        drawRangedProgress(canvas);
        drawIcon(canvas);
    }

    public void onStyleChanged() {
    }
}

package com.heytap.wearable.support.watchface.complications.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.complications.ComplicationData;

import java.util.Locale;

/**
 * Base of every complication render. ComplicationRenderFactory creates a subclass for each
 * complication type through its public (Context) constructor; ComplicationDrawable then hands it
 * bounds, data, style and ui mode, and each change reaches the subclass through its hook.
 */
public abstract class ComplicationRender {

    public Context mContext;

    public ComplicationData mComplicationData;

    /**
     * Never null; the drawable, the render and its parts share one instance.
     */
    public ComplicationStyle mCurStyle;

    public Rect mBounds = new Rect();

    public boolean isSmallWidget;

    public int mType;

    /**
     * 1 is privacy mode, in which renders that support it hide their values.
     */
    public int mUiMode;

    public boolean mBackgroundEnabled;

    public Drawable mComplicationDrawable;

    /**
     * Alpha and colour filter from the drawable; null while neither is set.
     */
    public Paint mLayerPaint;

    /**
     * Whether the data was inside its active time window when last applied.
     */
    public boolean mActive = true;

    public ComplicationRender(Context context) {
        mContext = context;
        mCurStyle = new ComplicationStyle(Color.WHITE);
    }

    public abstract void onDraw(Canvas canvas);

    public abstract void onBoundsChanged(Rect bounds);

    public abstract void onDataChanged();

    public abstract void onStyleChanged();

    public void onLocaleChanged() {
    }

    public void draw(Canvas canvas) {
        // Renders read their data while drawing, so nothing is drawn before the first data.
        if (mComplicationData == null) {
            return;
        }
        // saveLayer applies the layer paint's alpha and colour filter to everything onDraw draws,
        // all at once. With no paint set, the layer is skipped and -1 marks that nothing needs
        // restoring.
        int count = mLayerPaint == null ? -1 : canvas.saveLayer(null, mLayerPaint);
        onDraw(canvas);
        if (count >= 0) {
            canvas.restoreToCount(count);
        }
    }

    /**
     * Stores a copy first, since subclasses read mBounds in onBoundsChanged; the hook gets its own
     * copy, which some subclasses inset in place.
     */
    public void setBounds(Rect bounds) {
        mBounds.set(bounds);
        onBoundsChanged(new Rect(bounds));
    }

    public void setComplicationData(ComplicationData data) {
        // Null data is stored but fires no hook, so draw and checkUpdate then skip until data
        // arrives.
        mComplicationData = data;
        if (data != null) {
            // Records the active state so that checkUpdate can detect a later crossing of the time
            // window.
            mActive = data.isActive(System.currentTimeMillis());
            onDataChanged();
        }
    }

    public ComplicationData getComplicationData() {
        return mComplicationData;
    }

    /**
     * Fires even for the style object already held, because the drawable updates one shared
     * instance in place.
     */
    public void setStyle(ComplicationStyle style) {
        if (style != null) {
            // A null style keeps the current one, so mCurStyle never becomes null.
            mCurStyle = style;
        }
        onStyleChanged();
    }

    /**
     * Re-applies the data and the style when the data has entered or left its active time window
     * since it was last applied, so time-bound values follow the clock between updates.
     */
    public void checkUpdate() {
        if (mComplicationData == null) {
            return;
        }
        boolean active = mComplicationData.isActive(System.currentTimeMillis());
        // Renders such as CountDownComplicationRender call this from onDraw, so it runs every
        // frame. The hooks fire only when the active state changes.
        if (active != mActive) {
            mActive = active;
            onDataChanged();
            onStyleChanged();
        }
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getUiMode() {
        return mUiMode;
    }

    public void setUiMode(int uiMode) {
        // Stores the mode only and fires no hook, so renders read it at draw time.
        mUiMode = uiMode;
    }

    public boolean isBackgroundEnabled() {
        return mBackgroundEnabled;
    }

    public void setBackgroundEnabled(boolean enabled) {
        mBackgroundEnabled = enabled;
    }

    public void setComplicationDrawable(Drawable drawable) {
        mComplicationDrawable = drawable;
    }

    public void setAlpha(int alpha) {
        // Once created, the paint stays, so every later draw goes through a layer, even if alpha
        // returns to 255.
        layerPaint().setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        layerPaint().setColorFilter(colorFilter);
    }

    private Paint layerPaint() {
        if (mLayerPaint == null) {
            mLayerPaint = new Paint();
        }
        return mLayerPaint;
    }

    /**
     * Whether the render hides its value in privacy mode; every render does unless it overrides
     * this.
     */
    public boolean isSupportPrivacyMode() {
        return true;
    }

    /**
     * Whether data outside its active time window shows the default text instead of its value;
     * every render does unless it overrides this.
     */
    public boolean isSupportInActiveReset() {
        return true;
    }

    /**
     * The system sans typeface for text in the device's language.
     */
    public Typeface getTypeface() {
        return FontUtils.getFont(mContext, "sys-sans-en");
    }

    /**
     * Whether the text holds any Chinese character.
     */
    public boolean isChineseChar(String text) {
        if (text == null) {
            return false;
        }
        // Steps by code point, so characters stored as surrogate pairs are tested whole rather
        // than as two halves.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public boolean isEnglishRegion() {
        // Compares language codes only, so English in any region counts.
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}

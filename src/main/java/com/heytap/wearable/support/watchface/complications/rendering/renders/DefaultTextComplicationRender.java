/*
 * Draws a fallback default value for a text complication instead of its content. Each data change
 * resolves the text, decides whether it counts as no value, and lays out the DefaultValueRender
 * again. Each draw paints that render only when there is no value, or when the UI mode is 1 and
 * privacy mode is supported.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.components.DefaultValueRender;

public class DefaultTextComplicationRender extends ComplicationRender {
    public static final String TAG = "DefaultTextComplicationRender";
    public DefaultValueRender mDefaultValueRender = new DefaultValueRender(mContext);
    public boolean mIsNoValue;

    public DefaultTextComplicationRender(Context context) {
        super(context);
    }

    /**
     * Returns 0, and this is passed as the y argument every time the default value render is laid
     * out.
     */
    public int getDefaultValueY() {
        return 0;
    }

    public String getText() {
        return (mComplicationData == null || mComplicationData.getText() == null) ? null : FieldBindingFactory.resolveText(mComplicationData.getText(), mContext);
    }

    /**
     * Null or empty text counts as no value, as does any text containing "--" or "- -", or exactly
     * "-", a no-break space, then "-". For example "--" and "12 - - 3" match, while "12" and "-"
     * do not.
     */
    public boolean isNoValue(String subText) {
        return TextUtils.isEmpty(subText) || subText.contains("--") || subText.contains("- -") || subText.equals("-\u00a0-") || subText.equals("--");
    }

    public boolean isShowDefaultText() {
        return 1 == getUiMode() && isSupportPrivacyMode();
    }

    public void onBoundsChanged(Rect bounds) {
    }

    public void onDataChanged() {
        String text = getText();
        mIsNoValue = isNoValue(text);
        // The layout call below reads isSmallWidget, so it is refreshed from the data first.
        isSmallWidget = mComplicationData.isSmallWidget();
        SdkDebugLog.d(TAG, "onDataChanged text:" + text + " UiMode:" + getUiMode() + " isSupportPrivacyMode:" + isSupportPrivacyMode() + " isSupportInActiveReset:" + isSupportInActiveReset() + " startTime:" + mComplicationData.getStartTime() + " endTime:" + mComplicationData.getEndTime());
        mDefaultValueRender.setBounds(mBounds, getDefaultValueY(), isSmallWidget);
    }

    public void onDraw(Canvas canvas) {
        if ((mIsNoValue || isShowDefaultText()) && mDefaultValueRender != null) {
            mDefaultValueRender.draw(canvas, isSmallWidget);
        }
    }

    public void onStyleChanged() {
    }

    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        // Lays out the default value render again on every bounds change, using mBounds and
        // isSmallWidget as they stand after the superclass call.
        mDefaultValueRender.setBounds(mBounds, getDefaultValueY(), isSmallWidget);
    }
}

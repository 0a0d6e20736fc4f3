/*
 * Alarm clock complication that falls back to drawing just an icon while the data asks for
 * icon-only display and the alarm is outside its active time; otherwise the inherited
 * icon-and-text rendering runs. A colourful and a white icon drawable are kept side by side. A
 * data change loads only the one that matches the current style, and onDraw loads the other on
 * first use if the style has switched since. Each drawable takes mComplicationBounds as its bounds
 * when it is loaded.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

/**
 * Alarm clock complication; shows only the icon while the alarm is not active
 */
public class AlarmClockComplicationRender extends NewIconTextComplicationRender {
    public static final String TAG = "AlarmClockComplicationRender";
    public Drawable mColorIconDrawable;
    public Drawable mWhiteIconDrawable;

    /**
     * Constructor for the class
     *
     * @param context context
     */
    public AlarmClockComplicationRender(Context context) {
        super(context);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Style is read again here so that the drawable that gets reloaded matches the current
        // style.
        isColorfulStyle = mCurStyle.isColorfulStyle();
        SdkDebugLog.d(TAG, "onDataChanged isOnly:" + mComplicationData.isOnlyShowIcon() +
                " StartTime:" + mComplicationData.getStartTime() +
                " EndTime:" + mComplicationData.getEndTime());
        if (isColorfulStyle) {
            getColorDrawable();
        } else {
            getWhiteDrawable();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The style is rechecked on every icon-only draw, since it can change without a data
        // change.
        if (isOnlyShowIcon()) {
            isColorfulStyle = mCurStyle.isColorfulStyle();
            Drawable icon;
            if (isColorfulStyle) {
                // Drawables load lazily if a data change didn't load one; if the icon is missing
                // it stays null and nothing is drawn.
                if (mColorIconDrawable == null) {
                    getColorDrawable();
                }
                icon = mColorIconDrawable;
            } else {
                if (mWhiteIconDrawable == null) {
                    getWhiteDrawable();
                }
                icon = mWhiteIconDrawable;
            }

            if (icon != null) {
                icon.draw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    private boolean isOnlyShowIcon() {
        // The active check uses the clock at draw time, so the view switches between the icon and
        // the full layout as time passes, without any new data.
        return mComplicationData.isOnlyShowIcon()
                && !mComplicationData.isActive(System.currentTimeMillis());
    }

    private void getColorDrawable() {
        Icon icon = mComplicationData.getColorfulModeIcon();
        if (icon == null) {
            // With no icon, the field keeps whatever drawable it held before.
            return;
        }
        mColorIconDrawable = icon.loadDrawable(mContext);
        if (mColorIconDrawable != null) {
            mColorIconDrawable.setBounds(mComplicationBounds);
        }
    }

    private void getWhiteDrawable() {
        Icon icon = mComplicationData.getWhiteIcon();
        if (icon == null) {
            return;
        }
        mWhiteIconDrawable = icon.loadDrawable(mContext);
        if (mWhiteIconDrawable != null) {
            mWhiteIconDrawable.setBounds(mComplicationBounds);
        }
    }
}

/*
 * Small alarm clock complication that shows a single icon while the data asks for icon-only
 * display and the alarm is outside its active time, and otherwise uses the inherited single-text
 * rendering. Each data change loads one icon, colourful or white according to isColorfulStyle, and
 * gives it mComplicationBounds as its bounds.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

/**
 * Small alarm clock complication; shows only the icon while the alarm is not active
 */
public class AlarmClockSmallComplicationRender extends SingleTextComplicationRender {
    public static final String TAG = "AlarmClockSmallComplicationRender";

    public Drawable mIconDrawable;

    /**
     * Constructor for the class
     *
     * @param context context
     */
    public AlarmClockSmallComplicationRender(Context context) {
        super(context);
    }

    @Override
    public boolean isSmallWidget() {
        return true;
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        SdkDebugLog.d(TAG, "onDataChanged isOnly:" + mComplicationData.isOnlyShowIcon() +
                " StartTime:" + mComplicationData.getStartTime() +
                " EndTime:" + mComplicationData.getEndTime());
        Icon icon;
        if (isColorfulStyle) {
            icon = mComplicationData.getColorfulModeIcon();
        } else {
            icon = mComplicationData.getWhiteIcon();
        }
        // Clearing the drawable when the icon is missing means the icon-only case then draws
        // nothing, rather than a leftover icon from earlier data.
        if (icon == null) {
            SdkDebugLog.e(TAG, "[loadIcon] provider not set COLORFUL_ICON field");
            mIconDrawable = null;
            return;
        }
        mIconDrawable = icon.loadDrawable(mContext);
        if (mIconDrawable != null) {
            mIconDrawable.setBounds(mComplicationBounds);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isOnlyShowIcon()) {
            if (mIconDrawable == null) {
                return;
            }
            mIconDrawable.draw(canvas);
        } else {
            super.onDraw(canvas);
        }

    }

    private boolean isOnlyShowIcon() {
        // Evaluated at draw time against the current clock, so the view flips between modes as
        // time passes.
        return mComplicationData.isOnlyShowIcon()
                && !mComplicationData.isActive(System.currentTimeMillis());
    }
}

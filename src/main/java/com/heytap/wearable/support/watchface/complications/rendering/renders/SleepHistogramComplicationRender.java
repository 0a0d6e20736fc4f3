package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.complications.proto.SleepHistoryData;
import com.heytap.wearable.support.watchface.complications.rendering.components.SleepHistogramDrawable;

/**
 * Large card with the nightly sleep durations of the SleepHistoryData payload as bars.
 */
public class SleepHistogramComplicationRender extends LargeCardRender {

    public SleepHistogramDrawable mDrawable;

    public SleepHistogramComplicationRender(Context context) {
        super(context);
        mDrawable = new SleepHistogramDrawable(mContext);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public void onDataChanged() {
        // The parcel data is cast without a type check, so a payload of another type throws.
        mDrawable.setSleepHistoryData((SleepHistoryData) mComplicationData.getParcelData());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ui mode is pushed on every draw, so a mode change shows up on the next frame.
        mDrawable.setUiMode(getUiMode());
        mDrawable.draw(canvas);
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        mDrawable.onLocaleChanged();
    }

    @Override
    public void onStyleChanged() {
        super.onStyleChanged();
        mDrawable.setStyle(mCurStyle);
    }
}

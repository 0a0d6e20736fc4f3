package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.complications.proto.TimeDependentData;
import com.heytap.wearable.support.watchface.complications.rendering.components.TimeDependentChartDrawable;

/**
 * Large card with the heart rate series of the TimeDependentData payload as a line chart.
 */
public class HeartRateChartComplicationRender extends LargeCardRender {

    public TimeDependentChartDrawable mDrawable;

    public HeartRateChartComplicationRender(Context context) {
        super(context);
        mDrawable = new TimeDependentChartDrawable(mContext);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public void onDataChanged() {
        // The parcel data is cast without a type check, so a payload of another type throws.
        mDrawable.setTimeDependentData((TimeDependentData) mComplicationData.getParcelData());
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

/*
 * Draws a large-card pressure histogram complication by handing all painting to a
 * PressureHistogramDrawable made in the constructor. Bounds, data, locale and style changes are
 * passed to that drawable, and every callback except onDataChanged runs the LargeCardRender
 * version first. onDraw gives the drawable the current UI mode just before each draw.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.complications.proto.PressureHistogramData;
import com.heytap.wearable.support.watchface.complications.rendering.components.PressureHistogramDrawable;

public class PressureHistogramComplicationRender extends LargeCardRender {
    public PressureHistogramDrawable mDrawable;

    public PressureHistogramComplicationRender(Context context) {
        super(context);
        init();
    }

    private void init() {
        mDrawable = new PressureHistogramDrawable(mContext);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public void onDataChanged() {
        // The cast requires the parcel data to be a PressureHistogramData; any other type throws
        // ClassCastException here.
        PressureHistogramData pressureHistogramData = (PressureHistogramData) mComplicationData.getParcelData();
        mDrawable.setPressureData(pressureHistogramData);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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

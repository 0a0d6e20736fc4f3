/*
 * Large card that draws a calorie histogram over the card painted by LargeCardRender. A
 * CalorieHistogramDrawable made in the constructor receives the bounds, locale and style changes
 * after the card has handled them, and it gets the parcel data whenever the data changes.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.complications.proto.CalorieHistogramData;
import com.heytap.wearable.support.watchface.complications.rendering.components.CalorieHistogramDrawable;

/**
 * 热量柱状图
 */
public class CalorieHistogramComplicationRender extends LargeCardRender {

    public CalorieHistogramDrawable mDrawable;

    /**
     * Constructor for the class
     *
     * @param context context
     */
    public CalorieHistogramComplicationRender(Context context) {
        super(context);
        init();
    }

    private void init() {
        mDrawable = new CalorieHistogramDrawable(mContext);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public void onDataChanged() {
        // The cast throws ClassCastException if the parcel holds any other type, and a null parcel
        // is passed through as null.
        mDrawable.setCalorieHistogramData(
                (CalorieHistogramData) mComplicationData.getParcelData());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The UI mode is pushed on every draw, so the histogram follows mode changes without
        // needing a separate callback.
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

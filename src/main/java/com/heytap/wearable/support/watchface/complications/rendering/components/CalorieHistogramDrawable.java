/*
 * Turns a CalorieHistogramData into bar values for HistogramDrawable, then invalidates so the
 * chart redraws.
 */
package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.CalorieHistogramData;

/**
 * The calories burnt of the payload as bars.
 */
public class CalorieHistogramDrawable extends HistogramDrawable {

    public CalorieHistogramDrawable(Context context) {
    }

    public void setCalorieHistogramData(CalorieHistogramData data) {
        // Null data clears the values, so only the baseline is drawn.
        mValues = data == null ? null : data.getValues();
        invalidateSelf();
    }
}

/*
 * Turns a PressureHistogramData into bar values for HistogramDrawable, then invalidates so the
 * chart redraws.
 */
package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.PressureHistogramData;

/**
 * The pressure readings of the payload as bars.
 */
public class PressureHistogramDrawable extends HistogramDrawable {

    public PressureHistogramDrawable(Context context) {
    }

    public void setPressureData(PressureHistogramData data) {
        // Null data clears the values, so only the baseline is drawn.
        mValues = data == null ? null : data.getValues();
        invalidateSelf();
    }
}

/*
 * Turns a StepHistogramData into bar values for HistogramDrawable, then invalidates so the chart
 * redraws.
 */
package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.StepHistogramData;

/**
 * The steps of the payload as bars.
 */
public class StepHistogramDrawable extends HistogramDrawable {

    public StepHistogramDrawable(Context context) {
    }

    public void setStepHistogramData(StepHistogramData data) {
        // Null data clears the values, so only the baseline is drawn.
        mValues = data == null ? null : data.getValues();
        invalidateSelf();
    }
}

package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.TimeDependentData;

/**
 * The series of a TimeDependentData payload (heart rate, fat reduction) as bars.
 */
public class TimeDependentHistogramDrawable extends HistogramDrawable {

    public TimeDependentHistogramDrawable(Context context) {
    }

    public void setTimeDependentData(TimeDependentData data) {
        mValues = data == null ? null : data.getValues();
        invalidateSelf();
    }
}

package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.SleepHistoryData;

/**
 * The nightly sleep durations of the payload as bars.
 */
public class SleepHistogramDrawable extends HistogramDrawable {

    public SleepHistogramDrawable(Context context) {
    }

    public void setSleepHistoryData(SleepHistoryData data) {
        mValues = data == null ? null : data.getValues();
        invalidateSelf();
    }
}

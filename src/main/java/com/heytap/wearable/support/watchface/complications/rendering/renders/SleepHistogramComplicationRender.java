package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.SleepHistoryData;
import com.heytap.wearable.support.watchface.complications.rendering.components.HistogramDrawable;

/**
 * Large card with the nightly sleep durations of the SleepHistoryData payload as bars.
 */
public class SleepHistogramComplicationRender extends HistogramCardRender {

    public SleepHistogramComplicationRender(Context context) {
        // Always bars. The payload is read in onDataChanged.
        super(context, new HistogramDrawable());
    }

    @Override
    public void onDataChanged() {
        // The parcel data is cast without a type check, so a payload of another type throws.
        SleepHistoryData data = (SleepHistoryData) mComplicationData.getParcelData();
        // A missing payload hands null to the drawable and clears the old bars.
        mDrawable.setValues(data == null ? null : data.getValues());
    }
}

package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.TimeDependentData;
import com.heytap.wearable.support.watchface.complications.rendering.components.HistogramDrawable;

/**
 * Large card with the heart rate series of the TimeDependentData payload as bars.
 */
public class HRHistogramComplicationRender extends HistogramCardRender {

    /**
     * Bars by default. Subclasses pass a different drawable, such as a line chart.
     */
    public HRHistogramComplicationRender(Context context) {
        this(context, new HistogramDrawable());
    }

    public HRHistogramComplicationRender(Context context, HistogramDrawable drawable) {
        super(context, drawable);
    }

    @Override
    public void onDataChanged() {
        // The parcel data is cast without a type check, so a payload of another type throws.
        TimeDependentData data = (TimeDependentData) mComplicationData.getParcelData();
        // A missing payload hands null to the drawable rather than keeping the old series.
        mDrawable.setValues(data == null ? null : data.getValues());
    }
}

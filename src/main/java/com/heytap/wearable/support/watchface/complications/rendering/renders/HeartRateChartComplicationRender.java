package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.rendering.components.TimeDependentChartDrawable;

/**
 * Large card with the heart rate series of the TimeDependentData payload as a line chart.
 */
public class HeartRateChartComplicationRender extends HRHistogramComplicationRender {

    public HeartRateChartComplicationRender(Context context) {
        // Swaps the bars for a line chart. The data handling stays the parent's.
        super(context, new TimeDependentChartDrawable(context));
    }
}

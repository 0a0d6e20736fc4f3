package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;

/**
 * Large card with the air pressure series of the TimeDependentData payload as a line chart, drawn
 * the way HeartRateChartComplicationRender draws the heart rate series.
 */
public class AirPressureComplicationRender extends HeartRateChartComplicationRender {

    public AirPressureComplicationRender(Context context) {
        // Adds nothing, so any change to HeartRateChartComplicationRender changes this card too.
        super(context);
    }
}

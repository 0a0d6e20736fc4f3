package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;

/**
 * Large card with the fat reduction series of the TimeDependentData payload as bars, drawn the
 * way HRHistogramComplicationRender draws the heart rate series.
 */
public class FatReductionComplicationRender extends HRHistogramComplicationRender {

    /**
     * Only the constructor is its own. The payload is read as TimeDependentData by the parent.
     */
    public FatReductionComplicationRender(Context context) {
        super(context);
    }
}

package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.ComplicationData;

/**
 * Solid ranged border around the full circle, starting and ending at the top.
 */
public class RangedSolidFullBorderRender extends RangedSolidBorderRender {

    /**
     * Canvas angles run clockwise from three o'clock, so -90 is the top. 360 closes the circle.
     */
    public static final float FULL_START_ANGLE = -90F;
    public static final float FULL_SWEEP_ANGLE = 360F;

    public RangedSolidFullBorderRender(Context context, ComplicationData complicationData, int borderStyle) {
        super(context, complicationData, borderStyle, FULL_START_ANGLE, FULL_SWEEP_ANGLE);
    }
}

/*
 * Draws the parent icon-and-text complication, but calls checkUpdate before every draw so that
 * check runs before the parent paints.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;

public class ScheduleMediumComplicationRender extends NewIconTextComplicationRender {
    public static final String TAG = "ScheduleMediumComplicationRender";
    public ScheduleMediumComplicationRender(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        checkUpdate();
        super.onDraw(canvas);
    }
}

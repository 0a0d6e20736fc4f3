/*
 * Draws a medium timeline card with the parent's icon-and-text drawing, calling checkUpdate before
 * the parent draws each frame.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;

public class TimeLineMediumComplicationRender extends IconTextComplicationRender {
    /**
     * Constructor.
     *
     * @param context To access resources
     */
    public TimeLineMediumComplicationRender(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        checkUpdate();
        super.onDraw(canvas);
    }
}

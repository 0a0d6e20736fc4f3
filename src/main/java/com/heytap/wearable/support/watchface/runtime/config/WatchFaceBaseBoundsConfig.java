package com.heytap.wearable.support.watchface.runtime.config;

import android.content.Context;
import android.graphics.Rect;

/**
 * Base of the configs placed on the face. Coordinates (x, y) and sizes (width, height) are dp
 * numbers written as strings, as the style file holds them.
 */
public class WatchFaceBaseBoundsConfig {

    /**
     * Needs at least two entries in each array, and non-numeric text throws. For example,
     * coordinates {"10", "20"} and sizes {"100", "50"} at density 2 give Rect(20, 40, 220, 140).
     */
    public Rect getBounds(Context context, String[] coordinates, String[] sizes) {
        float density = context.getResources().getDisplayMetrics().density;
        int left = Math.round(Float.parseFloat(coordinates[0]) * density);
        int top = Math.round(Float.parseFloat(coordinates[1]) * density);
        int width = Math.round(Float.parseFloat(sizes[0]) * density);
        int height = Math.round(Float.parseFloat(sizes[1]) * density);
        return new Rect(left, top, left + width, top + height);
    }
}

package com.heytap.wearable.support.watchface.common.utils;

import android.content.Context;

/**
 * Screen size in pixels, from the context's display metrics.
 */
public class DensityUtil
{
    public static int getScreenWidth(Context context)
    {
        // Pixels, not dp; divide by the display density to get dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context)
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

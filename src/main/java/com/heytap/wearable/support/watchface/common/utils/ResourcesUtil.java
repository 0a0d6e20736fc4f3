package com.heytap.wearable.support.watchface.common.utils;

import android.content.Context;

/**
 * Resource lookups through the given context.
 */
public class ResourcesUtil
{
    /**
     * The dimension in pixels, as Resources.getDimension gives it.
     */
    public static float getDimension(Context context, int id)
    {
        return context.getResources().getDimension(id);
    }
}

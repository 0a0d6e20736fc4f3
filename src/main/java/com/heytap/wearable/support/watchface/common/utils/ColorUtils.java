package com.heytap.wearable.support.watchface.common.utils;

/**
 * Colour formatting for logs.
 */
public class ColorUtils
{
    /**
     * The colour as "#AARRGGBB".
     */
    public static String int2ArgbString(int color)
    {
        // %X prints a negative int as unsigned hex, so 0xFF000000 gives "#FF000000".
        return String.format("#%08X", color);
    }
}

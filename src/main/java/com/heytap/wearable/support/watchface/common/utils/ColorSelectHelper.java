package com.heytap.wearable.support.watchface.common.utils;

/**
 * Derives the second and third colours of a "pure_" background from its main colour: a darker
 * shade for most categories, a lighter tint for category b. Alpha is kept.
 */
public class ColorSelectHelper
{
    /**
     * The main colour with each of red, green and blue scaled to 60 %.
     */
    public static int getConvertColor(int color)
    {
        return mix(color, 0, 0.6f);
    }

    /**
     * The main colour mixed half and half with white.
     */
    public static int getBCategoryConvertColor(int color)
    {
        return mix(color, 0xFF, 0.5f);
    }

    private static int mix(int color, int target, float keep)
    {
        // The alpha byte is copied unchanged.
        int result = color & 0xFF000000;
        // The loop visits blue, green and red at shifts 0, 8 and 16.
        for (int shift = 0; shift <= 16; shift += 8) {
            int channel = (color >> shift) & 0xFF;
            // With keep 0.6 and target 0, 0xFF804020 becomes 0xFF4D2613. With keep 0.5 and target
            // 0xFF, a channel never exceeds 255.
            result |= Math.round(channel * keep + target * (1 - keep)) << shift;
        }
        return result;
    }
}

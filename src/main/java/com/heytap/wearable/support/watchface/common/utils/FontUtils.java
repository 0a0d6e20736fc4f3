package com.heytap.wearable.support.watchface.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces by name: a name ending in ".ttf" is a font file in the app's assets, any other name a
 * family name. Each is made once and cached, since renders ask for them on every draw.
 */
public class FontUtils
{
    /**
     * Keyed by name only and never cleared. A name gives the same typeface whatever context asks
     * later.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface getFont(Context context, String name)
    {
        Typeface typeface = CACHE.get(name);
        if (typeface == null) {
            // name must be non-null. A ".ttf" name is read from the assets of the context that
            // asks first.
            typeface = name.endsWith(".ttf")
                    ? Typeface.createFromAsset(context.getAssets(), name)
                    : Typeface.create(name, Typeface.NORMAL);
            CACHE.put(name, typeface);
        }
        return typeface;
    }
}

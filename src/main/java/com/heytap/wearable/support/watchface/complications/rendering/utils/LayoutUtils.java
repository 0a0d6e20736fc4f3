package com.heytap.wearable.support.watchface.complications.rendering.utils;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.utils.DensityUtil;

public class LayoutUtils {
    /**
     * Screens at least this many pixels wide hold the big watch face layout.
     */
    public static final int BIG_WATCHFACE_MIN_WIDTH = 400;

    public static boolean isBigWatchface(Context context) {
        // The bound is inclusive, so a screen exactly 400 wide counts as big.
        return DensityUtil.getScreenWidth(context) >= BIG_WATCHFACE_MIN_WIDTH;
    }
}

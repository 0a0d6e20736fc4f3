/*
 * Builds a new TextPaint on each call, with anti-aliasing, round stroke caps and bitmap filtering
 * switched on.
 */
package com.heytap.wearable.support.watchface.complications.rendering.utils;

import android.graphics.Paint;
import android.text.TextPaint;

public class TextPaintUtil {
    public static TextPaint getAntiAliasPaint() {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFilterBitmap(true);
        return paint;
    }
}

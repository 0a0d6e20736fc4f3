package com.heytap.wearable.support.watchface.common.utils;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text placement helpers for drawText.
 */
public class TextUtil
{
    /**
     * The baseline that centres the paint's text vertically in the rect.
     */
    public static int getTextBaseLine(Paint paint, Rect rect)
    {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // fm.top is negative and fm.bottom positive. For a rect from 0 to 100 with top -40 and
        // bottom 10, the baseline is 65 and the text spans 25 to 75.
        return (rect.top + rect.bottom - fm.top - fm.bottom) / 2;
    }

    /**
     * The baseline that sets the top of the paint's text against the rect's top.
     */
    public static int getTextTopLine(Paint paint, Rect rect)
    {
        // fm.top is negative, so the baseline lies |top| below rect.top.
        return rect.top - paint.getFontMetricsInt().top;
    }

    /**
     * The text's measured bounds: [0] the width, [1] the height.
     */
    public static int[] getTextBounds(Paint paint, String text)
    {
        Rect bounds = new Rect();
        // The bounds measure the drawn glyphs, so the height leaves out the empty space above and
        // below them.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return new int[]{bounds.width(), bounds.height()};
    }
}

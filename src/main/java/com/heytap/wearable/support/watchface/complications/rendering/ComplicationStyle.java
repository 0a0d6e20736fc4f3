package com.heytap.wearable.support.watchface.complications.rendering;

import android.graphics.Color;

import com.heytap.wearable.support.watchface.complications.ComplicationData;

/**
 * The colours a complication draws with. A colour of 0 is the colourful style, in which each
 * complication takes the colour its provider put in its data instead of one colour for all.
 */
public class ComplicationStyle {

    /**
     * Alpha of the translucent background colour, about 15%.
     */
    public static final int TERTIARY_ALPHA = 0x26;

    /**
     * 0 selects the colourful style, so fully transparent black cannot serve as a single colour.
     */
    public int mColor;

    /**
     * White until colourful data has been applied.
     */
    public int mColorfulColor = Color.WHITE;

    public ComplicationStyle(int color) {
        mColor = color;
    }

    public void updateStyle(int color) {
        mColor = color;
    }

    /**
     * Takes the provider's colour for the colourful style; data without one falls back to white.
     */
    public void updateColorfulStyle(ComplicationData data) {
        if (data != null) {
            int color = data.getColorfulModeColor();
            mColorfulColor = color != 0 ? color : Color.WHITE;
        }
    }

    public boolean isColorfulStyle() {
        return mColor == 0;
    }

    /**
     * The colour of text and icons.
     */
    public int getPrimaryColor() {
        return isColorfulStyle() ? mColorfulColor : mColor;
    }

    /**
     * The primary colour made translucent, for backgrounds.
     */
    public int getTertiaryColor() {
        // Keeps the RGB and replaces the alpha. For example, white 0xFFFFFFFF becomes 0x26FFFFFF.
        return (getPrimaryColor() & 0x00FFFFFF) | (TERTIARY_ALPHA << 24);
    }
}

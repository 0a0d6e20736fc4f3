package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationStyle;

/**
 * Superclass for ranged complication border render
 */
public abstract class RangedBorderRender {

    public Context mContext;

    public ComplicationData mComplicationData;

    @RangedBorderStyle
    public int mBorderStyle;

    public ComplicationStyle mCurStyle;

    /**
     * Start angles in degrees passed to the path renders; the dot style starts 15 degrees after
     * the dashed one.
     */
    public static final float PROGRESS_DOT_START_ANGLE = -75F;
    public static final float PROGRESS_DASHED_START_ANGLE = -90F;

    /**
     * Constructor for the class
     *
     * @param context    context
     * @param complicationData complicationData from providers
     */
    public RangedBorderRender(Context context, ComplicationData complicationData, @RangedBorderStyle int borderStyle) {
        mContext = context;
        mComplicationData = complicationData;
        mBorderStyle = borderStyle;
    }

    /**
     * return target RangedBorderRender if needed
     *
     * @param context   context
     * @param render     old RangedBorderRender
     * @param complicationData provider data
     * @return target RangedBorderRender
     */
    public static RangedBorderRender createRangedBorderRenderNeeded(Context context, RangedBorderRender render, ComplicationData complicationData) {
        // Null data keeps the existing render, which may itself be null.
        if (complicationData == null) {
            return render;
        }
        // A render is reused while its style still matches the data, so its bounds and style
        // survive data updates.
        if (render != null && render.equalsBorderStyle(complicationData)) {
            return render;
        }
        // POINT and any unknown style fall through to the default, a plain solid render that
        // stores the data's style, so the next update with that style reuses it.
        switch (complicationData.getBorderStyle()) {
            case RangedBorderRender.RangedBorderStyle.DASHED:
                return new RangedPathBorderRender(context, complicationData, RangedBorderStyle.DASHED, R.drawable.ic_complication_ranged_dashed_border_background6, R.drawable.ic_complication_ranged_dashed_border6, PROGRESS_DASHED_START_ANGLE);
            case RangedBorderRender.RangedBorderStyle.DOT:
                return new RangedPathBorderRender(context, complicationData, RangedBorderStyle.DOT, R.drawable.ic_complication_ranged_dot_border_background, R.drawable.ic_complication_ranged_dot_border, PROGRESS_DOT_START_ANGLE);
            case RangedBorderStyle.SOLID_FULL:
                return new RangedSolidFullBorderRender(context, complicationData, RangedBorderStyle.SOLID_FULL);
            case RangedBorderStyle.SOLID:
            default:
                return new RangedSolidBorderRender(context, complicationData, complicationData.getBorderStyle());
        }
    }

    /**
     * Whether the border style of the given data matches mBorderStyle
     *
     * @return true if equal
     */
    public boolean equalsBorderStyle(ComplicationData complicationData) {
        // Assumes non-null data; the factory checks for null before calling this.
        return mBorderStyle == complicationData.getBorderStyle();
    }


    /**
     * Set Style for RangedBorderRender
     *
     * @param style ComplicationStyle
     */
    public void setStyle(ComplicationStyle style) {
        // Null is ignored, so the previous style stays in effect.
        if (style != null) {
            this.mCurStyle = style;
        }
    }


    /**
     * Set ComplicationData for RangedBorderRender
     *
     * @param complicationData ComplicationData
     */
    public void setComplicationData(ComplicationData complicationData) {
        // Null is ignored, so the previous data stays in effect.
        if (complicationData != null) {
            mComplicationData = complicationData;
        }
    }


    /**
     * Set Bounds for RangedBorderRender
     *
     * @param bounds bounds
     */
    public abstract void setBounds(Rect bounds);

    /**
     * draw ranged border
     *
     * @param canvas    Canvas
     * @param isAmbient ambientMode
     */
    public abstract void draw(Canvas canvas, boolean isAmbient);

    /**
     * RangedBorderStyle
     */
    public @interface RangedBorderStyle {
        int SOLID = 0x00;
        int DASHED = 0x01;
        int DOT = 0x02;
        int SOLID_FULL = 0x03;
        int POINT = 0x04;
    }

    public @interface TargetValue {
        int SIX = 6;
        int FOUR = 4;
        int FIFTEEN = 15;
        int FIVE = 5;
    }
}

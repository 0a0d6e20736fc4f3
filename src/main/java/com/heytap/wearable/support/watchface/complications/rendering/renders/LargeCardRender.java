package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;

/**
 * Base of the large-card renders: a rounded card in the style's translucent colour, filling the
 * bounds, under whatever the subclass draws.
 */
public abstract class LargeCardRender extends ComplicationRender {

    /**
     * Corner radius as a share of the card's height.
     */
    public static final float CORNER_RADIUS_SCALE = 0.16f;

    public RectF mBgRect = new RectF();

    public Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LargeCardRender(Context context) {
        super(context);
        // The colour is also set here, so the card has one before any style change.
        mBgPaint.setColor(mCurStyle.getTertiaryColor());
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        // The background fills the bounds exactly. Subclasses must call this before laying out
        // their own parts.
        mBgRect.set(bounds);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The radius follows the height, e.g. a 200 px high card gets 32 px corners.
        float radius = mBgRect.height() * CORNER_RADIUS_SCALE;
        canvas.drawRoundRect(mBgRect, radius, radius, mBgPaint);
    }

    @Override
    public void onStyleChanged() {
        mBgPaint.setColor(mCurStyle.getTertiaryColor());
    }
}

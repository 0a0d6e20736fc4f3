package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.complications.rendering.components.HistogramDrawable;

/**
 * Large card that hands its bounds, style and ui mode to a series drawable; each subclass hands it
 * the values of its own payload.
 */
public abstract class HistogramCardRender extends LargeCardRender {

    public HistogramDrawable mDrawable;

    public HistogramCardRender(Context context, HistogramDrawable drawable) {
        super(context);
        // The drawable is fixed for the render's lifetime, so a subclass chooses it only at
        // construction.
        mDrawable = drawable;
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        // The series fills the whole card and is drawn over the background from super.onDraw.
        mDrawable.setBounds(bounds);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ui mode is pushed on every draw, so a mode change shows up on the next frame.
        mDrawable.setUiMode(getUiMode());
        mDrawable.draw(canvas);
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        mDrawable.onLocaleChanged();
    }

    @Override
    public void onStyleChanged() {
        super.onStyleChanged();
        // The style is passed on so the series colours follow style changes.
        mDrawable.setStyle(mCurStyle);
    }
}

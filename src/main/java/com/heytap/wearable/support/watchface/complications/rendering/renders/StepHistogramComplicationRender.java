/*
 * A large card that hands its step histogram to a StepHistogramDrawable created in the
 * constructor. Bounds, style and locale changes go to both the parent card and the drawable. Data
 * changes pass the complication's parcel data, cast to StepHistogramData, without calling the
 * parent. Each draw sets the current ui mode on the drawable and draws it over the parent's
 * output.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.complications.proto.StepHistogramData;
import com.heytap.wearable.support.watchface.complications.rendering.components.StepHistogramDrawable;

public class StepHistogramComplicationRender extends LargeCardRender {

    public StepHistogramDrawable mDrawable;

    public StepHistogramComplicationRender(Context context) {
        super(context);
        init();
    }

    private void init() {
        mDrawable = new StepHistogramDrawable(mContext);
    }

    @Override
    public void onBoundsChanged(Rect rect) {
        super.onBoundsChanged(rect);
        mDrawable.setBounds(rect);
    }

    @Override
    public void onDataChanged() {
        // The cast throws ClassCastException if the parcel data is of another type.
        mDrawable.setStepHistogramData((StepHistogramData) mComplicationData.getParcelData());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ui mode is pushed on every draw, so a mode change shows on the next frame without
        // any other callback.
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
        mDrawable.setStyle(mCurStyle);
    }
}

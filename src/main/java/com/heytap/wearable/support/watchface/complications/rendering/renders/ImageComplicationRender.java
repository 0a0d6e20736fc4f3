/*
 * Shows the complication's icon as an image filling the render's bounds. On each data change the
 * icon is loaded into a drawable, and on each draw that drawable is painted. A missing icon or a
 * failed load leaves nothing to draw. The drawable gets its bounds both when it loads, from
 * mBounds, and on each bounds change, so data and bounds may arrive in either order.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;

/**
 * Image complication: the data's icon drawn untinted over the full bounds. An image is no value,
 * so it shows in privacy mode too, as the icon of IconComplicationRender does.
 */
public class ImageComplicationRender extends ComplicationRender {
    public static final String TAG = "ImageComplicationRender";
    public Drawable mImageDrawable;

    public ImageComplicationRender(Context context) {
        super(context);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        // Before the first data arrives there is no drawable yet; onDataChanged applies mBounds
        // once it loads one.
        if (mImageDrawable != null) {
            mImageDrawable.setBounds(bounds);
        }
    }

    @Override
    public void onDataChanged() {
        Icon icon = mComplicationData.getIcon();
        if (icon == null) {
            SdkDebugLog.e(TAG, "[onDataChanged] icon is null");
            mImageDrawable = null;
            return;
        }
        mImageDrawable = icon.loadDrawable(mContext);
        if (mImageDrawable != null) {
            // mutate() gives this drawable its own state, so setting bounds here does not touch
            // other drawables loaded from the same source.
            mImageDrawable.mutate();
            mImageDrawable.setBounds(mBounds);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        checkUpdate();
        if (mImageDrawable != null) {
            mImageDrawable.draw(canvas);
        }
    }

    /**
     * Left empty because a style change does not tint or recolour the image.
     */
    @Override
    public void onStyleChanged() {
    }
}

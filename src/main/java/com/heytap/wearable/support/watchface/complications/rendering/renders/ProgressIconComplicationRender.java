/*
 * Draws an icon on top of the circular progress that the superclass renders. onDataChanged loads
 * the icon from the complication data and places it, and onBoundsChanged places it again when the
 * area moves. The icon is drawn at half its intrinsic size and centred in the complication bounds.
 * onDraw runs the superclass drawing first, so the icon always lands above the progress.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.VectorDrawable;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

public class ProgressIconComplicationRender extends ProgressBaseCircleComplicationRender
{
    public static final String TAG = ProgressIconComplicationRender.class.getSimpleName();

    public Drawable mIconDrawable;

    /**
     * Placement of the icon, kept between calls and reused on every draw; it stays unchanged while
     * no icon is loaded.
     */
    public Rect mIconBounds = new Rect();

    public ProgressIconComplicationRender(Context context)
    {
        super(context);
    }

    @Override
    public void onBoundsChanged(Rect rect)
    {
        super.onBoundsChanged(rect);
        SdkDebugLog.d(TAG, "[onBoundsChanged].");

        if (null == rect)
        {
            SdkDebugLog.e(TAG, "[onBoundsChanged] rect is null");
            return;
        }

        // Places the icon only if one is already loaded; before the first data change this does
        // nothing.
        calcIconBounds(rect);
    }

    @Override
    public void onDataChanged()
    {
        super.onDataChanged();

        if (null == mBounds)
        {
            SdkDebugLog.e(TAG, "[onDataChanged] mBounds is null");
            return;
        }

        Icon icon = mComplicationData.getIcon();

        if (null == icon)
        {
            // Clearing the drawable stops drawIcon from painting the previous icon after the data
            // loses its icon.
            mIconDrawable = null;
            return;
        }

        mIconDrawable = icon.loadDrawable(mContext);

        // Bounds are computed after loading because the size comes from the new drawable's
        // intrinsic size.
        calcIconBounds(mBounds);
    }

    private void calcIconBounds(Rect rect)
    {
        if (null == mIconDrawable)
        {
            return;
        }

        // The icon is drawn at half its intrinsic size, so a 48x48 icon occupies 24x24.
        int iconWidth = mIconDrawable.getIntrinsicWidth() / 2;
        int iconHeight = mIconDrawable.getIntrinsicHeight() / 2;

        // Centres the icon: for a rect with left 0 and width 100 and an icon width of 24, left = 0
        // + 50 - 12 = 38 and right = 62.
        int left = rect.left + rect.width() / 2 - iconWidth / 2;
        int top = rect.top + (rect.bottom - rect.top) / 2 - iconHeight / 2;
        int right = left + iconWidth;
        int bottom = top + iconHeight;
        mIconBounds.set(left, top, right, bottom);
        SdkDebugLog.d(TAG, "[calcIconBounds] rect:" + rect + " mIconBounds:" + mIconBounds);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Drawn after the superclass so the icon sits over the progress.
        drawIcon(canvas);
    }

    @Override
    public void onStyleChanged()
    {
        super.onStyleChanged();

        SdkDebugLog.d(TAG, "onStyleChanged.");
    }

    @Override
    public void onLocaleChanged()
    {

    }

    private void drawIcon(Canvas canvas)
    {
        if (null != mIconDrawable)
        {
            if (mIconDrawable instanceof VectorDrawable)
            {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                mIconDrawable.mutate();
                mIconDrawable.setTint(mCurStyle.getPrimaryColor());
            }
            // Bounds are set again on each draw, so a layout change made after loading still
            // applies.
            mIconDrawable.setBounds(mIconBounds);
            mIconDrawable.draw(canvas);
        }
    }
}

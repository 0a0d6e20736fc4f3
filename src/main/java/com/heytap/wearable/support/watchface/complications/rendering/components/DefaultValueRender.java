/*
 * Shows a placeholder bitmap, in a small or large variant, inside a complication's bounds.
 * setBounds decodes the bitmap and computes its target rect, so it must run before draw, which
 * paints the bitmap at its native pixel size.
 */
package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.R;

public class DefaultValueRender {
    public static final String TAG = "DefaultValueRender";
    public Context mContext;
    public Bitmap mDefaultBitmap;
    public Rect mDefaultValueBounds;

    public DefaultValueRender(Context context) {
        mContext = context;
    }

    public void draw(Canvas canvas, boolean isSmallWidget) {
        SdkDebugLog.d(TAG, "draw ismallwidget:" + isSmallWidget);
        canvas.drawBitmap(mDefaultBitmap, null, mDefaultValueBounds, null);
    }

    /**
     * The bitmap is decoded again on every call, while the rect object is reused once created.
     */
    public void setBounds(Rect bounds, int offset, boolean isSmallWidget) {
        SdkDebugLog.d(TAG, "setbounds ismallwidget:" + isSmallWidget);
        Resources resources = mContext.getResources();
        if (isSmallWidget) {
            mDefaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.small_default_value_image_new);
        } else {
            mDefaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.default_value_image_new);
        }

        if (mDefaultValueBounds == null) {
            mDefaultValueBounds = new Rect();
        }
        int left = bounds.left;
        int top;

        int width = mDefaultBitmap.getWidth();
        int height = mDefaultBitmap.getHeight();
        SdkDebugLog.d(TAG, "width:" + width + " height:" + height);
        // Always centred horizontally: bounds 100 wide with a 40 px bitmap gives left + 30, and
        // integer division drops half pixels.
        left = left + (bounds.width() - width) / 2;

        // An offset of 0 centres the bitmap vertically. Any other value places its top that many
        // pixels below bounds.top, and a negative one moves it above.
        if (offset == 0) {
            top = bounds.top + (bounds.height() - height) / 2;
        } else {
            top = bounds.top + offset;
        }
        mDefaultValueBounds.set(left, top, left + width, top + height);

        SdkDebugLog.d(TAG, "[setBounds] rect:" + bounds + " mDefaultValueBounds:" + mDefaultValueBounds);
    }
}

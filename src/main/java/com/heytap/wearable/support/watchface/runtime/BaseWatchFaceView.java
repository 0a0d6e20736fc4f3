package com.heytap.wearable.support.watchface.runtime;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.health.resource.DrawableResIds;

/**
 * Base view of a watch face. The round-corner overlay puts one corner mask in each corner of the
 * screen, above the face's own layers.
 */
public abstract class BaseWatchFaceView extends FrameLayout {

    public BaseWatchFaceView(Context context) {
        super(context);
    }

    /**
     * Call this after adding the face's layers. addView stacks each new view on top, so masks
     * added earlier end up beneath the face.
     */
    public void initRoundCornerOverlay(Context context) {
        addCorner(context, DrawableResIds.bg_round_corner_lt, Gravity.LEFT | Gravity.TOP);
        addCorner(context, DrawableResIds.bg_round_corner_rt, Gravity.RIGHT | Gravity.TOP);
        addCorner(context, DrawableResIds.bg_round_corner_lb, Gravity.LEFT | Gravity.BOTTOM);
        addCorner(context, DrawableResIds.bg_round_corner_rb, Gravity.RIGHT | Gravity.BOTTOM);
    }

    private void addCorner(Context context, int resId, int gravity) {
        ImageView corner = new ImageView(context);
        corner.setImageResource(resId);
        // Each mask keeps its own drawable size and is pinned to its corner by gravity.
        addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }
}

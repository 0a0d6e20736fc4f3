package com.heytap.wearable.support.watchface.runtime.uiengine;

import android.view.View;

/**
 * IWatchFaceEngineCtrl
 * <p>
 * Control watchface's engine view
 */
public interface IWatchFaceEngineCtrl {

    /**
     * Response when clicked watchface in more list
     *
     * @param packageName watchface package name
     */
    void onAddFromMoreList(String packageName);

    /**
     * Get watchface view according to the styleId and styleIndex.
     *
     * @param packageName watchface package name
     * @param styleId     style info for watch face.
     * @param styleIndex  index of style list.
     * @return watchface view
     */
    View getWatchFaceView(String packageName, String styleId, int styleIndex);
}

/*
 * Base provider for shortcut-style complications. Subclasses supply an icon, a colourful-mode
 * colour and a tap action, and may override the colourful icon and the unchanged-colourful flag.
 * On each onComplicationUpdate it builds a ComplicationData from these hooks and pushes it to the
 * manager under the given complication id; the mode argument is only logged.
 */
package com.heytap.wearable.support.watchface.complications;

import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

/**
 * 复杂功能快捷入口数据源
 */
public abstract class LauncherProviderService
        extends ComplicationProviderService {

    public static final String TAG = "LauncherProviderService";

    /**
     * 【单独实现】
     *
     * @return 复杂功能图标
     */
    public abstract Icon getIcon();

    /**
     * 【单独实现】
     *
     * @return 复杂功能彩色模式下的颜色
     */
    public abstract int getColorfulModeColor();

    /**
     * 【单独实现】
     *
     * @return 复杂功能跳转
     */
    public abstract String getTapAction();

    /**
     * 【按需实现】
     *
     * @return 在彩色颜色模式下，需使用图标
     * 默认使用{@link #getIcon()}的返回值
     */
    public Icon getColorfulModeIcon() {
        // Returning null leaves the builder's colourful-mode icon unset.
        return null;
    }

    /**
     * 【按需实现】
     *
     * @return 彩色模式下，是否不需要作无彩模式的转换。
     * 默认需要进行转换
     */
    public boolean isUnChangedColorful() {
        return false;
    }

    @Override
    public void onComplicationUpdate(
            int complicationId, int mode, IComplicationManagerWrapper manager) {
        SdkDebugLog.d(
                TAG,
                "[onComplicationUpdate] complicationId=" + complicationId + "mode=" + mode + "manager="
                + manager);
        ComplicationData data = buildComplicationData();
        // manager is used without a null check, so the caller must pass one.
        manager.updateComplicationData(complicationId, data);
    }

    private ComplicationData buildComplicationData() {
        // The data type is fixed at 1 for every update, whatever the mode.
        ComplicationData.Builder builder = new ComplicationData.Builder(1);

        builder.setIcon(getIcon());
        builder.setColorfulModeColor(getColorfulModeColor());
        // getColorfulModeIcon is called twice, so an override should return the same Icon on both
        // calls.
        if (getColorfulModeIcon() != null) {
            builder.setColorfulModeIcon(getColorfulModeIcon());
        }

        builder.setUnChangedColorful(isUnChangedColorful());

        builder.setTapAction(getTapAction());

        return builder.build();
    }
}

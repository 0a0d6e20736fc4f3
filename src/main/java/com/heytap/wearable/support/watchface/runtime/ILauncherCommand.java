/*
 * Callbacks a face implements so the launcher can drive it: lifecycle changes, style updates, MCU
 * data, complications, location, album sync and generic events. Most method names line up with the
 * action strings in Constants.Command, such as onLifecycleChanged and ON_LIFECYCLE_CHANGED.
 */
package com.heytap.wearable.support.watchface.runtime;

import android.os.Bundle;
import android.os.Parcelable;

import com.heytap.wearable.support.watchface.runtime.protocol.location.LocationConfig;

/**
 * 来自Launcher的命令接口定义，用于响应Launcher调用
 */
public interface ILauncherCommand {
    void onLifecycleChanged(int state, int reason);

    void onStyleUpdate(int index);

    void onSDCardStyleUpdate(int index);

    void onSyncCommonDataFromMcu(Bundle bundle);

    void onWatchFaceResourcesReady(Bundle bundle);

    void onWatchFaceFileNamesFromMcu(Bundle bundle);

    /**
     * 表盘回退时间
     */
    void onNotifyRollBackTime(boolean isTimeReseted);

    /**
     * Data arrives as a plain Parcelable, so the implementer must check and cast it to the type it
     * expects for that complication id.
     */
    void onComplicationDataUpdate(int complicationId, Parcelable data);

    /**
     * location 数据更新
     */
    void onLocationDataUpdate(LocationConfig config);

    void onBackgroundChangedFromMcu(Bundle data);

    void onSyncAlbumFileMsg(Bundle extra);

    /**
     * 通用EVENT消息
     *
     * @param type  消息类型{@link com.heytap.wearable.support.watchface.runtime.Constants.WatchFace}
     * @param extra Bundle
     */
    void onEvent(int type, Bundle extra);

    /**
     * 图库文件夹名字变更
     */
    void onAlbumDirReplaced(String dirName);

    /**
     * Takes no arguments, so it only signals completion; details must come from an earlier call
     * such as onWatchFaceResourcesReady.
     */
    void onSyncWatchFaceResourceCompleted();

    /**
     * 从编辑页返回
     */
    void onNotifyBackFromEdit();
}

/*
 * Connects a watch face to the launcher in both directions through Binder-style interfaces. The
 * constructor registers a WatchFaceCallback stub under the component name. Incoming action strings
 * with Bundle payloads are unpacked and forwarded to ILauncherCommand. Each outgoing notification
 * packs a Bundle under an action string and sends it through
 * ILauncherCallback.onReceiveCommandFromWatchFace, skipping the send when the callback is null and
 * logging rather than rethrowing a RemoteException. The expected order is construct, use, then
 * onDestroy, which unregisters the stub and sets mDestroyed under this object's monitor so that
 * later incoming commands are dropped.
 */
package com.heytap.wearable.support.watchface.runtime;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceConfig;
import com.heytap.wearable.support.watchface.runtime.protocol.location.LocationConfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * [接收来自手表管家的指令帮助类]
 */
public class LauncherBridgeHelper {

    public static final String TAG = "LauncherBridgeHelper";

    /**
     * Receives every command that WatchFaceCallback dispatches, always while this helper's monitor
     * is held.
     */
    public ILauncherCommand mLauncherCommand;

    /**
     * Outgoing channel to the launcher. The constructor and onDestroy dereference it without a
     * null check, so it must be non-null when the helper is built. The other senders tolerate null
     * by not sending.
     */
    public ILauncherCallback mLauncherCallback;

    /**
     * Key under which the callback stub is registered and later removed. It is also sent as
     * extra_component_name by several outgoing methods.
     */
    public String mComponentName;

    /**
     * Written only in onDestroy and read only in the dispatch path, both under this object's
     * monitor. Once it is true, nothing resets it, so the helper cannot be revived after
     * destruction.
     */
    public volatile boolean mDestroyed = false;

    public LauncherBridgeHelper(ILauncherCommand launcherCommand, ILauncherCallback launcherCallback,
                                String componentName) {
        mLauncherCommand = launcherCommand;
        mLauncherCallback = launcherCallback;
        mComponentName = componentName;
        try {
            // A RemoteException here is only logged. Construction still succeeds and outgoing
            // calls remain usable, but no incoming commands will arrive if registration failed.
            mLauncherCallback.addWatchFaceCallback(componentName, new WatchFaceCallback());
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[LauncherBridgeHelper]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * Binder stub handed to the launcher. Its calls can arrive on threads other than the one that
     * calls onDestroy, which is why the destroyed check is synchronized.
     */
    class WatchFaceCallback extends IWatchFaceCallback.Stub {

        /**
         * A null bundle is dropped before the lock is taken. A null action passes that check but
         * makes the String switch throw NullPointerException. Unknown actions fall through the
         * switch with no effect.
         */
        @Override
        public void onReceiveCommandFromLauncher(String action, Bundle bundle) {
            if (bundle == null) {
                SdkDebugLog.d(TAG, "[onReceiveCommandFromLauncher] bundle = null");
                return;
            }
            // Gives the Bundle this app's class loader so getParcelable can unmarshal app-defined
            // types such as LocationConfig and complication data. Without it, those lookups may
            // fail to find the classes.
            bundle.setClassLoader(WatchFaceCallback.class.getClassLoader());
            // The destroyed check and the dispatch run as one unit against onDestroy's flag write.
            // A command that passes the check finishes before onDestroy can set the flag, and
            // after onDestroy returns no further command reaches mLauncherCommand.
            synchronized (LauncherBridgeHelper.this) {
                if (mDestroyed) {  //当手表表盘销毁了，则不会继续响应手表管家发过了的Cmd。
                    SdkDebugLog.d(TAG, "[onReceiveCommandFromLauncher] WatchFace has destroyed, does not response Launcher cmd");
                    return;
                }
                switch (action) {
                    case "heytap.wearable.intent.action.watchface.ON_BACK_FROM_EDIT":
                        mLauncherCommand.onNotifyBackFromEdit();
                        break;
                    case "heytap.wearable.intent.action.watchface.ON_SEND_COMMON_DATA_MSG":
                        mLauncherCommand.onSyncCommonDataFromMcu(bundle);
                        break;
                    case "heytap.wearable.intent.action.watchface.ON_EVENT":
                        // A missing key yields -1, which keeps an absent event type distinct from
                        // a real type 0.
                        int eventType = bundle.getInt("extra_event_type", -1);
                        mLauncherCommand.onEvent(eventType, bundle);
                        break;
                    case "heytap.wearable.intent.action.watchface.SET_UPDATE_WATCH_FACE":
                        // A missing index defaults to 0, so the first style is selected.
                        int styleIndex = bundle.getInt("extra_watch_face_style_index", 0);
                        mLauncherCommand.onStyleUpdate(styleIndex);
                        break;
                    case "heytap.wearable.intent.action.watchface.SET_SDCARD_UPDATE_WATCH_FACE":
                        int sdCardStyleIndex = bundle.getInt("extra_watch_face_style_index", 0);
                        mLauncherCommand.onSDCardStyleUpdate(sdCardStyleIndex);
                        break;
                    case "heytap.wearable.intent.action.watchface.ON_LOCATION_DATA_UPDATE":
                        // getParcelable returns null when the key is absent, and that null is
                        // passed through unchanged to onLocationDataUpdate.
                        LocationConfig locationConfig = bundle.getParcelable("extra_location_data");
                        mLauncherCommand.onLocationDataUpdate(locationConfig);
                        break;
                    case "heytap.wearable.intent.action.watchface.ON_LIFECYCLE_CHANGED":
                        // A missing state or reason defaults to 0. Both values are logged before
                        // forwarding so lifecycle transitions can be traced.
                        int lifecycleState = bundle.getInt("extra_lifecycle_state", 0);
                        int destroyReason = bundle.getInt("extra_destroy_reason", 0);
                        SdkDebugLog.d(TAG, "ON_LIFECYCLE_CHANGED : state:" + lifecycleState + " reason:" + destroyReason);
                        mLauncherCommand.onLifecycleChanged(lifecycleState, destroyReason);
                        break;
                    case "heytap.wearable.intent.action.watchface.ROLL_BACK_TIME":
                        // getBoolean returns false when the key is absent.
                        boolean isVisible = bundle.getBoolean("extra_is_visible");
                        mLauncherCommand.onNotifyRollBackTime(isVisible);
                        break;
                    case "heytap.wearable.intent.action.watchface.ALBUM_REPLACE_DIR":
                        // The tag may be null if the sender omitted dir_tag.
                        String dirTag = bundle.getString("dir_tag");
                        mLauncherCommand.onAlbumDirReplaced(dirTag);
                        break;
                    case "heytap.wearable.intent.action.watchface.ON_COMPLICATION_DATA_UPDATE":
                        // A missing id becomes 0. The payload is forwarded as a plain Parcelable,
                        // and the receiver decides its concrete type.
                        int complicationId = bundle.getInt("extra_watch_face_complication_id", 0);
                        //复杂数据
                        Parcelable parcelValue = bundle.getParcelable("extra_complication_data");
                        mLauncherCommand.onComplicationDataUpdate(complicationId, parcelValue);
                        break;
                    case "heytap.wearable.intent.action.watchface.ON_BACKGROUND_CHANGED":
                        mLauncherCommand.onBackgroundChangedFromMcu(bundle);
                        break;
                    case "heytap.wearable.intent.action.watchface.SYNC_ALBUM_FILE_MSG":
                        mLauncherCommand.onSyncAlbumFileMsg(bundle);
                        break;
                    case "heytap.wearable.intent.action.watchface.SYNC_WATCH_FACE_RESOURCES_COMPLETED":
                        mLauncherCommand.onSyncWatchFaceResourceCompleted();
                        break;
                    case "heytap.wearable.intent.action.watchface.WATCH_FACE_FILENAMES_FROM_MCU":
                        mLauncherCommand.onWatchFaceFileNamesFromMcu(bundle);
                        break;
                    case "heytap.wearable.intent.action.watchface.WATCH_FACE_RESOURCES_READY":
                        mLauncherCommand.onWatchFaceResourcesReady(bundle);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * path travels under the package_name key. The Bundle is built only when a callback exists.
     */
    public void onSyncFileListToMcu(String path, ArrayList<String> fileList) {
        try {
            SdkDebugLog.d(TAG, "[onSyncFileListToMcu]");
            if (mLauncherCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putString("package_name", path);
                bundle.putStringArrayList("album_file_names", fileList);
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_SEND_FILE_NAMES", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[onSyncFileListToMcu]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * Three strings and the style index go under distinct keys: packageName as package_name, path
     * as watchface_resource_path, filePath as SEND_FILE_PATH.
     */
    public void onSendFileToMcu(String path, String filePath, String packageName, int styleIndex) {
        try {
            SdkDebugLog.d(TAG, "[onSendFileToMcu]");
            if (mLauncherCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                bundle.putString("watchface_resource_path", path);
                bundle.putString("SEND_FILE_PATH", filePath);
                bundle.putInt("style_index", styleIndex);
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_SEND_FILE_PATH", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[onStyleChangedResult]:RemoteException:" + e.getMessage());
        }
    }


    /**
     * 通知手表管家表盘模式变化
     */
    public void onModeChanged(int mode) {
        // The Bundle is built before the null check, so it is logged even when nothing is sent.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("extra_component_name", mComponentName);
            bundle.putInt("extra_watch_face_mode", mode);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_MODE_CHANGED", bundle);
            }
            SdkDebugLog.d(TAG, "WatchFaceLayout onModeChanged --> bundle=" + bundle.toString());
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[onModeChanged]:RemoteException:" + e.getMessage());
        }
    }


    /**
     * 长按跳转到编辑页面
     */
    public void startEditActivity(String packageName, String className, WatchFaceConfig watchFaceConfig) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package_name", packageName);
            bundle.putString("class_name", className);
            // watchFaceConfig is stored as a Parcelable, so the launcher receives a parcelled copy
            // of its state when the call crosses processes.
            bundle.putParcelable("watch_face_config", watchFaceConfig);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_LONG_CLICK_JUMP_TO_EDIT", bundle);
            }
            SdkDebugLog.d(TAG, "WatchFaceLayout onLongClick --> bundle=" + bundle.toString());
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[startEditActivity]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * 同步背景序号到MCU
     */
    public void syncBackgroundToMcu(String packageName, int backgroundIndex) {
        // -1 is the sentinel that makes the three-argument overload omit extra_style_index.
        syncBackgroundToMcu(packageName, backgroundIndex, -1);
    }

    public void syncBackgroundToMcu(String packageName, int backgroundIndex, int styleIndex) {
        try {
            SdkDebugLog.d(TAG, "[syncBackgroundToMcu] --> backgroundIndex=" + backgroundIndex);
            Bundle bundle = new Bundle();
            bundle.putString("package_name", packageName);
            bundle.putInt("extra_background_index", backgroundIndex);
            // Only non-negative indices are sent. For example, styleIndex -1 yields a bundle with
            // just package_name and extra_background_index, while styleIndex 2 adds
            // extra_style_index=2.
            if (styleIndex >= 0) {
                bundle.putInt("extra_style_index", styleIndex);
            }
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_BACKGROUND_CHANGED", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[syncBackgroundToMcu]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * 向MCU同步删除的背景图
     */
    public void syncDeleteImageToMcu(ArrayList imageNames) {
        // A null or empty list sends nothing. The raw ArrayList goes into putStringArrayList
        // unchecked, so its elements must be Strings for the receiver to read them.
        if (imageNames != null && !imageNames.isEmpty()) {
            try {
                SdkDebugLog.d(TAG, "[handleSyncBackgroundToMcu] --> imageNamesSize=" + imageNames.size());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("extra_event_image_name", imageNames);
                if (mLauncherCallback != null) {
                    mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_DELETE_WF_BG", bundle);
                }
            } catch (RemoteException e) {
                SdkDebugLog.e(TAG, "[syncBackgroundToMcu]:RemoteException:" + e.getMessage());
            }
        }
    }

    /**
     * 发送预览指令
     */
    public void sendPreview(String packageName, String className) {
        try {
            Bundle bundle = new Bundle();
            // packageName is carried under extra_watch_face_uri and className under
            // extra_file_path.
            bundle.putString("extra_watch_face_uri", packageName);
            bundle.putString("extra_file_path", className);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.SEND_PREVIEW", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[sendPreview] " + e.getMessage());
        }
    }

    /**
     * [releaseBeforeOnDestroy 释放表盘]
     *
     * @param isDeleteWatchface
     * @param complicationIds
     */
    public void releaseBeforeOnDestroy(boolean isDeleteWatchface, int... complicationIds) {
        // Uses the same DEACTIVATE_COMPLICATIONS action as deactivateComplications but adds the
        // component name and a boolean extra_destroy_reason. Calling with no ids sends an empty
        // array, not null.
        try {
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_watch_face_complication_id", complicationIds);
            bundle.putString("extra_component_name", mComponentName);
            bundle.putBoolean("extra_destroy_reason", isDeleteWatchface);
            SdkDebugLog.d(TAG, "releaseBeforeOnDestroy isDeleteWatchface:" + isDeleteWatchface);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.DEACTIVATE_COMPLICATIONS", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[deactivateComplications] occurred exception");
        }
    }

    /**
     * Unregisters first, outside the lock, so a slow remote call never blocks incoming dispatch.
     * It then sets the flag under the lock to stop any command that was already in flight. Calling
     * it twice repeats the removal call.
     */
    public void onDestroy() {
        try {
            mLauncherCallback.removeWatchFaceCallback(mComponentName);
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[onDestroy]:RemoteException:" + e.getMessage());
        }
        synchronized (LauncherBridgeHelper.this) {
            mDestroyed = true;
        }
    }

    /**
     * 通知手表管家表盘首帧绘制完成
     */
    public void notifyFirstFrameFinished() {
        // Only the component name is sent, identifying which watch face finished drawing its first
        // frame.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("extra_component_name", mComponentName);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.FIRST_FRAME_FINISHED", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[notifyFirstFrameFinished] occurred exception");
        }
    }

    /**
     * [activateComplications 激活复杂功能]
     *
     * @param complicationIds
     */
    public void activateComplications(int... complicationIds) {
        // The ids go as an int array, and with no arguments the array is empty. The component name
        // lets the launcher attribute the activation to this watch face.
        try {
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_watch_face_complication_id", complicationIds);
            bundle.putString("extra_component_name", mComponentName);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ACTIVATE_COMPLICATIONS", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[activateComplications] occurred exception");
        }
    }

    /**
     * [deactivateComplications 停用复杂功能]
     *
     * @param complicationIds
     */
    public void deactivateComplications(int... complicationIds) {
        // Same payload shape as activateComplications, differing only in the action string.
        try {
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_watch_face_complication_id", complicationIds);
            bundle.putString("extra_component_name", mComponentName);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.DEACTIVATE_COMPLICATIONS", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[deactivateComplications] occurred exception");
        }
    }

    public void syncCommonDataToMcu(String tag, byte[] data) {
        try {
            // Logs every byte via Arrays.toString, which prints "null" for a null array. Large
            // payloads therefore produce long log lines.
            SdkDebugLog.d(TAG, "[syncCommonDataToMcu] --> bytes=" + Arrays.toString(data));
            Bundle bundle = new Bundle();
            // tag travels under the package_name key, alongside the raw bytes under
            // common_data_bytes.
            bundle.putString("package_name", tag);
            bundle.putByteArray("common_data_bytes", data);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_SEND_COMMON_DATA_MSG", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[syncBackgroundToMcu]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * [updatePreview 通知手表管家更新当前预览]
     */
    public void updatePreview(String path) {
        try {
            Bundle bundle = new Bundle();
            // path travels under the package_name key. The log line runs whether or not a callback
            // exists.
            bundle.putString("package_name", path);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_PREVIEW_UPDATE_CHANGED", bundle);
            }
            SdkDebugLog.d(TAG, "[updatePreview] --> bundle=" + bundle.toString());
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[updatePreview]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * 通知手表管家表盘Create生命周期加载完毕
     */
    public void notifyOnCreateFinished(String packageName, Bundle bundle) {
        // Writes into the caller's Bundle, so the caller sees the added keys afterwards. A null
        // bundle with a non-null callback throws NullPointerException, which the RemoteException
        // handler does not catch.
        try {
            SdkDebugLog.d(TAG, "[notifyOnCreateFinished]");
            if (mLauncherCallback != null) {
                bundle.putString("extra_component_name", mComponentName);
                bundle.putString("package_name", packageName);
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_CREATE_FINISHED_RESULT", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[notifyOnCreateFinished]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * 通知手表管家风格刷新完成
     */
    public void onStyleChangedResult(String packageName, Bundle bundle) {
        // Like notifyOnCreateFinished, it mutates the caller's Bundle and needs it non-null
        // whenever a callback is set. Unlike that method, it adds no component name.
        try {
            SdkDebugLog.d(TAG, "[onStyleChangedResult]");
            if (mLauncherCallback != null) {
                bundle.putString("package_name", packageName);
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_STYLE_CHANGED_RESULT", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[onStyleChangedResult]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * [setPresentWatchFace 设置当前表盘风格后，通知手表管家,传递当前的表盘ComponentName]
     *
     * @param componentName
     */
    public void setPresentWatchFace(String componentName, int styleIndex) {
        // Sends the componentName argument rather than mComponentName, so the caller chooses which
        // watch face is reported as present.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("extra_component_name", componentName);
            bundle.putInt("extra_style_index", styleIndex);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace(
                        "heytap.wearable.intent.action.watchface.ON_PRESENT_WATCH_FACE_CHANGED",
                        bundle);
            }
            SdkDebugLog.d(TAG, "[setPresentWatchFace] --> bundle=" + bundle.toString());
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[setPresentWatchFace]:RemoteException:" + e.getMessage());
        }
    }

    /**
     * stylePath travels under package_name. The Bundle is built only when a callback exists.
     */
    public void onSendSetWfMsgToMcu(String stylePath, int styleIndex) {
        try {
            SdkDebugLog.d(TAG, "[onSendSetWfMsgToMcu]");
            if (mLauncherCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putString("package_name", stylePath);
                bundle.putInt("style_index", styleIndex);
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.ON_SEND_SET_WF_MSG", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[onSendSetWfMsgToMcu]:RemoteException:" + e.getMessage());
        }
    }


    /**
     * [setDefaultComplicationProvider 设置默认复杂功能数据源]
     *
     * @param id
     * @param providerId
     * @param type
     */
    public void setDefaultComplicationProvider(int id, int providerId, int type) {
        // type is sent under extra_complication_mode, and providerId under
        // extra_complication_system_provider_id.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("extra_component_name", mComponentName);
            bundle.putInt("extra_watch_face_complication_id", id);
            bundle.putInt("extra_complication_system_provider_id", providerId);
            bundle.putInt("extra_complication_mode", type);
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.SET_DEFAULT_SYSTEM_PROVIDER", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[setDefaultComplicationProvider] occurred exception");
        }
    }

    /**
     * [setDefaultComplicationProvider 设置默认复杂功能数据源]
     *
     * @param bundle
     */
    public void setDefaultComplicationProvider(Bundle bundle) {
        // Forwards the caller's Bundle untouched. Nothing is added, not even the component name,
        // so the caller must supply every key the launcher expects.
        try {
            if (mLauncherCallback != null) {
                mLauncherCallback.onReceiveCommandFromWatchFace("heytap.wearable.intent.action.watchface.SET_DEFAULT_SYSTEM_PROVIDER", bundle);
            }
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[setDefaultComplicationProvider] occurred exception");
        }
    }

}

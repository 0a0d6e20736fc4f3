/*
 * Base for a service that supplies complication data to a watch-face host over Binder. onBind
 * returns one lazily created stub, but only when the intent action matches the platform: the older
 * action below Android P, the newer one from P on. Each call into the stub arrives on a binder
 * thread and is reposted through a main-looper Handler to an overridable method, so subclass
 * callbacks run on the main thread. Activation and deactivation also update a map of active
 * complications guarded by the service's monitor, which getActiveComplications copies. Subclasses
 * must implement onComplicationUpdate; the other callbacks only log unless overridden.
 */
package com.heytap.wearable.support.watchface.complications;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

@TargetApi(Build.VERSION_CODES.N)
public abstract class ComplicationProviderService extends Service {

    public static final String TAG = "ComplicationProviderService";

    public static final String ACTION_COMPLICATION_UPDATE_REQUEST =
            "heytap.wearable.intent.action.complication.ACTION_COMPLICATION_UPDATE_REQUEST";
    public static final String ACTION_COMPLICATION_UPDATE_REQUEST_NEW =
            "heytap.wearable.intent.action.complication.ACTION_COMPLICATION_UPDATE_REQUEST_NEW";
    public static final String METADATA_KEY_PROVIDER_PREVIEW_SMALL =
            "heytap.wearable.complication.PREVIEW_SMALL";
    public static final String METADATA_KEY_PROVIDER_PREVIEW_MEDIUM =
            "heytap.wearable.complication.PREVIEW_MEDIUM";
    public static final String METADATA_KEY_PROVIDER_PREVIEW_LARGE =
            "heytap.wearable.complication.PREVIEW_LARGE";

    public static final String METADATA_KEY_PROVIDER_PREVIEW_SMALL_SINGLE =
            "heytap.wearable.complication.PREVIEW_SMALL_SINGLE";
    public static final String METADATA_KEY_PROVIDER_PREVIEW_MEDIUM_SINGLE =
            "heytap.wearable.complication.PREVIEW_MEDIUM_SINGLE";
    public static final String METADATA_KEY_PROVIDER_PREVIEW_LARGE_SINGLE =
            "heytap.wearable.complication.PREVIEW_LARGE_SINGLE";

    public static final String METADATA_KEY_PROVIDER_CONFIG_ACTION =
            "heytap.metadata.complication.PROVIDER_CONFIG_ACTION";
    public static final String METADATA_KEY_PROVIDER_KEEP_ALIVE =
            "heytap.metadata.complication.PROVIDER_KEEP_ALIVE";
    public static final String METADATA_KEY_UPDATE_PERIOD_SECONDS =
            "heytap.metadata.complication.UPDATE_PERIOD_SECONDS";
    public static final String METADATA_KEY_SUPPORTED_MODES =
            "heytap.metadata.complication.SUPPORTED_MODES";

    public static final String METADATA_KEY_SUPPORT_VERSION =
            "heytap.metadata.complication.SUPPORTED_WIDGET_VERSION";
    public static final String METADATA_KEY_SUPPORT_APP_WIDGET_STYLE_VERSION =
            "heytap.metadata.complication.APP_WIDGET_STYLE_VERSION";

    public static final String METADATA_KEY_ALIAS_PKG =
            "heytap.metadata.complication.ALIAS_PKG";

    /**
     * Every stub callback is reposted through this handler, so all subclass hooks run on the main
     * thread.
     */
    public final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first matching bind and returned for every later one.
     */
    public ComplicationProvider mProvider;
    public Context mContext;
    /**
     * Keyed by complication id; a repeated activation replaces the entry, and deactivating an
     * unknown id changes nothing. Read or write it only while holding the service's monitor.
     */
    public SparseArray<ComplicationInfo> mActiveComplicationInfo =
            new SparseArray<>();

    /**
     * Returns a copy taken under this monitor, so a caller never reads the array while binder
     * threads change it.
     */
    public SparseArray<ComplicationInfo> getActiveComplications() {
        synchronized (this) {
            return mActiveComplicationInfo.clone();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so it is null before onCreate runs.
        mContext = this;
        SdkDebugLog.d(TAG, "[onCreate] " + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkDebugLog.d(TAG, "[onDestroy] " + getClass().getSimpleName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        boolean android28Plus = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android28Plus = true;
        }
        SdkDebugLog.d(TAG, "[onBind] " + getClass().getSimpleName()
                + " android version:" + android28Plus
                + " action:" + intent.getAction());
        // Accepts exactly one action per platform level: below P only
        // ACTION_COMPLICATION_UPDATE_REQUEST, from P on only
        // ACTION_COMPLICATION_UPDATE_REQUEST_NEW. Any other action, including the one meant for
        // the other level, gets null, so the client receives no binder.
        if ((!android28Plus && ACTION_COMPLICATION_UPDATE_REQUEST.equals(intent.getAction()))
                || (android28Plus && ACTION_COMPLICATION_UPDATE_REQUEST_NEW.equals(intent.getAction()))) {
            if (mProvider == null) {
                mProvider = new ComplicationProvider();
            }
            return mProvider;
        }
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        SdkDebugLog.d(TAG, "[onUnbind] " + getClass().getSimpleName());
        return super.onUnbind(intent);
    }

    /**
     * Runs on the main thread after the id has been added to the active map; the default only
     * logs.
     */
    public void onComplicationActivated(
            int complicationId, int mode, IComplicationManagerWrapper complicationManager) {
        SdkDebugLog.d(TAG, "[onComplicationActivated] " + getClass().getSimpleName()
                + " complicationId=" + complicationId + " mode" + "=" + mode);
    }

    /**
     * Runs on the main thread after the id has been removed from the active map; the default only
     * logs.
     */
    public void onComplicationDeactivated(int complicationId) {
        SdkDebugLog.d(TAG, "[onComplicationDeactivated] " + getClass().getSimpleName()
                +" complicationId=" + complicationId);
    }

    /**
     * Runs on the main thread; unlike activation, a replace leaves the active map unchanged. The
     * default only logs.
     */
    public void onComplicationReplace(int complicationId) {
        SdkDebugLog.d(TAG, "[onComplicationReplace] " + getClass().getSimpleName()
                + " oldId=" + complicationId);
    }

    /**
     * Runs on the main thread with the component string received by the stub; the default only
     * logs.
     */
    public void onComplicationDeleteWatchface(String name) {
        SdkDebugLog.d(TAG, "[onComplicationDeleteWatchface] " + getClass().getSimpleName()
                + " component:" + name);
    }

    /**
     * Called on the main thread for each update request, with a wrapper around the manager binder
     * that sent the request; this path does not change the map of active complications.
     */
    public abstract void onComplicationUpdate(int complicationId, int mode,
            IComplicationManagerWrapper complicationManager);

    /**
     * Binder stub whose methods run on binder threads; each wraps the incoming manager binder
     * where one is given and defers the real work to the main thread.
     */
    private class ComplicationProvider extends IComplicationProvider.Stub {
        @Override
        public void onUpdate(int complicationId, int mode,
                IBinder iComplicationManagerBinder) {
            // asInterface gives the local object when caller and provider share a process,
            // otherwise a proxy.
            final IComplicationManagerWrapper wrapper
                    = new IComplicationManagerWrapper(
                    IComplicationManager.Stub.asInterface(iComplicationManagerBinder));
            mMainThreadHandler.post(
                    () -> onComplicationUpdate(complicationId, mode, wrapper));
        }

        @Override
        public void onComplicationActivated(int complicationId, int mode,
                IBinder iComplicationManagerBinder) {
            final IComplicationManagerWrapper wrapper
                    = new IComplicationManagerWrapper(
                    IComplicationManager.Stub.asInterface(iComplicationManagerBinder));
            // The map is written before the callback is posted, so by the time
            // onComplicationActivated runs, getActiveComplications already includes this id.
            synchronized (ComplicationProviderService.this) {
                mActiveComplicationInfo.put(complicationId,
                        new ComplicationInfo(complicationId, mode,
                                wrapper));
            }
            mMainThreadHandler.post(
                    () -> ComplicationProviderService.this.onComplicationActivated(complicationId,
                            mode, wrapper));
        }

        @Override
        public void onComplicationDeactivated(int complicationId) {
            // Removed before the callback is posted, mirroring activation, so the map changes
            // ahead of the subclass hook.
            synchronized (ComplicationProviderService.this) {
                mActiveComplicationInfo.remove(complicationId);
            }
            mMainThreadHandler.post(
                    () -> ComplicationProviderService.this.onComplicationDeactivated(
                            complicationId));
        }

        @Override
        public void onComplicationReplace(int complicationId) {
            mMainThreadHandler.post(
                    () -> ComplicationProviderService.this.onComplicationReplace(complicationId));
        }

        @Override
        public void onComplicationDeleteWatchface(String component) {
            mMainThreadHandler.post(
                    () -> ComplicationProviderService.this.onComplicationDeleteWatchface(
                            component));
        }
    }
}

/*
 * Lazily creates one holder per process. The holder looks up another installed package's context
 * by package name, keeps that package's application context and sends local broadcasts through it.
 * The constructor logs each failure and leaves launcherContext null instead of throwing, so
 * callers must cope with a holder that has no context. isDebuggable does not use the held context
 * and reads only the context passed to it.
 */
package app.host;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.watchface.engine.WatchFaceLog;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

public class LauncherContextHolder {

    /**
     * Stays null when either the package context or its application context could not be obtained.
     */
    public Context launcherContext;
    public static volatile LauncherContextHolder instance;

    public LauncherContextHolder(Context context) {
        Context launcherContext = null;
        try {
            // Any exception here, such as the package not being installed, is logged and leaves
            // launcherContext null.
            launcherContext = context.createPackageContext("com.heytap.wearable.launcher", 3);
        } catch (Exception e) {
            SdkDebugLog.e("HostApp", "[getLauncherContext]:exception:" + e.getMessage());
        }

        if (launcherContext == null) {
            WatchFaceLog.error("HostApp", "[HostApp] launcher context is null");
        } else {
            this.launcherContext = launcherContext.getApplicationContext();
            if (this.launcherContext == null) {
                WatchFaceLog.error("HostApp", "[HostApp] launcher application context is null");
            } else {
                WatchFaceLog.debug("HostApp", "[HostApp] launcher application context:" + this.launcherContext.toString());
            }
        }
    }

    /**
     * Double-checked locking on the volatile field means only the first call builds the holder.
     * The context argument is ignored on every later call.
     */
    public static LauncherContextHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (LauncherContextHolder.class) {
                if (instance == null) {
                    instance = new LauncherContextHolder(context);
                }
            }
        }
        return instance;
    }

    public void sendLocalBroadcast(Intent intent) {
        try {
            // A NullPointerException here is logged and swallowed, so the intent is not sent and
            // the caller gets no signal.
            LocalBroadcastManager.getInstance(this.launcherContext).sendBroadcast(intent);
        } catch (NullPointerException e) {
            SdkDebugLog.e("HostApp", "[sendLocalBroadcast]:exception:" + e.getMessage());
        }
    }

    /**
     * Reads FLAG_DEBUGGABLE from ApplicationInfo.flags. Any exception, including a null context,
     * gives false.
     */
    public boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
        }

        return debuggable;
    }
}

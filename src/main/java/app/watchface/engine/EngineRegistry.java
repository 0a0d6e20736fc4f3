package app.watchface.engine;

import android.view.View;

import com.heytap.wearable.support.watchface.base.WatchFaceService;
import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.runtime.uiengine.IWatchFaceEngineCtrl;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of the installed face services, by package name. It is the launcher's
 * IWatchFaceEngineCtrl: it hands out a face view from the package's service.
 */
public class EngineRegistry implements IWatchFaceEngineCtrl {
    private static final String TAG = "EngineRegistry";
    public final Map<String, WatchFaceService> services = new HashMap<>();

    // Holder of the one instance, created on first use
    public static class InstanceHolder {
        /**
         * The JVM initialises this class on first use, once and thread-safely.
         */
        public static final EngineRegistry instance = new EngineRegistry();
    }

    /**
     * install and getWatchFaceView share one lock, so the HashMap is never read while it is being
     * written.
     */
    public synchronized void install(WatchFaceService service) {
        SdkDebugLog.d(TAG, "[install] " + service.getPackageName() + "/" + service.className);
        // One service per package: a second install under the same package name replaces the
        // first.
        this.services.put(service.getPackageName(), service);
    }

    @Override
    public void onAddFromMoreList(String packageName) {
        SdkDebugLog.d(TAG, "[onAddFromMoreList] " + packageName);
    }

    @Override
    public synchronized View getWatchFaceView(String packageName, String styleId, int styleIndex) {
        WatchFaceService service = this.services.get(packageName);
        // An unknown package gives a null view, which the caller has to handle.
        if (service == null) {
            SdkDebugLog.e(TAG, "[getWatchFaceView] no face installed for " + packageName);
            return null;
        }
        return service.createWatchFaceView(service, styleIndex);
    }
}

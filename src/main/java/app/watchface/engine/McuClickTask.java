/*
 * Handles a click forwarded from the mcu: it logs the coordinates, records a tracking event
 * carrying the app's label when a PackageManager is available, then passes the point to the
 * engine's click dispatch. The task is meant to be run as a Runnable, with the engine and
 * coordinates fixed at construction.
 */
package app.watchface.engine;

import android.content.pm.PackageManager;

import base.common.util.WatchFaceUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

import java.util.HashMap;
import java.util.Map;

public class McuClickTask implements Runnable {

    public final int clickX;

    public final int clickY;

    public final WatchFaceEngine engine;

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        sb.append(McuClickTask.class.getSimpleName());
        sb.append("from mcu click_x:");
        sb.append(this.clickX);
        sb.append(" click_y:");
        sb.append(this.clickY);
        SdkDebugLog.d("WatchFaceEngine", sb.toString());

        PackageManager packageManager = this.engine.context.getPackageManager();
        // A missing PackageManager only skips the tracking event; the click below is still
        // dispatched in both cases.
        if (packageManager == null) {
            sb = new StringBuilder();
            sb.append(McuClickTask.class.getSimpleName());
            sb.append("[updateActiveStatus] packageManager is null, return!");
            SdkDebugLog.e("WatchFaceEngine", sb.toString());
        } else {
            Map<String, String> values = new HashMap<>();
            // The label comes from the context's own ApplicationInfo, so it names the host app and
            // not anything tied to the clicked point.
            values.put("name", String.valueOf(packageManager.getApplicationLabel(this.engine.context.getApplicationInfo())));
            values.put("type", "" + 0);
            WatchFaceUtils.trackEvent(this.engine.context, "6001004", "wf_event_from_mcu", values);
        }
        this.engine.dispatchClickEvent(this.clickX, this.clickY, 0L);
    }

    public McuClickTask(WatchFaceEngine engine, int clickX, int clickY) {
        this.engine = engine;
        this.clickX = clickX;
        this.clickY = clickY;
    }
}

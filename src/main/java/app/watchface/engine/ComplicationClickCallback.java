/*
 * Receives provider info for a complication the user tapped, which
 * WatchFaceEngine.dispatchClickEvent requests, and reports a widget-click event through the
 * engine's context with the provider name and mode. A null info sends nothing.
 */
package app.watchface.engine;

import android.annotation.SuppressLint;

import base.common.util.CommonUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderInfo;
import com.heytap.wearable.support.watchface.complications.ProviderInfoRetriever;

import java.util.HashMap;
import java.util.Map;

public class ComplicationClickCallback extends ProviderInfoRetriever.OnProviderInfoReceivedCallback {

    public final ComplicationWatchFaceEngine engine;

    @Override
    @SuppressLint({"WrongConstant"})
    public void onProviderInfoReceived(int complicationId, ComplicationProviderInfo info) {
        SdkDebugLog.d("ComplicationWatchFaceEngine", "onProviderInfoReceived: " + info);
        if (info != null) {
            Map map = new HashMap<>();
            map.put("name", info.providerName);
            // The mode is turned into text by string concatenation, so a mode of 2 is stored as
            // "2".
            map.put("size", "" + info.mode);
            CommonUtils.reportEvent(engine.context, "6001004", "wf_widget_click", map);
        }
    }

    public ComplicationClickCallback(ComplicationWatchFaceEngine engine) {
        this.engine = engine;
    }
}

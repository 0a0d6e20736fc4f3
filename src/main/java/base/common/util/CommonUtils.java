package base.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

import java.util.Map;

/**
 * Component and statistics helpers.
 * reportEvent is a plain stand-in for the device's statistics service (outside code that can't be
 * had): it writes the event to the log instead of uploading it.
 */
public class CommonUtils {

    /**
     * The component of a flattened "package/class" string, or null if it has no such form.
     */
    public static ComponentName getComponentName(String flattened) {
        // Empty or null input gives null. unflattenFromString also gives null when there is no
        // '/'. A leading '.' on the class takes the package: "a.b/.C" names class a.b.C.
        return TextUtils.isEmpty(flattened) ? null : ComponentName.unflattenFromString(flattened);
    }

    /**
     * Statistics stand-in: logs the event's app id, name and values.
     */
    public static void reportEvent(Context context, String appId, String eventId, Map<String, String> values) {
        // The values are printed through Map.toString; a null map prints "null".
        SdkDebugLog.d("CommonUtils", "[reportEvent] " + appId + " " + eventId + " " + values);
    }
}

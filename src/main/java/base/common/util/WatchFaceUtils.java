package base.common.util;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Language, clock-digit and statistics helpers for the data classes and the engine.
 */
public class WatchFaceUtils {

    public static boolean isChineseLanguage() {
        // Only the language code is compared, so every region and script of "zh" counts.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * The four clock digits, as ClockUtils.getHourAndMinute(Context, Calendar) gives them.
     */
    public static int[] getHourAndMinute(Context context, Calendar calendar) {
        return ClockUtils.getHourAndMinute(context, calendar);
    }

    /**
     * The same statistics event as CommonUtils.reportEvent.
     */
    public static void trackEvent(Context context, String appId, String eventId, Map<String, String> values) {
        CommonUtils.reportEvent(context, appId, eventId, values);
    }
}

package base.common.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.Calendar;

/**
 * Time and animation helpers shared by the engine and the clock drawables.
 */
public class ClockUtils {

    /**
     * A cubic-curve interpolator with control points (x1, y1) and (x2, y2).
     */
    public static Interpolator createInterpolator(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }

    /**
     * The four clock digits: hour tens, hour units, minute tens, minute units. The hour is 0..23
     * when the system uses the 24-hour format, else 1..12.
     */
    public static int[] getHourAndMinute(Context context, Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (!DateFormat.is24HourFormat(context)) {
            // In 12-hour format, 0 and 12 give 12, 13 gives 1, and 23 gives 11.
            hour = hour % 12 == 0 ? 12 : hour % 12;
        }
        int minute = calendar.get(Calendar.MINUTE);
        // 21:05 gives {2,1,0,5} in 24-hour format and {0,9,0,5} in 12-hour format.
        return new int[]{hour / 10, hour % 10, minute / 10, minute % 10};
    }
}

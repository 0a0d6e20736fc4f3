package com.heytap.wearable.support.watchface.common.utils;

import java.util.Calendar;

/**
 * Clock hand angles in degrees clockwise from twelve o'clock.
 */
public class HandUtil
{
    /**
     * Hour, minute and second angles; each hand moves on smoothly with the smaller units, the
     * second hand with the milliseconds.
     */
    public static float[] getHandDegrees(Calendar calendar)
    {
        // At 10 s 500 ms this gives 10.5 s, so the second hand is at 63°.
        float second = calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND) / 1000f;
        return degrees(calendar, second);
    }

    public static float getHourHandDegree(Calendar calendar)
    {
        return getHandDegrees(calendar)[0];
    }

    /**
     * As getHandDegrees, but for a fixed preview time: whole seconds, milliseconds ignored.
     */
    public static float[] getPreviewTimeHandDegrees(Calendar calendar)
    {
        return degrees(calendar, calendar.get(Calendar.SECOND));
    }

    private static float[] degrees(Calendar calendar, float second)
    {
        float minute = calendar.get(Calendar.MINUTE) + second / 60f;
        // Calendar.HOUR is 0..11, so the hour angle stays below 360. At 3:30:00 this gives 3.5 h,
        // 105°, with the minute hand at 180°.
        float hour = calendar.get(Calendar.HOUR) + minute / 60f;
        return new float[]{hour * 30f, minute * 6f, second * 6f};
    }
}

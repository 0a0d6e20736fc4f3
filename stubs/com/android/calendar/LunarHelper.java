/*
 * Replacement for the system calendar's lunar helper (com.android.calendar.LunarHelper), which
 * ships with the watch's calendar app and is served by no package registry. It holds only the
 * members that the face calls, and takes the lunar day from android.icu.util.ChineseCalendar.
 */
package com.android.calendar;

import android.content.Context;
import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

public class LunarHelper {
    /** Days in the longest lunar month; the moon pictures ic_moon_01..ic_moon_30 follow them. */
    public static final int LUNAR_MONTH_DAYS = 30;

    private static LunarHelper sInstance;

    public static synchronized LunarHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LunarHelper();
        }
        return sInstance;
    }

    /**
     * Day of the lunar month (1 to 30) for a solar date; month runs 1 to 12. Noon keeps the date
     * clear of day boundaries when the calendar converts it.
     */
    private int getLunarDay(int day, int month, int year) {
        GregorianCalendar solar = new GregorianCalendar(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(solar.getTimeInMillis());
        return lunar.get(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Moon-phase picture for the date: n picks ic_moon_0n, the picture of lunar day n. */
    public int getMoonAgePicIndex(int day, int month, int year) {
        return getLunarDay(day, month, year);
    }

    /** Phase angle in degrees: 0 at the new moon (lunar day 1), 180 at lunar day 16. */
    public float getMoonAngle(int day, int month, int year) {
        return (getLunarDay(day, month, year) - 1) * 360.0f / LUNAR_MONTH_DAYS;
    }
}

package com.heytap.wearable.support.watchface.complications.rendering.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

import java.util.Calendar;

public class TimeUtil {
    public static final String TAG = "TimeUtil";
    /**
     * Splits the hour and minute into four digits, following the 12/24-hour setting.
     *
     **/
    public static int[] getHourAndMinute(Context context, Calendar now) {
        int minutes = now.get(Calendar.MINUTE);
        int digits[] = new int[4];
        boolean is24Format = DateFormat.is24HourFormat(context);
        if (is24Format) {
            int hours = now.get(Calendar.HOUR_OF_DAY);
            if (hours < 10) {
                digits[0] = 0;
            } else {
                digits[0] = hours / 10;
            }
            digits[1] = hours % 10;
        } else {
            int hours = now.get(Calendar.HOUR);
            // Calendar.HOUR is 0 at noon and midnight, and both are shown as 12.
            if (hours == 0) {
                digits[0] = 1;
                digits[1] = 2;
            } else if (hours < 10) {
                digits[0] = 0;
                digits[1] = hours % 10;
            } else {
                // In 12-hour mode the hour can only be 10 or 11 here, so the tens digit is 1.
                digits[0] = 1;
                digits[1] = hours % 10;
            }
        }
        if (minutes < 10) {
            digits[2] = 0;
        } else {
            digits[2] = minutes / 10;
        }
        digits[3] = minutes % 10;
        return digits;
    }

    /**
     * A range counts as set when either bound is positive; zero or negative values for both mean
     * no limit.
     */
    public static boolean isSetTimeRange(long startTime, long endTime){
        return (startTime > 0 || endTime > 0);
    }

    public static boolean isActive(long startTime, long endTime){
        long currentTime = System.currentTimeMillis();
        SdkDebugLog.d(TAG, "currentTimeMillis:" + currentTime + "startTime:" + startTime +
                " endTime:" +endTime);
        return isActive(startTime, endTime, currentTime);
    }

    public static boolean isActive(long startTime, long endTime, long now){
        // With no range set the item is always active; otherwise both bounds are inclusive. A
        // range with only an end leaves start at 0 or less, so any time up to the end matches,
        // and one with only a start (end 0 or less) matches any time from the start on.
        return !isSetTimeRange(startTime, endTime) || (now >= startTime && (endTime <= 0 || now <= endTime));
    }

}

/*
 * Serves as the base for time-based data. It keeps a live calendar, which updateRealTime sets to
 * the current moment, and a calendar fixed at the preview date and time for previews.
 */
package com.heytap.wearable.support.watchface.data;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

public abstract class WFTimeData extends WFData {
    public static final int PREVIEW_YEAR = 2020;
    public static final int PREVIEW_MONTH = 3;
    public static final int PREVIEW_DAY = 6;
    public static final int PREVIEW_HOUR = 9;
    public static final int PREVIEW_MINUTE = 30;
    public static final int PREVIEW_SECOND = 36;

    public Calendar mCalendar;
    public Calendar mPreviewCalendar;

    public WFTimeData(Context context) {
        super(context);
        mCalendar = Calendar.getInstance(TimeZone.getDefault());
        mPreviewCalendar = Calendar.getInstance(TimeZone.getDefault());
        // Calendar months are zero-based
        mPreviewCalendar.set(
                PREVIEW_YEAR, PREVIEW_MONTH - 1, PREVIEW_DAY, PREVIEW_HOUR, PREVIEW_MINUTE, PREVIEW_SECOND);
    }

    public void onTimeZoneChanged() {
        // Only the live calendar follows the new default zone; the preview calendar keeps the zone
        // it was built with.
        mCalendar.setTimeZone(TimeZone.getDefault());
    }

    public void updateRealTime() {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
    }
}

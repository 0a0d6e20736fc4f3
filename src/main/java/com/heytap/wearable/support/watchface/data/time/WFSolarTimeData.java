/*
 * Turns the current or preview date and time into the numbers, strings and hand angles a watch
 * face binds to. Most accessors go through get(field), which picks the inherited preview calendar
 * or refreshes and reads the live calendar, then pulls out one Field value. The digit,
 * padded-string and angle helpers build on get. Hour values follow the device's 12- or 24-hour
 * setting, while the hour-hand angle reads the 12-hour clock directly. Month and weekday names
 * come from resource string arrays indexed by the month or weekday number.
 */
package com.heytap.wearable.support.watchface.data.time;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import base.common.util.WatchFaceUtils;

import app.health.resource.CalendarIconIds;
import app.health.resource.StringResIds;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.data.WFTimeData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class WFSolarTimeData extends WFTimeData {
    public static final float ANGLE_PER_HOUR = 30.0f;
    public static final float ANGLE_PER_MINUTE = 6.0f;
    public static final float ANGLE_PER_SECOND = 6.0f;
    /**
     * The hour hand's arc is split into 12 steps, one per hour, whatever the 24-hour setting.
     */
    public static final float HOURS_PER_ROUND = 12.0f;
    public static final float MINUTES_PER_HOUR = 60.0f;
    public static final float SECONDS_PER_MINUTES = 60.0f;
    public static final String TAG = "WFSolarTimeData";

    /**
     * Source retention means the annotation is gone after compiling; its constants are the
     * selectors get accepts, from YEAR as 0 up to SECOND as 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Field {
        public static final int DAY = 2;
        public static final int HOUR = 4;
        public static final int MINUTE = 5;
        public static final int MONTH = 1;
        public static final int SECOND = 6;
        public static final int WEEK = 3;
        public static final int YEAR = 0;
    }

    public WFSolarTimeData(Context context) {
        super(context);
    }

    @Override
    public Object createDefaultData() {
        return new Data(false);
    }

    @Override
    public Object createPreviewData() {
        return new Data(true);
    }

    public class Data {
        public final boolean mIsPreview;

        public Data(boolean isPreview) {
            this.mIsPreview = isPreview;
        }

        private int getYear(Calendar calendar) {
            return calendar.get(Calendar.YEAR);
        }

        private int getMonth(Calendar calendar) {
            return calendar.get(Calendar.MONTH) + 1;
        }

        private int getDay(Calendar calendar) {
            return calendar.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 for Sunday through
         * 6 for Saturday, which is used directly as an array index and as the weekday step in
         * getWeekAngle.
         */
        private int getWeek(Calendar calendar) {
            return calendar.get(Calendar.DAY_OF_WEEK) - 1;
        }

        /**
         * In 24-hour mode the result is 0 to 23. In 12-hour mode Calendar.HOUR gives 0 to 11 and 0
         * is shown as 12, so both 00:30 and 12:30 give 12.
         */
        private int getHour(Calendar calendar) {
            if (DateFormat.is24HourFormat(WFSolarTimeData.this.mContext)) {
                return calendar.get(Calendar.HOUR_OF_DAY);
            }
            int hour = calendar.get(Calendar.HOUR);
            return hour == 0 ? 12 : hour;
        }

        private int getMinute(Calendar calendar) {
            return calendar.get(Calendar.MINUTE);
        }

        private int getSecond(Calendar calendar) {
            return calendar.get(Calendar.SECOND);
        }

        /**
         * Live reads call updateRealTime before using mCalendar; preview reads use the preview
         * calendar unchanged.
         */
        public int get(int field) {
            Calendar calendar;
            if (this.mIsPreview) {
                calendar = WFSolarTimeData.this.mPreviewCalendar;
            } else {
                WFSolarTimeData.this.updateRealTime();
                calendar = WFSolarTimeData.this.mCalendar;
            }
            switch (field) {
                case Field.YEAR:
                    return getYear(calendar);
                case Field.MONTH:
                    return getMonth(calendar);
                case Field.DAY:
                    return getDay(calendar);
                case Field.WEEK:
                    return getWeek(calendar);
                case Field.HOUR:
                    return getHour(calendar);
                case Field.MINUTE:
                    return getMinute(calendar);
                case Field.SECOND:
                    return getSecond(calendar);
                // An unknown field is logged and gives 0 rather than throwing.
                default:
                    SdkDebugLog.e(TAG, "[get] invalid field = " + field);
                    return 0;
            }
        }

        // 0 = 24-hour format, 1 = AM, 2 = PM
        public int getAmPm(int field) {
            // The preview check comes first, so a preview reports AM even when the device uses
            // 24-hour time.
            if (this.mIsPreview) {
                return 1;
            }
            if (DateFormat.is24HourFormat(WFSolarTimeData.this.mContext)) {
                return 0;
            }
            WFSolarTimeData.this.updateRealTime();
            // HOUR_OF_DAY below 12 counts as AM, so 11:59 gives 1 and 12:00 gives 2; the field
            // argument is not used.
            return WFSolarTimeData.this.mCalendar.get(Calendar.HOUR_OF_DAY) < 12 ? 1 : 2;
        }

        public String getHourStr() {
            return String.valueOf(get(Field.HOUR));
        }

        public String getMinuteStr() {
            return String.valueOf(get(Field.MINUTE));
        }

        public String getSecondStr() {
            return String.valueOf(get(Field.SECOND));
        }

        /**
         * The tens digit of the hour; the branch for values under 10 returns the same 0 that
         * division would. In 12-hour mode 12 gives 1, and in 24-hour mode 23 gives 2. The field
         * argument is not used.
         */
        public int getHighHour(int field) {
            int hour = get(Field.HOUR);
            if (hour < 10) {
                return 0;
            }
            return hour / 10;
        }

        public int getHighMinute(int field) {
            int minute = get(Field.MINUTE);
            if (minute < 10) {
                return 0;
            }
            return minute / 10;
        }

        public int getHighSecond(int field) {
            int second = get(Field.SECOND);
            if (second < 10) {
                return 0;
            }
            return second / 10;
        }

        /**
         * The ones digit of the hour, so 12 gives 2 and 7 gives 7; the field argument is not used.
         */
        public int getLowHour(int field) {
            return get(Field.HOUR) % 10;
        }

        public int getLowMinute(int field) {
            return get(Field.MINUTE) % 10;
        }

        public int getLowSecond(int field) {
            return get(Field.SECOND) % 10;
        }

        /**
         * 0 is passed only to fill the argument, which the digit methods ignore.
         */
        public String getHighHourStr() {
            return String.valueOf(getHighHour(0));
        }

        public String getHighMinuteStr() {
            return String.valueOf(getHighMinute(0));
        }

        public String getHighSecondStr() {
            return String.valueOf(getHighSecond(0));
        }

        public String getLowHourStr() {
            return String.valueOf(getLowHour(0));
        }

        public String getLowMinuteStr() {
            return String.valueOf(getLowMinute(0));
        }

        public String getLowSecondStr() {
            return String.valueOf(getLowSecond(0));
        }

        public String getYearStr() {
            return String.valueOf(get(Field.YEAR));
        }

        /**
         * Chinese language fills the format with the month number. Other languages use entry month
         * - 1 of month_number_small, so January reads index 0 and the array needs twelve entries.
         */
        public String getMonth0Str() {
            int month = get(Field.MONTH);
            return String.format(WFSolarTimeData.this.mContext.getResources().getString(StringResIds.month_format_str), WatchFaceUtils.isChineseLanguage() ? String.valueOf(month) : WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.month_number_small)[month - 1]);
        }

        /**
         * Pads to two digits, so March gives "03" and October gives "10".
         */
        public String getMonth1Str() {
            int month = get(Field.MONTH);
            return month < 10 ? "0" + month : String.valueOf(month);
        }

        public String getMonth2Str() {
            return String.valueOf(get(Field.MONTH));
        }

        public String getDay0Str() {
            return String.format(WFSolarTimeData.this.mContext.getResources().getString(StringResIds.day_format_str), String.valueOf(get(Field.DAY)));
        }

        public String getDay1Str() {
            int day = get(Field.DAY);
            return day < 10 ? "0" + day : String.valueOf(day);
        }

        public String getDay2Str() {
            return String.valueOf(get(Field.DAY));
        }

        /**
         * The format string receives two arguments, the month text first and then the day number.
         */
        public String getDate0Str() {
            int day = get(Field.DAY);
            int month = get(Field.MONTH);
            return String.format(WFSolarTimeData.this.mContext.getResources().getString(StringResIds.date_format_str), WatchFaceUtils.isChineseLanguage() ? String.valueOf(month) : WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.month_number_small)[month - 1], String.valueOf(day));
        }

        /**
         * Builds a zero-padded MM/DD, so March 7 gives "03/07"; month and day are read by two
         * separate get calls.
         */
        public String getDate1Str() {
            int month = get(Field.MONTH);
            int day = get(Field.DAY);
            return (month < 10 ? "0" + month : String.valueOf(month)) + "/" + (day < 10 ? "0" + day : String.valueOf(day));
        }

        public int getWeek(int field) {
            return get(Field.WEEK);
        }

        /**
         * The weekday arrays are indexed 0 to 6 starting from Sunday, so each needs seven entries
         * in that order.
         */
        public String getWeek0Str() {
            return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str_2)[get(Field.WEEK)];
        }

        public String getWeek1Str() {
            if (WatchFaceUtils.isChineseLanguage()) {
                return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str)[get(Field.WEEK)];
            }
            return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str_small)[get(Field.WEEK)];
        }

        public String getWeek2Str() {
            return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str_en)[get(Field.WEEK)];
        }

        // The array holds the four digits of hour and minute.
        public String getHourMinuteStr() {
            // The four digits come from WatchFaceUtils and are joined as HH:MM, e.g.
            // {0,9,0,5} gives "09:05".
            int[] hourAndMinute = getHourAndMinute();
            return String.valueOf(hourAndMinute[0]) + hourAndMinute[1] + ":" + hourAndMinute[2] + hourAndMinute[3];
        }

        /**
         * Appends zero-padded seconds to the HH:MM text, so 9:05:07 gives "09:05:07".
         */
        public String getTimeStr() {
            int second = get(Field.SECOND);
            String secondStr = second < 10 ? "0" + second : String.valueOf(second);
            return getHourMinuteStr() + ":" + secondStr;
        }

        /**
         * The digits come from WatchFaceUtils using the same calendar choice as get: the preview
         * calendar, or the live one after refreshing.
         */
        public int[] getHourAndMinute() {
            if (this.mIsPreview) {
                return WatchFaceUtils.getHourAndMinute(WFSolarTimeData.this.mContext, WFSolarTimeData.this.mPreviewCalendar);
            }
            WFSolarTimeData.this.updateRealTime();
            return WatchFaceUtils.getHourAndMinute(WFSolarTimeData.this.mContext, WFSolarTimeData.this.mCalendar);
        }

        /**
         * Zero-pads the hour from get, so in 12-hour mode 7 gives "07" and midnight gives "12".
         */
        public String getDoubleDigitsHourStr() {
            int hour = get(Field.HOUR);
            return hour < 10 ? "0" + hour : String.valueOf(hour);
        }

        public String getDoubleDigitsMinuteStr() {
            int minute = get(Field.MINUTE);
            return minute < 10 ? "0" + minute : String.valueOf(minute);
        }

        public String getDoubleDigitsSecondStr() {
            int second = get(Field.SECOND);
            return second < 10 ? "0" + second : String.valueOf(second);
        }

        /**
         * The preview returns a fixed 300. Live time adds length/12 for each hour of Calendar.HOUR
         * (0 to 11, even in 24-hour mode) and a minute fraction of one hour step. With start 0 and
         * length 360, 3:30 gives 3*30 + 0 + 0.5*30 = 105.
         */
        public float getHourAngle(float start, float length) {
            if (this.mIsPreview) {
                return 300.0f;
            }
            WFSolarTimeData.this.updateRealTime();
            return (WFSolarTimeData.this.mCalendar.get(Calendar.HOUR) * (length / HOURS_PER_ROUND)) + start + ((get(Field.MINUTE) / MINUTES_PER_HOUR) * (length / HOURS_PER_ROUND));
        }

        /**
         * The preview returns a fixed 48. Otherwise each minute is length/60 and the seconds add a
         * fraction of one step, so with start 0 and length 360, 20:30 gives 20*6 + 0 + 0.5*6 =
         * 123.
         */
        public float getMinuteAngle(float start, float length) {
            if (this.mIsPreview) {
                return 48.0f;
            }
            return (get(Field.MINUTE) * (length / MINUTES_PER_HOUR)) + start + ((get(Field.SECOND) / SECONDS_PER_MINUTES) * (length / MINUTES_PER_HOUR));
        }

        /**
         * The preview returns a fixed 216. The hand moves in whole-second steps: with start 0 and
         * length 360, second 15 gives 360*15/60 = 90.
         */
        public float getSecondAngle(float start, float length) {
            if (this.mIsPreview) {
                return 216.0f;
            }
            return (length * get(Field.SECOND)) / SECONDS_PER_MINUTES + start;
        }

        /**
         * Dividing the weekday by 6 puts Sunday at start and Saturday at start + length; Wednesday
         * (3) with length 180 gives start + 90.
         */
        public float getWeekAngle(float start, float length) {
            return (get(Field.WEEK) / 6.0f) * length + start;
        }
    }
}

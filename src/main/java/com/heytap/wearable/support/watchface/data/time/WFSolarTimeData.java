package com.heytap.wearable.support.watchface.data.time;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import base.common.util.WatchFaceUtils;

import core.binding.app.text.FieldBindingFactory;
import app.health.resource.CalendarIconIds;
import app.health.resource.StringResIds;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.data.WFTimeData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

/**
 * Solar time data holder that turns the current or preview calendar into numbers, strings and hand
 * angles.
 */
public class WFSolarTimeData extends WFTimeData {
    public static final float ANGLE_PER_HOUR = 30.0f;
    public static final float ANGLE_PER_MINUTE = 6.0f;
    public static final float ANGLE_PER_SECOND = 6.0f;
    public static final float HOURS_PER_ROUND = 12.0f;
    public static final float MINUTES_PER_HOUR = 60.0f;
    public static final float SECONDS_PER_MINUTES = 60.0f;
    public static final String TAG = "WFSolarTimeData";

    /**
     * Source-retained constants naming the field codes accepted by Data.get.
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
            return calendar.get(1);
        }

        private int getMonth(Calendar calendar) {
            return calendar.get(2) + 1;
        }

        private int getDay(Calendar calendar) {
            return calendar.get(5);
        }

        private int getWeek(Calendar calendar) {
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so this yields 0 to 6 with Sunday as 0; the week
            // string arrays are indexed by this value.
            return calendar.get(7) - 1;
        }

        /**
         * In 12-hour mode HOUR gives 0 to 11, and 0 is shown as 12, so midnight and noon read 12.
         */
        private int getHour(Calendar calendar) {
            if (DateFormat.is24HourFormat(WFSolarTimeData.this.mContext)) {
                return calendar.get(11);
            }
            int hour = calendar.get(10);
            return hour == 0 ? 12 : hour;
        }

        private int getMinute(Calendar calendar) {
            return calendar.get(12);
        }

        private int getSecond(Calendar calendar) {
            return calendar.get(13);
        }

        /**
         * Every call refreshes the live calendar, so each field read separately may come from a
         * slightly different moment.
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
                case 0:
                    return getYear(calendar);
                case 1:
                    return getMonth(calendar);
                case 2:
                    return getDay(calendar);
                case 3:
                    return getWeek(calendar);
                case 4:
                    return getHour(calendar);
                case 5:
                    return getMinute(calendar);
                case 6:
                    return getSecond(calendar);
                // Unknown field codes are logged and give 0 rather than throwing.
                default:
                    SdkDebugLog.e("WFSolarTimeData", "[get] invalid field = " + field);
                    return 0;
            }
        }

        // 0 = 24-hour format, 1 = AM, 2 = PM
        public int getAmPm(int field) {
            // Preview always reports AM; 24-hour format reports 0 before the calendar is touched.
            int i = 1;
            if (this.mIsPreview) {
                return 1;
            }
            if (DateFormat.is24HourFormat(WFSolarTimeData.this.mContext)) {
                return 0;
            }
            WFSolarTimeData.this.updateRealTime();
            // HOUR_OF_DAY below 12 is AM, e.g. 11 gives 1 and 12 gives 2.
            if (WFSolarTimeData.this.mCalendar.get(11) < 12) {
                i = 1;
            } else {
                i = 2;
            }
            return i;
        }

        public String getHourStr() {
            return String.valueOf(get(4));
        }

        public String getMinuteStr() {
            return String.valueOf(get(5));
        }

        public String getSecondStr() {
            return String.valueOf(get(6));
        }

        /**
         * Tens digit of the displayed hour, e.g. 17 gives 1 and 7 gives 0; the field argument is
         * ignored.
         */
        public int getHighHour(int field) {
            int hour = get(4);
            if (hour < 10) {
                return 0;
            }
            return hour / 10;
        }

        public int getHighMinute(int field) {
            int minute = get(5);
            if (minute < 10) {
                return 0;
            }
            return minute / 10;
        }

        public int getHighSecond(int field) {
            int second = get(6);
            if (second < 10) {
                return 0;
            }
            return second / 10;
        }

        public int getLowHour(int field) {
            return get(4) % 10;
        }

        public int getLowMinute(int field) {
            return get(5) % 10;
        }

        public int getLowSecond(int field) {
            return get(6) % 10;
        }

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
            return String.valueOf(get(0));
        }

        public String getMonth0Str() {
            int month = get(1);
            // Chinese locale shows the month number; other locales take a month name from the
            // array at month minus 1.
            return String.format(WFSolarTimeData.this.mContext.getResources().getString(StringResIds.month_format_str), new Object[]{WatchFaceUtils.isChineseLanguage() ? String.valueOf(month) : WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.month_number_small)[month - 1]});
        }

        public String getMonth1Str() {
            int month = get(1);
            return month < 10 ? "0" + month : String.valueOf(month);
        }

        public String getMonth2Str() {
            return String.valueOf(get(1));
        }

        public String getDay0Str() {
            return String.format(WFSolarTimeData.this.mContext.getResources().getString(StringResIds.day_format_str), new Object[]{String.valueOf(get(2))});
        }

        public String getDay1Str() {
            int day = get(2);
            return day < 10 ? "0" + day : String.valueOf(day);
        }

        public String getDay2Str() {
            return String.valueOf(get(2));
        }

        public String getDate0Str() {
            int day = get(2);
            int month = get(1);
            return String.format(WFSolarTimeData.this.mContext.getResources().getString(StringResIds.date_format_str), new Object[]{WatchFaceUtils.isChineseLanguage() ? String.valueOf(month) : WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.month_number_small)[month - 1], String.valueOf(day)});
        }

        public String getDate1Str() {
            int month = get(1);
            int day = get(2);
            return FieldBindingFactory.concat(month < 10 ? "0" + month : String.valueOf(month), "/", day < 10 ? "0" + day : String.valueOf(day));
        }

        public int getWeek(int field) {
            return get(3);
        }

        public String getWeek0Str() {
            // The week string arrays must hold at least seven entries with Sunday first, matching
            // getWeek.
            return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str_2)[get(3)];
        }

        public String getWeek1Str() {
            if (WatchFaceUtils.isChineseLanguage()) {
                return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str)[get(3)];
            }
            return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str_small)[get(3)];
        }

        public String getWeek2Str() {
            return WFSolarTimeData.this.mContext.getResources().getStringArray(CalendarIconIds.week_str_en)[get(3)];
        }

        // The array holds the four digits of hour and minute.
        public String getHourMinuteStr() {
            // The four digits come from WatchFaceUtils and are joined as HH:MM, e.g.
            // {0,9,0,5} gives "09:05".
            int[] hourAndMinute = getHourAndMinute();
            return String.valueOf(hourAndMinute[0]) + hourAndMinute[1] + ":" + hourAndMinute[2] + hourAndMinute[3];
        }

        public String getTimeStr() {
            int second = get(6);
            String secondStr = second < 10 ? "0" + second : String.valueOf(second);
            return getHourMinuteStr() + ":" + secondStr;
        }

        public int[] getHourAndMinute() {
            if (this.mIsPreview) {
                return WatchFaceUtils.getHourAndMinute(WFSolarTimeData.this.mContext, WFSolarTimeData.this.mPreviewCalendar);
            }
            WFSolarTimeData.this.updateRealTime();
            return WatchFaceUtils.getHourAndMinute(WFSolarTimeData.this.mContext, WFSolarTimeData.this.mCalendar);
        }

        public String getDoubleDigitsHourStr() {
            int hour = get(4);
            return hour < 10 ? "0" + hour : String.valueOf(hour);
        }

        public String getDoubleDigitsMinuteStr() {
            int minute = get(5);
            return minute < 10 ? "0" + minute : String.valueOf(minute);
        }

        public String getDoubleDigitsSecondStr() {
            int second = get(6);
            return second < 10 ? "0" + second : String.valueOf(second);
        }

        /**
         * Uses the 0 to 11 HOUR field plus the minute fraction, e.g. start 0, length 360 at 3:30
         * gives 90 + 15 = 105.
         */
        public float getHourAngle(float start, float length) {
            if (this.mIsPreview) {
                // Preview hands are fixed: 300 for hours, 48 for minutes and 216 for seconds,
                // regardless of start and length.
                return 300.0f;
            }
            WFSolarTimeData.this.updateRealTime();
            return (((float) WFSolarTimeData.this.mCalendar.get(10)) * (length / 12.0f)) + start + ((((float) get(5)) / 60.0f) * (length / 12.0f));
        }

        public float getMinuteAngle(float start, float length) {
            if (this.mIsPreview) {
                return 48.0f;
            }
            // Minute angle advances smoothly with seconds, e.g. length 360 at 10:30 gives 60 + 3 =
            // 63.
            return (((float) get(5)) * (length / 60.0f)) + start + ((((float) get(6)) / 60.0f) * (length / 60.0f));
        }

        public float getSecondAngle(float start, float length) {
            if (this.mIsPreview) {
                return 216.0f;
            }
            return (length * ((float) get(6))) / 60.0f + start;
        }

        /**
         * Sunday (0) maps to start and Saturday (6) to start plus length.
         */
        public float getWeekAngle(float start, float length) {
            return (((float) get(3)) / 6.0f) * length + start;
        }
    }
}

/*
 * Supplies a moon picture index and a moon angle for the date a watch face shows. A Data holder
 * reads either the inherited preview calendar or the live calendar after refreshing it. It asks
 * LunarHelper for both moon values and keeps them in its own fields, keyed by year, month and day.
 * The preview and default holders differ only in which calendar they read.
 */
package com.heytap.wearable.support.watchface.data.time;

import android.content.Context;

import com.android.calendar.LunarHelper;
import com.heytap.wearable.support.watchface.data.WFTimeData;

import java.util.Calendar;

public class WFLunarTimeData extends WFTimeData {
    public static final String TAG = "WFLunarTimeData";

    public WFLunarTimeData(Context context) {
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
        public int mDay;
        public final boolean mIsPreview;
        public int mMonth;
        public float mMoonAngle;
        public int mMoonIndex;
        public int mYear;

        public Data(boolean isPreview) {
            this.mIsPreview = isPreview;
        }

        // The moon values are only recomputed when the date changes.
        private void updateParams() {
            Calendar calendar;
            if (this.mIsPreview) {
                calendar = WFLunarTimeData.this.mPreviewCalendar;
            } else {
                // updateRealTime runs before mCalendar is read, so the live holder compares
                // against the current date and not the last refreshed one.
                WFLunarTimeData.this.updateRealTime();
                calendar = WFLunarTimeData.this.mCalendar;
            }
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for
            // December, and this 1-based month is what gets passed to LunarHelper.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // mMonth starts at 0 and a real month is at least 1, so the first call always computes
            // the moon values; later calls on the same date reuse the stored ones.
            if (this.mYear != year || this.mMonth != month || this.mDay != day) {
                this.mYear = year;
                this.mMonth = month;
                this.mDay = day;
                this.mMoonIndex = LunarHelper.getInstance(WFLunarTimeData.this.mContext).getMoonAgePicIndex(day, month, year);
                this.mMoonAngle = LunarHelper.getInstance(WFLunarTimeData.this.mContext).getMoonAngle(day, month, year);
            }
        }

        /**
         * The field argument is not used; the call refreshes the date and returns the stored
         * picture index.
         */
        public int getMoonIndex(int field) {
            updateParams();
            return this.mMoonIndex;
        }

        /**
         * start and length are not used; the result is the angle LunarHelper returned for the
         * current date, not a value mapped onto that arc.
         */
        public float getMoonAngle(float start, float length) {
            updateParams();
            return this.mMoonAngle;
        }
    }
}

/*
 * Turns the sleep-history complication's total duration into separate hour and minute values for a
 * watch-face widget. getComplicationAP names the sleep provider, and a default or preview Data
 * holder is created first. onComplicationDataUpdate then stores the SleepHistoryData on that
 * holder and splits its duration into the two parts. Data's getters apply the base class's privacy
 * flag at read time and treat a zero part as missing. As a result, the hour and minute strings can
 * each fall back to the placeholder on their own.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.SleepHistoryData;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFHealthSleepData extends WFWidgetData {
    public static final String TAG = "WFHealthSleepData";

    public static final int DEFAULT_SLEEP_HOUR = 0;
    public static final int DEFAULT_SLEEP_MINUTE = 0;
    public static final int PREVIEW_SLEEP_HOUR = 8;
    public static final int PREVIEW_SLEEP_MINUTE = 0;

    public WFHealthSleepData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_HEALTH_SLEEP, mProviderMode);
    }

    @Override
    public Object createDefaultData() {
        return new WFHealthSleepData.Data(false);
    }

    @Override
    public Object createPreviewData() {
        return new WFHealthSleepData.Data(true);
    }

    @Override
    public void onComplicationDataUpdate(ComplicationData complicationData) {
        // A parcel of any other type fails this cast. A null parcel returns early, so the previous
        // hour and minute stay on the holder.
        SleepHistoryData sleepHistoryData = (SleepHistoryData) complicationData.getParcelData();
        if (sleepHistoryData == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] timeDependentData is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data) mData).setSleepHistoryData(sleepHistoryData);
        int duration = sleepHistoryData.getDuration();

        //时长（分钟）转换为小时和分钟
        if (duration > 0) {
            // Integer division and remainder split the minutes: 455 gives hour 7 and minute 35,
            // and 60 gives hour 1 and minute 0.
            int hour = duration / 60;
            int minute = duration % 60;

            ((Data) mData).setSleepHour(hour);
            ((Data) mData).setSleepMinute(minute);
        } else {
            ((Data) mData).setSleepHour(DEFAULT_SLEEP_HOUR);
            ((Data) mData).setSleepMinute(DEFAULT_SLEEP_MINUTE);
        }

    }

    public class Data {
        public SleepHistoryData mSleepHistoryData;
        public int mSleepHour;
        public int mSleepMinute;

        private Data(boolean isPreview) {
            // Preview is 8 hours and 0 minutes. Because the minute is 0, getSleepMinuteStr returns
            // the placeholder even in preview.
            mSleepHour = isPreview ? PREVIEW_SLEEP_HOUR : DEFAULT_SLEEP_HOUR;
            mSleepMinute = DEFAULT_SLEEP_MINUTE;
        }

        private void setSleepHistoryData(SleepHistoryData sleepHistoryData) {
            mSleepHistoryData = sleepHistoryData;
        }

        private void setSleepHour(int value) {
            mSleepHour = value;
        }

        private void setSleepMinute(int value) {
            mSleepMinute = value;
        }

        public SleepHistoryData getSleepHistoryData() {
            return mSleepHistoryData;
        }

        public int getSleepHour() {
            // In privacy mode this returns 0 whatever hour is stored. getSleepMinute does the same
            // for minutes.
            return mIsPrivacyMode ? DEFAULT_SLEEP_HOUR : mSleepHour;
        }

        public String getSleepHourStr() {
            // Each part is checked separately. A 45-minute total gives the placeholder for the
            // hour and "45" for the minute, while 480 gives "8" and the placeholder.
            return (mIsPrivacyMode || mSleepHour == DEFAULT_SLEEP_HOUR) ? mPrivacyStr : String.valueOf(mSleepHour);
        }

        public int getSleepMinute() {
            return mIsPrivacyMode ? DEFAULT_SLEEP_MINUTE : mSleepMinute;
        }

        public String getSleepMinuteStr() {
            return (mIsPrivacyMode || mSleepMinute == DEFAULT_SLEEP_MINUTE) ? mPrivacyStr : String.valueOf(mSleepMinute);
        }
    }
}

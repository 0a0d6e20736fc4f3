/*
 * Keeps the battery level reported by the battery complication for a watch face.
 * onComplicationDataUpdate expects the parcel to be a ComplicationText whose text is an integer.
 * It stores that text and, when the text parses, the level in the shared Data holder. Renderers
 * read the level as a string, a ratio, an arc angle or a bitmap index. Preview holders start at 80
 * and default holders at 0.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFBatteryData extends WFWidgetData {
    public static final int DEFAULT_BATTERY_LEVEL = 0;
    public static final int PREVIEW_BATTERY_LEVEL = 80;
    public static final String TAG = "WFBatteryData";

    public WFBatteryData(Context context) {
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

    @Override
    public void onComplicationDataUpdate(ComplicationData complicationData) {
        String logStr;
        // The cast throws ClassCastException if the parcel is not a ComplicationText.
        ComplicationText complicationText = (ComplicationText) complicationData.getParcelData();
        if (complicationText == null) {
            logStr = "[onComplicationDataUpdate] complicationText is null, return!";
        } else {
            ((Data) this.mData).setComplicationText(complicationText);
            // The text is resolved for the current wall-clock time.
            String batteryStr = (String) complicationText.getText(this.mContext, System.currentTimeMillis());
            if (!TextUtils.isEmpty(batteryStr)) {
                try {
                    int batteryLevel = Integer.parseInt(batteryStr);
                    ((Data) this.mData).setBatteryLevel(batteryLevel);
                    SdkDebugLog.d(TAG, "[onComplicationDataUpdate] battery level = " + batteryLevel);
                    return;
                } catch (NumberFormatException e) {
                    SdkDebugLog.e(TAG, "[onComplicationDataUpdate] invalid data = " + batteryStr);
                    return;
                }
            } else {
                logStr = "[onComplicationDataUpdate] batteryStr is null or empty string, return!";
            }
        }
        // A null text and an empty string both end here, leaving the previous values in place.
        SdkDebugLog.e(TAG, logStr);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_BATTERY, this.mProviderMode);
    }

    public static class Data {
        public int mBatteryLevel;
        public ComplicationText mComplicationText;

        public Data(boolean isPreview) {
            this.mBatteryLevel = isPreview ? WFBatteryData.PREVIEW_BATTERY_LEVEL : WFBatteryData.DEFAULT_BATTERY_LEVEL;
        }

        // Maps the battery level onto one of total bitmaps.
        public int getBitmapIndex(int total) {
            if (total <= 1) {
                SdkDebugLog.w(WFBatteryData.TAG, "[getBitmapIndex] num should be bigger than 1");
                return 0;
            }
            // itemLevel is the percent span of one step, and the division rounds up. With total 5
            // it is 25: level 0 gives 0, level 1 gives 1, level 60 gives (60+24)/25 = 3 and 100
            // gives 4. The clamp keeps the result within 0 to total - 1, which matters when 100
            // does not divide evenly; with total 4 it is 33 and level 100 gives 4, clamped to 3.
            int itemLevel = 100 / (total - 1);
            return Math.min(Math.max(((this.mBatteryLevel + itemLevel) - 1) / itemLevel, 0), total - 1);
        }

        public String getBatteryLevelStr() {
            return String.valueOf(this.mBatteryLevel);
        }

        /**
         * Percent becomes a fraction, so 80 gives 0.8.
         */
        public float getBatteryRatio() {
            return this.mBatteryLevel / 100.0f;
        }

        /**
         * The arc is filled in proportion to the level; with start -90, length 360 and 80 percent
         * this gives 198.
         */
        public float getBatteryAngle(float start, float length) {
            return (getBatteryRatio() * length) + start;
        }

        public int getBatteryLevel() {
            return this.mBatteryLevel;
        }

        private void setBatteryLevel(int batteryLevel) {
            this.mBatteryLevel = batteryLevel;
        }

        public ComplicationText getComplicationText() {
            return this.mComplicationText;
        }

        private void setComplicationText(ComplicationText text) {
            this.mComplicationText = text;
        }
    }
}

/*
 * Carries the pm25 reading of the air-quality weather complication into a watch-face widget. Each
 * update casts the parcel to WeatherAirQuality, keeps it on the Data holder and copies its getPm25
 * value. Unlike the health widgets, these getters ignore privacy mode. getPm25 returns the stored
 * number, and getPm25Str falls back to the placeholder only when that number is 0.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.WeatherAirQuality;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFWeatherAQData extends WFWidgetData {
    public static final String TAG = "WFWeatherAQData";

    public static final int DEFAULT_PM_25 = 0;
    public static final int PREVIEW_PM_25 = 35;

    public WFWeatherAQData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER_AQ, mProviderMode);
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
        // A null parcel keeps the previous pm25. A parcel of another type fails the cast.
        WeatherAirQuality weatherAirQuality = (WeatherAirQuality) complicationData.getParcelData();
        if (weatherAirQuality == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] weatherAirQuality is null, return!");
            return;
        }
        ((Data) mData).setWeatherAirQuality(weatherAirQuality);
        int pm25 = weatherAirQuality.getPm25();
        ((Data) mData).setPm25(pm25);
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] pm25 = " + pm25);
    }

    public class Data {
        public WeatherAirQuality mWeatherAirQuality;
        public int mPm25;

        private Data(boolean isPreview) {
            // Preview shows 35. A live holder starts at 0, which getPm25Str renders as the
            // placeholder.
            mPm25 = isPreview ? PREVIEW_PM_25 : DEFAULT_PM_25;
        }

        private void setPm25(int pm25) {
            mPm25 = pm25;
        }

        private void setWeatherAirQuality(WeatherAirQuality weatherAirQuality) {
            mWeatherAirQuality = weatherAirQuality;
        }

        public int getPm25() {
            // No privacy check is made, so the stored value is returned even in privacy mode.
            return mPm25;
        }

        public String getPm25Str() {
            // A stored 35 gives "35", and a stored 0 gives mPrivacyStr.
            return mPm25 == DEFAULT_PM_25 ? mPrivacyStr : String.valueOf(mPm25);
        }

        public WeatherAirQuality getWeatherAirQuality() {
            return mWeatherAirQuality;
        }
    }
}

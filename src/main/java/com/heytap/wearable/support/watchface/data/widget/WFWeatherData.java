/*
 * Supplies the current weather to a watch-face widget. The widget requests the weather provider
 * and starts from empty default data or fixed preview data. On each update it takes the
 * temperature from the Weather payload and the weather text from the complication's text, read at
 * the current time. The getters return the privacy string in place of any empty value.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.proto.Weather;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

/**
 * Current weather from the weather complication: the temperature from the Weather payload and
 * the weather text (e.g. "Sunny") from the complication's text.
 */
public class WFWeatherData extends WFWidgetData {
    public static final String TAG = "WFWeatherData";

    /**
     * Preview sample values; default data starts with both fields null instead.
     */
    public static final String PREVIEW_TEMPERATURE = "26";
    public static final String PREVIEW_WEATHER = "Sunny";

    public WFWeatherData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        // Type id 6 selects the weather provider.
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER, mProviderMode);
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
        // Cast without a type check. A null payload returns before the text is read, so both the
        // temperature and the weather text keep their previous values.
        Weather weather = (Weather) complicationData.getParcelData();
        if (weather == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] weather is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] temperature = " + weather.getTemperature());
        ((Data) mData).setWeather(weather);
        ComplicationText text = complicationData.getText();
        // When the complication has no text, the previous weather text stays as it was.
        if (text != null) {
            // The text is evaluated at the current time, because a ComplicationText can depend on
            // the time.
            CharSequence weatherStr = text.getText(mContext, System.currentTimeMillis());
            ((Data) mData).setWeatherStr(weatherStr == null ? null : weatherStr.toString());
        }
    }

    public class Data {
        public String mTemperature;
        public String mWeatherStr;

        private Data(boolean isPreview) {
            // Default data holds nulls, so both getters show the privacy string until the first
            // update.
            mTemperature = isPreview ? PREVIEW_TEMPERATURE : null;
            mWeatherStr = isPreview ? PREVIEW_WEATHER : null;
        }

        private void setWeather(Weather weather) {
            mTemperature = weather.getTemperature();
        }

        private void setWeatherStr(String weatherStr) {
            mWeatherStr = weatherStr;
        }

        /**
         * The temperature number without the unit sign, e.g. "23℃" gives "23"; with no reading it
         * is the placeholder text.
         */
        public String getTemperature1Str() {
            // Only the ℃ sign is removed; any other characters in the reading stay in the result.
            return TextUtils.isEmpty(mTemperature) ? mPrivacyStr : mTemperature.replaceAll("℃", "");
        }

        public String getWeatherStr() {
            // A null or empty weather text reads as the privacy string, the same as the
            // temperature.
            return TextUtils.isEmpty(mWeatherStr) ? mPrivacyStr : mWeatherStr;
        }
    }
}

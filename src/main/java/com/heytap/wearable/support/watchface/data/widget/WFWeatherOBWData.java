package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.WeatherObw;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

/**
 * Widget data for the weather complication that carries humidity, pressure, UV index, wind power
 * and wind speed, all copied from one WeatherObw parcel.
 */
public class WFWeatherOBWData extends WFWidgetData {

    public static final int DEFAULT_HUMIDITY = 0;

    public static final int DEFAULT_PRESSURE = 0;

    public static final int DEFAULT_UV_INDEX = 0;

    public static final int DEFAULT_WIND_POWER = 0;

    public static final int DEFAULT_WIND_SPEED = 0;

    /**
     * Preview constants document the sample values; the Data constructor writes the same literals
     * instead of reading these fields, so a change here must be made there too.
     */
    public static final int PREVIEW_HUMIDITY = 25;

    public static final int PREVIEW_PRESSURE = 1006;

    public static final int PREVIEW_UV_INDEX = 1;

    public static final int PREVIEW_WIND_POWER = 3;

    public static final int PREVIEW_WIND_SPEED = 1;

    public static final String TAG = "WFWeatherOBWData";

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
        // The cast assumes this provider type always delivers a WeatherObw parcel; any other
        // parcel type throws ClassCastException.
        WeatherObw weatherObw = (WeatherObw) complicationData.getParcelData();
        // A null parcel leaves the previous values in place rather than resetting them to
        // defaults.
        if (weatherObw == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] weatherObw is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data)this.mData).setWeatherObw(weatherObw);
        ((Data)this.mData).setHumidity(weatherObw.getHumidity());
        ((Data)this.mData).setPressure(weatherObw.getPressure());
        ((Data)this.mData).setUvIndex(weatherObw.getUvIndex());
        ((Data)this.mData).setUvIndexStr(String.valueOf(weatherObw.getUvIndex()));
        ((Data)this.mData).setWindPower(weatherObw.getWindPower());
        ((Data)this.mData).setWindSpeed(weatherObw.getWindSpeed());
    }

    public WFWeatherOBWData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        // Provider type 18 selects this weather data; it must match what the provider publishes.
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER_OBW, this.mProviderMode);
    }

    public class Data {
        public int mHumidity;
        public int mPressure;
        public int mUvIndex;
        public String mUvIndexStr;
        public WeatherObw mWeatherObw;
        public int mWindPower;
        public int mWindSpeed;

        /**
         * Preview fills in sample readings. Default zeroes every number, and the zeroes then make
         * the string getters return the privacy text.
         */
        private Data(boolean preview) {
            if (preview) {
                this.mHumidity = 25;
                this.mPressure = 1006;
                this.mUvIndex = 1;
                this.mWindPower = 3;
                this.mWindSpeed = 1;
                this.mUvIndexStr = String.valueOf(1);
                return;
            }
            this.mHumidity = 0;
            this.mPressure = 0;
            this.mUvIndex = 0;
            this.mWindPower = 0;
            this.mWindSpeed = 0;
            // Default UV text is the privacy text, not "0", so it matches the other string
            // getters.
            this.mUvIndexStr = WFWeatherOBWData.this.mPrivacyStr;
        }

        private void setHumidity(int humidity) {
            this.mHumidity = humidity;
        }

        private void setPressure(int pressure) {
            this.mPressure = pressure;
        }

        private void setUvIndex(int uvIndex) {
            this.mUvIndex = uvIndex;
        }

        private void setUvIndexStr(String uvIndexStr) {
            this.mUvIndexStr = uvIndexStr;
        }

        private void setWeatherObw(WeatherObw weatherObw) {
            this.mWeatherObw = weatherObw;
        }

        private void setWindPower(int windPower) {
            this.mWindPower = windPower;
        }

        private void setWindSpeed(int windSpeed) {
            this.mWindSpeed = windSpeed;
        }

        public int getHumidity() {
            return this.mHumidity;
        }

        /**
         * Zero is read as "no data", so a real reading of 0 is also shown as the privacy text.
         */
        public String getHumidityStr() {
            int i = this.mHumidity;
            return i == 0 ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(i);
        }

        public int getPressure() {
            return this.mPressure;
        }

        public String getPressureStr() {
            int i = this.mPressure;
            return i == 0 ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(i);
        }

        public int getUvIndex() {
            return this.mUvIndex;
        }

        public String getUvIndexStr() {
            return this.mUvIndexStr;
        }

        public WeatherObw getWeatherObw() {
            return this.mWeatherObw;
        }

        public int getWindPower() {
            return this.mWindPower;
        }

        public String getWindPowerStr() {
            int i = this.mWindPower;
            return i == 0 ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(i);
        }

        public int getWindSpeed() {
            return this.mWindSpeed;
        }

        public String getWindSpeedStr() {
            int i = this.mWindSpeed;
            return i == 0 ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(i);
        }
    }
}

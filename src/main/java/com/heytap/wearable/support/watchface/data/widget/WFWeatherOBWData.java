/*
 * Holds weather readings (humidity, pressure, UV index, wind power and wind speed) from the
 * weather OBW complication provider for a watch face widget. createDefaultData and
 * createPreviewData build an inner Data with zeroed or sample values. onComplicationDataUpdate
 * copies each reading from the WeatherObw parcel into the Data held in the inherited mData field.
 * getComplicationAP names the provider whose parcel that method reads. The string getters of Data
 * treat a value equal to its default of 0 as missing and return the inherited mPrivacyStr instead.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.WeatherObw;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFWeatherOBWData extends WFWidgetData {

    /**
     * The 0 defaults also serve as the "no reading" marker: the Str getters in Data return
     * mPrivacyStr whenever a field equals its default, so a real reading of 0 shows that string
     * too.
     */
    public static final int DEFAULT_HUMIDITY = 0;

    public static final int DEFAULT_PRESSURE = 0;

    public static final int DEFAULT_UV_INDEX = 0;

    public static final int DEFAULT_WIND_POWER = 0;

    public static final int DEFAULT_WIND_SPEED = 0;

    /**
     * Sample values that the preview data shows.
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
        // The parcel is cast without a type check, so a parcel of another type throws
        // ClassCastException here; a null parcel is logged and leaves every current value
        // untouched.
        WeatherObw weatherObw = (WeatherObw) complicationData.getParcelData();
        if (weatherObw == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] weatherObw is null, return!");
            return;
        }
        // The casts below need mData to hold a Data of this class. The UV string is stored
        // directly, so a provider UV index of 0 reads "0", while humidity or pressure of 0 still
        // turn into mPrivacyStr.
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
        // Pairs this widget's complication id and provider mode with the weather OBW provider id.
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER_OBW, this.mProviderMode);
    }

    /**
     * Inner (non-static) so that its constructor and string getters can read the outer instance's
     * mPrivacyStr; the private constructor lets only the outer class create it.
     */
    public class Data {
        public int mHumidity;
        public int mPressure;
        public int mUvIndex;
        public String mUvIndexStr;
        public WeatherObw mWeatherObw;
        public int mWindPower;
        public int mWindSpeed;

        private Data(boolean preview) {
            // Preview example: humidity 25 makes getHumidityStr() return "25", and UV index 1 sets
            // mUvIndexStr to "1".
            if (preview) {
                this.mHumidity = PREVIEW_HUMIDITY;
                this.mPressure = PREVIEW_PRESSURE;
                this.mUvIndex = PREVIEW_UV_INDEX;
                this.mWindPower = PREVIEW_WIND_POWER;
                this.mWindSpeed = PREVIEW_WIND_SPEED;
                this.mUvIndexStr = String.valueOf(PREVIEW_UV_INDEX);
                return;
            }
            this.mHumidity = DEFAULT_HUMIDITY;
            this.mPressure = DEFAULT_PRESSURE;
            this.mUvIndex = DEFAULT_UV_INDEX;
            this.mWindPower = DEFAULT_WIND_POWER;
            this.mWindSpeed = DEFAULT_WIND_SPEED;
            // The UV string is stored once here as mPrivacyStr rather than derived from the 0
            // default, so it stays so until an update replaces it.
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

        public String getHumidityStr() {
            // Example: mHumidity 0 returns mPrivacyStr, 62 returns "62"; pressure, wind power and
            // wind speed follow the same rule.
            return this.mHumidity == DEFAULT_HUMIDITY ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(this.mHumidity);
        }

        public int getPressure() {
            return this.mPressure;
        }

        public String getPressureStr() {
            return this.mPressure == DEFAULT_PRESSURE ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(this.mPressure);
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
            return this.mWindPower == DEFAULT_WIND_POWER ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(this.mWindPower);
        }

        public int getWindSpeed() {
            return this.mWindSpeed;
        }

        public String getWindSpeedStr() {
            return this.mWindSpeed == DEFAULT_WIND_SPEED ? WFWeatherOBWData.this.mPrivacyStr : String.valueOf(this.mWindSpeed);
        }
    }
}

/*
 * Shows the air-quality index text from the new AQI weather provider. Like the rain-probability
 * widget, it sets mProviderMode to 1 in the constructor and reads the complication's text field.
 * It resolves that text with FieldBindingFactory and the base class's context, then stores the
 * resulting string on the Data holder. getAQI maps a literal "0" to the placeholder.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFWeatherAQIData extends WFWidgetData {
    public static final String TAG = "WFWeatherAQIData";

    public static final String PREVIEW_AQI = "50";

    public WFWeatherAQIData(Context context) {
        super(context);
        // This is set before any getComplicationAP call, so the access point always uses mode 1.
        mProviderMode = 1;
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER_NEW_AQI, mProviderMode);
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
        ComplicationText complicationText = complicationData.getText();
        // Without text, the update is skipped and the earlier AQI string is kept.
        if (complicationText == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] complicationText is null, return!");
            return;
        }
        String aqi = FieldBindingFactory.resolveText(complicationText, mContext);
        ((Data) mData).setAQI(aqi);
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] aqi = " + aqi);
    }

    public class Data {
        public String mAQI;

        private Data(boolean isPreview) {
            // Preview shows "50". The default holder keeps the mPrivacyStr reference held when it
            // is built.
            mAQI = isPreview ? PREVIEW_AQI : mPrivacyStr;
        }

        private void setAQI(String aqi) {
            mAQI = aqi;
        }

        public String getAQI() {
            // Only the exact string "0" is replaced, so "00" or " 0" pass through. equals is
            // called on the literal, so a null mAQI returns null.
            return ("0".equals(mAQI)) ? mPrivacyStr : mAQI;
        }
    }
}

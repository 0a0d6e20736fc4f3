/*
 * Provides the sunrise time as text for a watch-face widget from the sunrise complication
 * provider. onComplicationDataUpdate takes the parcel as a ComplicationText and keeps it on the
 * Data holder. It also resolves the text once with FieldBindingFactory and the base class's
 * context, so getSunriseStr can return a ready string. The preview holder shows "05:30" and the
 * default holder shows the placeholder. No privacy check is applied on read.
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

public class WFSunriseData extends WFWidgetData {
    public static final String TAG = "WFSunriseData";

    public static final String PREVIEW_SUNRISE_STR = "05:30";

    public WFSunriseData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_SUNRISE, mProviderMode);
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
        // The text comes from the parcel data, not from getText() as in the rain and AQI widgets.
        // A parcel of another type fails the cast.
        ComplicationText complicationText = (ComplicationText) complicationData.getParcelData();
        if (complicationText == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] complicationText is null, return!");
            return;
        }
        ((Data) mData).setComplicationText(complicationText);
        String sunriseStr = FieldBindingFactory.resolveText(complicationText, mContext);
        ((Data) mData).setSunriseStr(sunriseStr);
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] sunriseTime = " + sunriseStr);
    }

    public class Data {
        public ComplicationText mComplicationText;
        public String mSunriseStr;

        private Data(boolean isPreview) {
            // The default value is the mPrivacyStr reference the outer object holds at the moment
            // of creation.
            mSunriseStr = isPreview ? PREVIEW_SUNRISE_STR : mPrivacyStr;
        }

        private void setComplicationText(ComplicationText complicationText) {
            mComplicationText = complicationText;
        }

        private void setSunriseStr(String sunriseTime) {
            mSunriseStr = sunriseTime;
        }

        public ComplicationText getComplicationText() {
            return mComplicationText;
        }

        public String getSunriseStr() {
            // Returns the string resolved at the last update. It is not resolved again here.
            return mSunriseStr;
        }
    }
}

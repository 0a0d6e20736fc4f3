/*
 * Supplies the sunset time as text to a watch-face widget from the sunset complication provider.
 * Each update casts the parcel to ComplicationText, keeps it on the Data holder, and stores the
 * string FieldBindingFactory resolves from it with the base class's context. Getters return the
 * stored values without consulting privacy mode. Before the first update, a default holder shows
 * the placeholder and a preview holder shows "18:30".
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

public class WFSunsetData extends WFWidgetData {
    public static final String TAG = "WFSunsetData";

    public static final String PREVIEW_SUNSET_STR = "18:30";

    public WFSunsetData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_SUNSET, mProviderMode);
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
        // A null parcel leaves the last sunset string unchanged. A parcel of another type fails
        // the cast.
        ComplicationText complicationText = (ComplicationText) complicationData.getParcelData();
        if (complicationText == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] complicationText is null, return!");
            return;
        }
        ((Data) mData).setComplicationText(complicationText);
        // The string is resolved at update time with the stored context, so readers never resolve
        // it again.
        String sunsetStr = FieldBindingFactory.resolveText(complicationText, mContext);
        ((Data) mData).setSunsetStr(sunsetStr);
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] sunsetTime = " + sunsetStr);
    }

    public class Data {
        public ComplicationText mComplicationText;
        public String mSunsetStr;

        private Data(boolean isPreview) {
            // The default holder reads mPrivacyStr from the outer object once, during
            // construction.
            mSunsetStr = isPreview ? PREVIEW_SUNSET_STR : mPrivacyStr;
        }

        private void setComplicationText(ComplicationText complicationText) {
            mComplicationText = complicationText;
        }

        private void setSunsetStr(String sunsetTime) {
            mSunsetStr = sunsetTime;
        }

        public ComplicationText getComplicationText() {
            return mComplicationText;
        }

        public String getSunsetStr() {
            return mSunsetStr;
        }
    }
}

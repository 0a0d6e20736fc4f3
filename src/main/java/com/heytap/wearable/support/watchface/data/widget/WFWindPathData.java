/*
 * Holds the wind direction text from the weather wind-path complication provider for a watch face
 * widget. Data starts as a fixed sample in preview or as the inherited mPrivacyStr otherwise.
 * onComplicationDataUpdate then replaces it with the provider's text, resolved against the
 * widget's context.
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

public class WFWindPathData extends WFWidgetData {

    public static final String PREVIEW_WIND_PATH = "东北风";

    public static final String TAG = "WFWindPathData";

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
        if (complicationText == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] complicationText is null, return!");
            return;
        }
        // The resolved string is stored as is, with no check for empty or null; a null text object
        // returns early and keeps the previous value.
        String windPath = FieldBindingFactory.resolveText(complicationText, this.mContext);
        ((Data)this.mData).setWindPath(windPath);
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] windPathStr = " + windPath);
    }

    public WFWindPathData(Context context) {
        super(context);
        // Set after super(context), so it overrides any mode the parent constructor chose;
        // getComplicationAP passes this value with the wind-path provider id.
        this.mProviderMode = 1;
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER_WIND_PATH, this.mProviderMode);
    }

    public class Data {
        public String mWindPath;

        private Data(boolean preview) {
            // Preview shows PREVIEW_WIND_PATH; otherwise the outer instance's privacy string
            // stands in until the first update.
            this.mWindPath = preview ? WFWindPathData.PREVIEW_WIND_PATH : WFWindPathData.this.mPrivacyStr;
        }

        private void setWindPath(String windPath) {
            this.mWindPath = windPath;
        }

        public String getWindPath() {
            return this.mWindPath;
        }
    }
}

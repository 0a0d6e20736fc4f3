/*
 * Holds the golden-hour time text from the weather complication for a watch face. Updates resolve
 * the complication text through FieldBindingFactory and store the resulting string in the shared
 * Data holder. Preview holders show "17:30". Default holders start with the inherited privacy
 * string until real data arrives.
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

public class WFGoldenTimeData extends WFWidgetData {
    public static final String PREVIEW_GOLDEN_TIME = "17:30";
    public static final String TAG = "WFGoldenTimeData";

    public WFGoldenTimeData(Context context) {
        super(context);
        // Sets the provider mode to 1 before any ComplicationAP is built, and getComplicationAP
        // passes this value along.
        mProviderMode = 1;
    }

    @Override
    public Object createPreviewData() {
        return new Data(true);
    }

    @Override
    public Object createDefaultData() {
        return new Data(false);
    }

    @Override
    public void onComplicationDataUpdate(ComplicationData complicationData) {
        ComplicationText complicationText = complicationData.getText();
        // A null text keeps the previous value.
        if (complicationText == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] complicationText is null, return!");
            return;
        }
        String goldenTime = FieldBindingFactory.resolveText(complicationText, this.mContext);
        ((Data) this.mData).setGoldenTime(goldenTime);
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] goldenTime = " + goldenTime);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER_GOLDEN_HOUR, this.mProviderMode);
    }

    public class Data {
        public String mGoldenTime;

        private Data(boolean isPreview) {
            // The inner holder reads the outer mPrivacyStr when it is built, so later changes to
            // that string do not reach an existing default holder.
            this.mGoldenTime = isPreview ? WFGoldenTimeData.PREVIEW_GOLDEN_TIME : WFGoldenTimeData.this.mPrivacyStr;
        }

        public String getGoldenTime() {
            return this.mGoldenTime;
        }

        private void setGoldenTime(String goldenTime) {
            this.mGoldenTime = goldenTime;
        }
    }
}

/*
 * Shows the rain probability from the weather complication as ready-made text. It reads the
 * complication's text field rather than its parcel data, and resolves that text to a string with
 * FieldBindingFactory and the base class's context. The constructor sets the provider mode before
 * getComplicationAP reads it. The stored string is returned as it is, without a privacy check.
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

public class WFRainProbabilityData extends WFWidgetData {
    public static final String TAG = "WFRainProbabilityData";

    public static final String PREVIEW_RAIN_PROBABILITY = "50%";

    public WFRainProbabilityData(Context context) {
        super(context);
        // This is set in the constructor, so every later getComplicationAP call carries mode 1
        // instead of the inherited value.
        mProviderMode = 1;
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_WEATHER_RAIN_PROBABILITY, mProviderMode);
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
        // With no text, the update is dropped and the previous string stays.
        if (complicationText == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] complicationText is null, return!");
            return;
        }
        // The text is resolved once per update, and getRainProbability returns that stored result.
        String rainProbability = FieldBindingFactory.resolveText(complicationText, mContext);
        ((Data) mData).setRainProbability(rainProbability);
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate] rainProbability = " + rainProbability);
    }

    public class Data {
        public String mRainProbability;

        private Data(boolean isPreview) {
            // The default holder copies the current mPrivacyStr reference when it is created. A
            // later reassignment of that field does not reach this holder.
            mRainProbability = isPreview ? PREVIEW_RAIN_PROBABILITY : mPrivacyStr;
        }

        private void setRainProbability(String rainProbability) {
            mRainProbability = rainProbability;
        }

        public String getRainProbability() {
            return mRainProbability;
        }
    }
}

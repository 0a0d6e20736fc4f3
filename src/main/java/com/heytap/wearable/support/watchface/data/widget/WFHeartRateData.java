/*
 * Keeps a watch-face widget's heart-rate value in step with the heart-rate complication provider.
 * The outer class names the provider through getComplicationAP and builds a default or preview
 * Data holder. onComplicationDataUpdate then copies each TimeDependentData parcel and its value
 * into the current holder. Readers go through Data, whose getters hide the value behind the base
 * class's privacy state when they are called.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.TimeDependentData;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFHeartRateData extends WFWidgetData {
    public static final String TAG = "WFHeartRateData";

    public static final int DEFAULT_HEART_RATE = 0;
    public static final int PREVIEW_HEART_RATE = 89;

    public WFHeartRateData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_HEART_RATE, mProviderMode);
    }

    @Override
    public Object createDefaultData() {
        return new WFHeartRateData.Data(false);
    }

    @Override
    public Object createPreviewData() {
        return new WFHeartRateData.Data(true);
    }

    @Override
    public void onComplicationDataUpdate(ComplicationData complicationData) {
        // If the parcel is some other type, the cast throws. If it is null, the update stops and
        // the earlier value is kept.
        TimeDependentData timeDependentData = (TimeDependentData) complicationData.getParcelData();
        if (timeDependentData == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] timeDependentData is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data) mData).setTimeDependentData(timeDependentData);
        ((Data) mData).setHeartRate((int) timeDependentData.getValue());
    }

    public class Data {
        public TimeDependentData mTimeDependentData;
        public int mHeartRate;

        private Data(boolean isPreview) {
            // Preview shows 89. A live holder starts at 0, which the string getter renders as the
            // placeholder until a reading arrives.
            mHeartRate = isPreview ? PREVIEW_HEART_RATE : DEFAULT_HEART_RATE;
        }

        private void setHeartRate(int value) {
            mHeartRate = value;
        }

        private void setTimeDependentData(TimeDependentData timeDependentData) {
            mTimeDependentData = timeDependentData;
        }

        public int getHeartRate() {
            // Privacy mode forces 0 here, whatever reading is stored.
            return mIsPrivacyMode ? DEFAULT_HEART_RATE : mHeartRate;
        }

        public String getHeartRateStr() {
            // A stored 72 gives "72". A stored 0, or privacy mode, gives mPrivacyStr.
            return (mIsPrivacyMode || mHeartRate == DEFAULT_HEART_RATE) ? mPrivacyStr : String.valueOf(mHeartRate);
        }

        public TimeDependentData getTimeDependentData() {
            return mTimeDependentData;
        }
    }
}

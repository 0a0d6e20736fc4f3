/*
 * Supplies a watch-face widget with the latest reading from the health SPO complication provider.
 * getComplicationAP names the provider, and createDefaultData or createPreviewData builds the
 * inner Data holder. onComplicationDataUpdate then writes each incoming TimeDependentData and its
 * value onto that holder. Data's getters check the base class's privacy flag on every call, so a
 * change of privacy mode shows without any new data.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.TimeDependentData;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFHealthSPOData extends WFWidgetData {
    public static final String TAG = "WFHealthSPOData";

    public static final int DEFAULT_SPO = 0;
    public static final int PREVIEW_SPO = 99;

    public WFHealthSPOData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_HEALTH_SPO, mProviderMode);
    }

    @Override
    public Object createDefaultData() {
        return new WFHealthSPOData.Data(false);
    }

    @Override
    public Object createPreviewData() {
        return new WFHealthSPOData.Data(true);
    }

    @Override
    public void onComplicationDataUpdate(ComplicationData complicationData) {
        // The parcel must be a TimeDependentData or the cast throws. A null parcel ends the update
        // and keeps the earlier reading.
        TimeDependentData timeDependentData = (TimeDependentData) complicationData.getParcelData();
        if (timeDependentData == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] timeDependentData is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data) mData).setTimeDependentData(timeDependentData);
        ((Data) mData).setSPO((int) timeDependentData.getValue());
    }

    public class Data {
        public TimeDependentData mTimeDependentData;
        public int mSPO;

        private Data(boolean isPreview) {
            // Preview shows 99. A live holder starts at 0 until the first update arrives.
            mSPO = isPreview ? PREVIEW_SPO : DEFAULT_SPO;
        }

        private void setSPO(int value) {
            mSPO = value;
        }

        private void setTimeDependentData(TimeDependentData timeDependentData) {
            mTimeDependentData = timeDependentData;
        }

        public int getSPO() {
            return mIsPrivacyMode ? DEFAULT_SPO : mSPO;
        }

        public String getSPOStr() {
            // A stored 0 is treated as no reading and gives the placeholder, as privacy mode does.
            // For example, 97 gives "97".
            return (mIsPrivacyMode || mSPO == DEFAULT_SPO) ? mPrivacyStr : String.valueOf(mSPO);
        }

        public TimeDependentData getTimeDependentData() {
            return mTimeDependentData;
        }
    }
}

/*
 * Stores the countdown complication's parcel and exposes its fields to a watch face. Data holds
 * one CountdownData, which stays null until an update with a non-null parcel arrives. Preview and
 * default holders are identical. Every getter except getCountdownData reads through the stored
 * parcel, so an update must have stored one first.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.CountdownData;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFCountdownData extends WFWidgetData {
    public static final String TAG = "WFCountdownData";

    public class Data {
        public CountdownData mCountdownData;

        public Data() {
        }

        public CountdownData getParcelData() {
            return this.mCountdownData;
        }

        public void setParcelData(CountdownData countdownData) {
            this.mCountdownData = countdownData;
        }
    }

    public WFCountdownData(Context context) {
        super(context);
    }

    @Override
    public Object createDefaultData() {
        return new Data();
    }

    @Override
    public Object createPreviewData() {
        return new Data();
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_THIRD_COUNTDOWN_BOUTIQUE, this.mProviderMode);
    }

    @Override
    public void onComplicationDataUpdate(ComplicationData complicationData) {
        // The cast throws ClassCastException if the parcel is not a CountdownData.
        CountdownData countdownData = (CountdownData) complicationData.getParcelData();
        if (countdownData == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] parcelData is null, return!");
            // A null parcel keeps the previously stored one.
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data) this.mData).setParcelData(countdownData);
    }

    public CountdownData getCountdownData() {
        // Returns null until the first non-null update.
        return ((Data) this.mData).getParcelData();
    }

    public String getCountDownName() {
        // The remaining getters call into the stored parcel and need it to be non-null.
        return ((Data) this.mData).getParcelData().getCountDownName();
    }

    public long getCurrentDuration() {
        return ((Data) this.mData).getParcelData().getCurrentDuration();
    }

    public long getTotalDuration() {
        return ((Data) this.mData).getParcelData().getTotalDuration();
    }

    public int getState() {
        return ((Data) this.mData).getParcelData().getState();
    }
}

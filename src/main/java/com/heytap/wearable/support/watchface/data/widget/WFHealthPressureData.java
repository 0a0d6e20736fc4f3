/*
 * Holds the stress reading and histogram from the health pressure complication for a watch face.
 * Each update stores the histogram parcel and, when it is not negative, the latest pressure value.
 * Getters hide the value in privacy mode: the number reads as 0 and the text as the inherited
 * privacy string. Preview holders start at 30 and default holders at 0.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.PressureHistogramData;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

public class WFHealthPressureData extends WFWidgetData {
    public static final int DEFAULT_PRESSURE = 0;
    public static final int PREVIEW_PRESSURE = 30;
    public static final String TAG = "WFHealthPressureData";

    public WFHealthPressureData(Context context) {
        super(context);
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
        // The cast throws ClassCastException if the parcel is not a PressureHistogramData.
        PressureHistogramData pressureHistogramData = (PressureHistogramData) complicationData.getParcelData();
        if (pressureHistogramData == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] pressureHistogramData is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data) this.mData).setPressureHistogramData(pressureHistogramData);
        int latestPressure = pressureHistogramData.getLatestPressure();
        // A negative value leaves the previous pressure in place, while 0 is accepted.
        if (latestPressure >= 0) {
            ((Data) this.mData).setLatestPressure(latestPressure);
        }
    }

    @Override
    public ComplicationAP getComplicationAP() {
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_HEALTH_PRESSURE, this.mProviderMode);
    }

    public class Data {
        public int mLatestPressure;
        public PressureHistogramData mPressureHistogramData;

        private Data(boolean isPreview) {
            this.mLatestPressure = isPreview ? PREVIEW_PRESSURE : DEFAULT_PRESSURE;
        }

        public int getLatestPressure() {
            // Privacy mode reports 0 whatever value is stored.
            return !WFHealthPressureData.this.mIsPrivacyMode ? this.mLatestPressure : DEFAULT_PRESSURE;
        }

        public String getLatestPressureStr() {
            // A stored 0 is shown as the privacy string too, so no update yet and a reported 0
            // look the same; 30 gives "30".
            if (WFHealthPressureData.this.mIsPrivacyMode || this.mLatestPressure == DEFAULT_PRESSURE) {
                return WFHealthPressureData.this.mPrivacyStr;
            }
            return String.valueOf(this.mLatestPressure);
        }

        public PressureHistogramData getPressureHistogramData() {
            return this.mPressureHistogramData;
        }

        private void setLatestPressure(int pressure) {
            this.mLatestPressure = pressure;
        }

        private void setPressureHistogramData(PressureHistogramData data) {
            this.mPressureHistogramData = data;
        }
    }
}

/*
 * Holds the list of calendar entries delivered by the schedule complication for a watch face. An
 * update replaces the list reference in the shared Data holder. A null list is logged and ignored,
 * so the previous list stays. Preview and default holders are built the same way and both start
 * with no list.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.rendering.CalendarComplicationData;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

import java.util.ArrayList;

public class WFCalendarData extends WFWidgetData {
    public static final String TAG = "WFCalendarData";

    public WFCalendarData(Context context) {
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
        ArrayList<CalendarComplicationData> dataList = complicationData.getCalendarData();
        // A null list keeps whatever list the holder already has, which is null before the first
        // update.
        if (dataList == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] Calendar list is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data) this.mData).setDataList(dataList);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        // Binds this widget's complication id and provider mode to the third-party schedule
        // provider.
        return new ComplicationAP(this.mComplicationId, ComplicationProviderId.PROVIDER_ID_THIRD_SCHEDULE_3, this.mProviderMode);
    }

    public class Data {
        /**
         * Null until the first non-null update; the list from the update is stored as is.
         */
        public ArrayList dataList;

        public Data(boolean isPreview) {
        }

        /**
         * May return null when no update has arrived yet.
         */
        public ArrayList getDataList() {
            return this.dataList;
        }

        public void setDataList(ArrayList dataList) {
            this.dataList = dataList;
        }
    }
}

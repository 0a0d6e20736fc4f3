package com.heytap.wearable.support.watchface.data;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;

/**
 * Data bound to one complication; WFDataManager sets its ID through complicationAP and sends it
 * updates for that ID.
 */
public abstract class WFWidgetData extends WFData {
    public boolean mRegistered;
    public boolean mDataUpdated;
    public int mComplicationId;
    public int mProviderMode = 3;

    public WFWidgetData(Context context) {
        super(context);
    }

    @Override
    public void beforeGetData() {
        // Reading data before registration only logs a warning, and the data is still returned.
        if (!mRegistered) {
            SdkDebugLog.w(getClass().getSimpleName(), "[beforeGetData] this widget data has not been registered!");
        }
    }

    public abstract ComplicationAP getComplicationAP();

    public abstract void onComplicationDataUpdate(ComplicationData complicationData);

    /**
     * Binds this data to a complication and returns its AP.
     *
     * @param id complication ID
     */
    public final ComplicationAP complicationAP(int id) {
        // make sure we have bind the complication data
        mRegistered = true;
        mComplicationId = id;
        return getComplicationAP();
    }

    public final ComplicationAP complicationAP(int id, int providerMode) {
        // make sure we have bind the complication data
        mRegistered = true;
        mComplicationId = id;
        // Unlike the one-argument version, this replaces the default provider mode of 3 before the
        // subclass builds its AP.
        mProviderMode = providerMode;
        return getComplicationAP();
    }

    /**
     * Called when the complication data is updated.
     *
     * @param id complication ID
     * @param complicationData the complication data
     */
    public final void complicationDataUpdate(int id, ComplicationData complicationData) {
        // Updates for other complication IDs are ignored, as are null data and data of type 0, so
        // listeners fire only after real data for this ID was applied.
        if (mComplicationId == id) {
            if (complicationData == null || complicationData.getType() == 0) {
                SdkDebugLog.e(getClass().getSimpleName(), "[complicationDataUpdate] complicationData is null or type is empty, return!");
                return;
            }

            onComplicationDataUpdate(complicationData);
            mDataUpdated = true;
            for (WFDataListener l : mListeners) {
                l.onDataChange();
            }
        }
    }
}

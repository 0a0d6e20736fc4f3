package com.heytap.wearable.support.watchface.complications;

import android.os.RemoteException;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

/**
 * What a provider is handed to answer with: sends its data back through the caller's
 * IComplicationManager binder.
 */
public class IComplicationManagerWrapper {

    public static final String TAG = "IComplicationManagerWrapper";

    private final IComplicationManager mManager;

    public IComplicationManagerWrapper(IComplicationManager manager) {
        mManager = manager;
    }

    /**
     * A dead caller only logs; the provider is not told.
     */
    public void updateComplicationData(int complicationId, ComplicationData data) {
        // This is a cross-process call that throws RemoteException when the caller has gone. It is
        // caught here, so a provider's update never throws it.
        try {
            mManager.updateComplicationData(complicationId, data);
        } catch (RemoteException e) {
            SdkDebugLog.e(TAG, "[updateComplicationData] remote call failed, id=" + complicationId, e);
        }
    }
}

/*
 * Holds a complication id, provider id and mode as a mutable value and logs all three at
 * construction. On Android P and later the constructor raises any provider id below THIRD_VALUE by
 * THIRD_VALUE, so those ids are stored offset.
 */
package com.heytap.wearable.support.watchface.complications;

import android.os.Build;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

/**
 * Component data
 */
public class ComplicationAP  {

    public static final String TAG ="ComplicationAP";
    /**
     * Threshold and offset for provider ids on Android P and later: id 5 becomes 105, while 100 or
     * 150 are kept as given.
     */
    public static final int THIRD_VALUE = 100;

    public int getComplicationId() {
        return mComplicationId;
    }

    public int getMode() {
        return mMode;
    }

    public int getProviderId() {
        return mProviderId;
    }

    public void setComplicationId(int complicationId) {
        this.mComplicationId = complicationId;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    /**
     * Unlike the constructor, this stores the id as given, with no offset on Android P and later.
     */
    public void setProviderId(int providerId) {
        this.mProviderId = providerId;
    }

    public int mComplicationId;
    public int mProviderId;
    public int mMode;

    public ComplicationAP(int complicationId, int providerId, int mode){
        super();
        this.mComplicationId = complicationId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && providerId < THIRD_VALUE) {
            providerId = THIRD_VALUE + providerId;
        }
        mProviderId = providerId;
        this.mMode = mode;
        SdkDebugLog.d(TAG, "[ComplicationAP] mComplicationId:" + mComplicationId+
               " mProviderId:" + mProviderId+" mMode:" + mMode);
    }

    @Override
    public String toString() {
        return "ComplicationAP{" +
               "mComplicationId=" + mComplicationId +
               ", mProviderId=" + mProviderId +
               ", mMode=" + mMode +
               '}';
    }
}

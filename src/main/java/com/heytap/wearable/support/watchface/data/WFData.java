package com.heytap.wearable.support.watchface.data;

import android.content.Context;

import app.health.resource.StringResIds;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Base holder for watch face data, with a live value, a preview value and change listeners.
 */
public abstract class WFData {
    public WFData(Context context) {
        mContext = context;
        mListeners = new ArrayList<>();
        // Subclass factories run from this constructor, before any subclass fields are
        // initialised, so createPreviewData and createDefaultData must not rely on subclass state.
        mPrivacyStr = mContext.getResources().getString(StringResIds.privacy_mode_default_value);
        mPreviewData = createPreviewData();
        mData = createDefaultData();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Layer {
        /**
         * If this data is presented on back layer.
         */
        int BACK_LAYER = 0;
        /**
         * If this data is presented on front layer.
         */
        int FRONT_LAYER = 1;
        /**
         * If this data is presented on both layers.
         */
        int BOTH_LAYER = 2;
    }

    public Context mContext;
    public List<WFDataListener> mListeners;
    public String mPrivacyStr;
    public boolean mIsPrivacyMode;

    public Object mData;
    public Object mPreviewData;

    /**
     * Called before the data is returned by getData.
     */
    public void beforeGetData() {
    }


    /**
     * Registers a data change listener; a null listener is ignored.
     *
     * @param listener data change listener
     */
    public final void addDataListener(final WFDataListener listener) {
        if (listener == null) {
            SdkDebugLog.d(getClass().getSimpleName(), "[addDataListener] listener is null, return!");
            return;
        }
        // Duplicates are not filtered, so adding the same listener twice registers it twice.
        mListeners.add(listener);
    }

    /**
     * Removes a data change listener; a null listener removes all listeners.
     *
     * @param listener data change listener
     */
    public final void removeDataListener(final WFDataListener listener) {
        if (listener == null) {
            SdkDebugLog.d(getClass().getSimpleName(), "[removeDataListener] listener is null, remove all listeners");
            mListeners.clear();
            return;
        }
        // Removes only one occurrence of a listener that was added more than once.
        mListeners.remove(listener);
    }

    public final Object getData() {
        // The hook runs on every call, so subclasses can refresh mData just before it is returned.
        beforeGetData();
        return mData;
    }

    public final Object getPreviewData() {
        return mPreviewData;
    }

    /**
     * Set isPrivacyMode.
     * @param mode privacy mode
     */
    public final void setPrivacyMode(boolean mode) {
        // Only the flag is stored; nothing here notifies the listeners.
        mIsPrivacyMode = mode;
    }

    public abstract Object createPreviewData();

    public abstract Object createDefaultData();

    interface WFDataListener {
        void onDataChange();

    }
}

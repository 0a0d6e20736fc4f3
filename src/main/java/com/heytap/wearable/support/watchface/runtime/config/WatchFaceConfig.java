/*
 * Holds the top-level watch face state: a list of styles, a list of complication configs, the
 * index of the current style and a separate local current style index. getCurrentStyleConfig
 * resolves the current index against the style list and falls back to
 * WatchFaceStyleConfig.getDefault() when the list is null or empty or the index is out of range.
 * The list getters return a fresh empty list when a field is null, and the style mutators do
 * nothing when the list is null or the index is invalid. Parceling writes both indexes, then
 * styles, then widgets, and the Parcel constructor reads them back in that order.
 */
package com.heytap.wearable.support.watchface.runtime.config;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 表盘信息配置类
 */
public class WatchFaceConfig implements Parcelable {
    /**
     * No check runs on set; getCurrentStyleConfig range-checks it on every read instead.
     */
    public int mCurrentStyleIndex; // 记录当前表盘style Index

    public int mLocalCurrentStyleIndex; // 记录当前本地表盘style Index

    public ArrayList<ComplicationConfig> mWidgets; // 微件列表
    public ArrayList<WatchFaceStyleConfig> mStyles; //表盘Style列表

    /**
     * Only the style list is created, holding one default style, and mWidgets stays null. So
     * getWidgets returns an empty list and getWatchFaceWigetConfig returns null for any id.
     */
    public static WatchFaceConfig getDefaultWatchFaceConfig() {
        WatchFaceConfig config = new WatchFaceConfig();
        config.mStyles = new ArrayList<>();
        config.mStyles.add(WatchFaceStyleConfig.getDefault());
        return config;
    }

    public int getCurrentStyleIndex() {
        return mCurrentStyleIndex;
    }

    public void setCurrentStyleIndex(int currentStyleIndex) {
        mCurrentStyleIndex = currentStyleIndex;
    }

    public int getLocalCurrentStyleIndex() {
        return mLocalCurrentStyleIndex;
    }

    public void setLocalCurrentStyleIndex(int index) {
        mLocalCurrentStyleIndex = index;
    }

    public ArrayList<ComplicationConfig> getWidgets() {
        // A list created here for a null field is not stored, so adding to it leaves the config
        // unchanged; setWidgets is needed to attach a list.
        return mWidgets == null ? new ArrayList<>() : mWidgets;
    }

    public void setWidgets(ArrayList<ComplicationConfig> widgets) {
        mWidgets = widgets;
    }

    public ArrayList<WatchFaceStyleConfig> getStyles() {
        return mStyles == null ? new ArrayList<>() : mStyles;
    }

    public void setStyles(ArrayList<WatchFaceStyleConfig> styles) {
        mStyles = styles;
    }

    /**
     * The index may equal the size, which appends; anything outside 0..size is ignored. For
     * example, with two styles, index 2 appends and index 3 does nothing.
     */
    public void addStyle(int index, WatchFaceStyleConfig config) {
        if (mStyles != null && index >= 0 && index <= mStyles.size()) {
            mStyles.add(index, config);
        }
    }

    public void addStyle(WatchFaceStyleConfig config) {
        if (mStyles != null) {
            mStyles.add(config);
        }
    }

    /**
     * Only indexes 0..size-1 are removed. mCurrentStyleIndex is not adjusted, so removing a style
     * before the current one makes the index point at the next style.
     */
    public void removeStyle(int index) {
        if (mStyles != null && mStyles.size() > 0 && index >= 0 && index < mStyles.size()) {
            mStyles.remove(index);
        }
    }

    public WatchFaceStyleConfig getCurrentStyleConfig() {
        if (mStyles == null || mStyles.size() <= 0 || mCurrentStyleIndex < 0 || mCurrentStyleIndex >= mStyles.size()) {
            return WatchFaceStyleConfig.getDefault();
        }

        return mStyles.get(mCurrentStyleIndex);
    }

    /**
     * Does a linear scan that skips null entries and returns the first entry whose id matches, so
     * with duplicate ids the earliest one wins. Returns null when the list is null or nothing
     * matches.
     */
    public ComplicationConfig getWatchFaceWigetConfig(int id) {
        if (mWidgets != null) {
            for (ComplicationConfig config : mWidgets) {
                if (config != null && config.getId() == id) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * The index must be a valid position in mStyles, because get is called without a range check
     * and an invalid index throws IndexOutOfBoundsException. When the complication follows style
     * edits, colorful means the style color is 0. Otherwise its fixed color string is parsed, and
     * "#00000000" parses to 0. A malformed color string makes parseColor throw.
     */
    public boolean isColorfulStyle(int index, int widgetId) {
        if (mStyles == null) {
            return false;
        }
        WatchFaceStyleConfig config = mStyles.get(index);
        if (config == null) return false;
        ComplicationConfig widgetConfig = config.getComplicationConfig(widgetId);
        if (widgetConfig == null) return false;

        if (widgetConfig.isChangeStyleEnabled()) {
            return config.getColor() == 0;
        }

        int fixedColor = Color.parseColor(widgetConfig.getFixedColor());
        return fixedColor == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCurrentStyleIndex);
        dest.writeInt(mLocalCurrentStyleIndex);
        // When a list is null, it is written as null and read back as null by
        // createTypedArrayList, and the null-tolerant getters then cover it.
        dest.writeTypedList(mStyles);
        dest.writeTypedList(mWidgets);
    }

    /**
     * mLocalCurrentStyleIndex stays at Java's default 0, and both lists stay null until they are
     * set.
     */
    public WatchFaceConfig() {
        mCurrentStyleIndex = 0;
    }

    public WatchFaceConfig(Parcel in) {
        mCurrentStyleIndex = in.readInt();
        mLocalCurrentStyleIndex = in.readInt();
        mStyles = in.createTypedArrayList(WatchFaceStyleConfig.CREATOR);
        mWidgets = in.createTypedArrayList(ComplicationConfig.CREATOR);
    }

    public static final Creator<WatchFaceConfig> CREATOR = new Creator<WatchFaceConfig>() {
        @Override
        public WatchFaceConfig createFromParcel(Parcel source) {
            return new WatchFaceConfig(source);
        }

        @Override
        public WatchFaceConfig[] newArray(int size) {
            return new WatchFaceConfig[size];
        }
    };
}

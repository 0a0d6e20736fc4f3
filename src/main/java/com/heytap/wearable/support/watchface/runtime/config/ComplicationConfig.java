/*
 * Holds the placement and data-source settings of one complication: an id, coordinate and size
 * strings, a provider mode and id, a fixed color string, and four flags. Its on-screen rectangle
 * comes from passing the coordinate and size arrays to the inherited getBounds(Context, String[],
 * String[]). Instances travel through a Parcel: writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order. The no-argument constructor sets mBgEnabled from
 * the platform version, but the Parcel constructor takes that flag from the stream instead.
 */
package com.heytap.wearable.support.watchface.runtime.config;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 悬浮窗配置
 */
public class ComplicationConfig extends WatchFaceBaseBoundsConfig implements Parcelable {
    public int mId; // 唯一ID

    /**
     * Holds two entries, x then y, as strings. They go unchanged to the inherited bounds
     * calculation, and setCoordinate replaces the array reference instead of copying it.
     */
    public String[] mCoordinates = new String[2]; // x, y
    /**
     * Holds width then height, with the same handling as mCoordinates.
     */
    public String[] mSizes = new String[2]; // width, height

    public int mProviderMode; //指定类型自定义或者系统提供
    public int mProviderId; // 指定系统提供数据
    /**
     * The default is a fully transparent ARGB color string. WatchFaceConfig.isColorfulStyle parses
     * this value with Color.parseColor and treats a result of 0 as colorful, so a complication
     * left at the default counts as colorful when its style changes are disabled.
     */
    public String mFixedColor = "#00000000";

    public boolean mChangeStyleEnabled; // 样式允许随编辑修改生效
    public boolean mChangeProviderEnabled; // provider是否允许修改
    public boolean mBgEnabled; // 图层
    public boolean mIsStub = false; // 是否作为stub而存在

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String[] getCoordinates() {
        return mCoordinates;
    }

    public boolean isChangeStyleEnabled() {
        return mChangeStyleEnabled;
    }

    public void setChangeStyleEnabled(boolean changeStyleEnabled) {
        mChangeStyleEnabled = changeStyleEnabled;
    }

    public void setChangeProviderEnabled(boolean changeProviderEnabled) {
        mChangeProviderEnabled = changeProviderEnabled;
    }

    public void setIsStub(boolean isStub) {
        mIsStub = isStub;
    }

    public boolean isStub() {
        return mIsStub;
    }

    /**
     * The caller's array is stored by reference, so later changes to that array show up here. A
     * null array is written to a Parcel as null and read back as null.
     */
    public void setCoordinate(String[] coordinates) {
        mCoordinates = coordinates;
    }

    public String[] getSizes() {
        return mSizes;
    }

    public void setSize(String[] sizes) {
        mSizes = sizes;
    }

    public int getProviderMode() {
        return mProviderMode;
    }

    public void setProviderMode(int providerMode) {
        mProviderMode = providerMode;
    }

    public int getProviderId() {
        return mProviderId;
    }

    public void setProviderId(int providerId) {
        mProviderId = providerId;
    }

    public String getFixedColor() {
        return mFixedColor;
    }

    public void setFixedColor(String fixedColor) {
        mFixedColor = fixedColor;
    }

    public boolean isBgEnabled() {
        return mBgEnabled;
    }

    public void setBgEnabled(boolean bgEnabled) {
        mBgEnabled = bgEnabled;
    }

    public boolean isChangeProviderEnabled() {
        return mChangeProviderEnabled;
    }

    /**
     * Delegates to the inherited overload with the current coordinate and size arrays, so the
     * result follows whatever those arrays hold at call time.
     */
    public Rect getBounds(Context context) {
        return getBounds(context, mCoordinates, mSizes);
    }

    public ComplicationConfig() {
        // The flag starts true only below Android P (API 28); on P and newer it starts false,
        // while setBgEnabled or a Parcel can override it later.
        mBgEnabled = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }

    @Override
    public String toString() {
        return "ComplicationConfig{" +
                "mId=" + mId +
                ", mCoordinates=" + Arrays.toString(mCoordinates) +
                ", mSizes=" + Arrays.toString(mSizes) +
                ", mProviderMode=" + mProviderMode +
                ", mProviderId=" + mProviderId +
                ", mFixedColor='" + mFixedColor + '\'' +
                ", mChangeStyleEnabled=" + mChangeStyleEnabled +
                ", mChangeProviderEnabled=" + mChangeProviderEnabled +
                ", mBgEnabled=" + mBgEnabled +
                ", mIsStub" + mIsStub +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads an int id, two string arrays, two ints, a string and four bytes, the same order
     * writeToParcel uses. Adding or moving a field on one side without the other shifts every
     * later value. Any non-zero byte reads as true.
     */
    public ComplicationConfig(Parcel source) {
        mId = source.readInt();
        mCoordinates = source.createStringArray();
        mSizes = source.createStringArray();
        mProviderMode = source.readInt();
        mProviderId = source.readInt();
        mFixedColor = source.readString();
        mChangeStyleEnabled = source.readByte() != 0;
        mChangeProviderEnabled = source.readByte() != 0;
        mBgEnabled = source.readByte() != 0;
        mIsStub = source.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeStringArray(mCoordinates);
        dest.writeStringArray(mSizes);
        dest.writeInt(mProviderMode);
        dest.writeInt(mProviderId);
        dest.writeString(mFixedColor);
        // Each boolean takes one byte, 1 for true and 0 for false, to match the readByte() != 0
        // checks in the Parcel constructor.
        dest.writeByte(mChangeStyleEnabled ? (byte)1:(byte)0);
        dest.writeByte(mChangeProviderEnabled ? (byte)1:(byte)0);
        dest.writeByte(mBgEnabled ? (byte)1:(byte)0);
        dest.writeByte(mIsStub ? (byte)1:(byte)0);
    }

    /**
     * Parcel readers use this creator, including WatchFaceConfig's createTypedArrayList call for
     * its widget list.
     */
    public static final Creator<ComplicationConfig> CREATOR = new Creator<ComplicationConfig>() {
        @Override
        public ComplicationConfig createFromParcel(Parcel source) {
            return new ComplicationConfig(source);
        }

        @Override
        public ComplicationConfig[] newArray(int size) {
            return new ComplicationConfig[size];
        }
    };
}

/*
 * Holds one face style's colour, picture names or paths and complication configs, and carries them
 * across a Parcel. writeToParcel and the Parcel constructor must move the fields in the same
 * order, so a field added to one needs the same slot in the other. CREATOR builds instances
 * through that constructor, and getComplicationConfig looks one complication up by id in the list.
 */
package com.heytap.wearable.support.watchface.runtime.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One style of a face: its colour, its pictures (drawable names, or file paths for a style from
 * sdcard) and its complication configs. The field names are the keys of the style file.
 */
public class WatchFaceStyleConfig implements Parcelable {
    public int mColor; // 0 = colourful
    public boolean mFromSdcard;
    public String mEngineBackground;
    public String mEditBackground;
    public String mEditBackgroundPath;
    public String mPreviewResName;
    public String mPreviewResNamePath;
    public String mEditHandDrawable;
    public String mExtraJson; // {"mColors":[...], "mTimePreView":"..."}
    /**
     * May be null, as in a style from getDefault; getComplicationConfig then finds nothing and
     * returns null.
     */
    public ArrayList<ComplicationConfig> mComplications;

    /**
     * A colourful style that names no picture, so each loader gives its default.
     */
    public static WatchFaceStyleConfig getDefault() {
        // A new instance on every call, so a caller may change its fields without touching the
        // default that another caller holds.
        return new WatchFaceStyleConfig();
    }

    public WatchFaceStyleConfig() {
    }

    public int getColor() {
        return mColor;
    }

    public boolean isFromSdcard() {
        return mFromSdcard;
    }

    public String getEngineBackground() {
        return mEngineBackground;
    }

    public String getEditBackground() {
        return mEditBackground;
    }

    public String getEditBackgroundPath() {
        return mEditBackgroundPath;
    }

    public String getPreviewResName() {
        return mPreviewResName;
    }

    public String getPreviewResNamePath() {
        return mPreviewResNamePath;
    }

    public String getEditHandDrawable() {
        return mEditHandDrawable;
    }

    public String getExtraJson() {
        return mExtraJson;
    }

    /**
     * Returns the complication config with this id, or null when the style has none.
     */
    public ComplicationConfig getComplicationConfig(int id) {
        // Scans in list order and skips null entries, so when two configs share an id the first
        // one wins.
        if (mComplications != null) {
            for (ComplicationConfig config : mComplications) {
                if (config != null && config.getId() == id) {
                    return config;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mColor);
        // The boolean goes as a single byte, 1 or 0; the Parcel constructor maps any non-zero byte
        // back to true.
        dest.writeByte(mFromSdcard ? (byte) 1 : (byte) 0);
        dest.writeString(mEngineBackground);
        dest.writeString(mEditBackground);
        dest.writeString(mEditBackgroundPath);
        dest.writeString(mPreviewResName);
        dest.writeString(mPreviewResNamePath);
        dest.writeString(mEditHandDrawable);
        dest.writeString(mExtraJson);
        // Parcel writes a null list as absent and createTypedArrayList then gives null back, so a
        // null list survives the round trip.
        dest.writeTypedList(mComplications);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading out of step would
     * put one string into another's field.
     */
    public WatchFaceStyleConfig(Parcel in) {
        mColor = in.readInt();
        mFromSdcard = in.readByte() != 0;
        mEngineBackground = in.readString();
        mEditBackground = in.readString();
        mEditBackgroundPath = in.readString();
        mPreviewResName = in.readString();
        mPreviewResNamePath = in.readString();
        mEditHandDrawable = in.readString();
        mExtraJson = in.readString();
        mComplications = in.createTypedArrayList(ComplicationConfig.CREATOR);
    }

    public static final Creator<WatchFaceStyleConfig> CREATOR = new Creator<WatchFaceStyleConfig>() {
        @Override
        public WatchFaceStyleConfig createFromParcel(Parcel source) {
            return new WatchFaceStyleConfig(source);
        }

        @Override
        public WatchFaceStyleConfig[] newArray(int size) {
            return new WatchFaceStyleConfig[size];
        }
    };
}

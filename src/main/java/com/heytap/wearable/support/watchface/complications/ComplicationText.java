/*
 * Wraps one String that is written to and read from a Parcel as a single string, and returns it
 * unchanged whatever the context or time.
 */
package com.heytap.wearable.support.watchface.complications;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text field of a complication, sent across processes.
 */
public class ComplicationText implements Parcelable {

    private final String mText;

    public ComplicationText(String text) {
        mText = text;
    }

    public ComplicationText(Parcel in) {
        // A null string written by writeToParcel reads back as null here.
        mText = in.readString();
    }

    public static final Parcelable.Creator<ComplicationText> CREATOR =
            new Parcelable.Creator<ComplicationText>() {
                @Override
                public ComplicationText createFromParcel(Parcel in) {
                    return new ComplicationText(in);
                }

                @Override
                public ComplicationText[] newArray(int size) {
                    return new ComplicationText[size];
                }
            };

    /**
     * The text to show at the given time; the value is always a String.
     */
    public CharSequence getText(Context context, long now) {
        // Context and now are not read. Every call returns the same stored text, which may be
        // null.
        return mText;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ComplicationText{" + mText + '}';
    }
}

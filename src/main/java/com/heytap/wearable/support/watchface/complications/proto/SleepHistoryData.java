package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Last night's sleep; the duration is in minutes.
 */
public class SleepHistoryData implements Parcelable {

    public int duration;

    /**
     * Sleep duration of each past night in minutes, oldest first, for the histogram card.
     */
    public int[] values;

    /**
     * Leaves values null. writeIntArray still writes it, and createIntArray reads it back as null.
     */
    public SleepHistoryData(int duration) {
        this.duration = duration;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public SleepHistoryData(Parcel p) {
        duration = p.readInt();
        values = p.createIntArray();
    }

    public static final Parcelable.Creator<SleepHistoryData> CREATOR =
            new Parcelable.Creator<SleepHistoryData>() {
                @Override
                public SleepHistoryData createFromParcel(Parcel p) {
                    return new SleepHistoryData(p);
                }

                @Override
                public SleepHistoryData[] newArray(int size) {
                    return new SleepHistoryData[size];
                }
            };

    public int getDuration() {
        return duration;
    }

    public int[] getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The duration goes before the array to match the Parcel constructor. Either change alone
        // misreads both fields.
        out.writeInt(duration);
        out.writeIntArray(values);
    }
}

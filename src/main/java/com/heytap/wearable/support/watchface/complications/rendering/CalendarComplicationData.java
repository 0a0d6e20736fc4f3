/*
 * Moves one calendar entry across a Parcel as a string followed by two longs. CREATOR rebuilds it
 * through the Parcel constructor, which reads the values back in that same order.
 */
package com.heytap.wearable.support.watchface.complications.rendering;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One calendar entry of a calendar complication: its title and its time window in epoch
 * milliseconds.
 */
public class CalendarComplicationData implements Parcelable {

    public String title;

    public long startTime;

    public long endTime;

    public CalendarComplicationData(String title, long startTime, long endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public CalendarComplicationData(Parcel in) {
        // A null title survives the round trip, since Parcel writes and reads null strings.
        title = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    public static final Parcelable.Creator<CalendarComplicationData> CREATOR =
            new Parcelable.Creator<CalendarComplicationData>() {
                @Override
                public CalendarComplicationData createFromParcel(Parcel in) {
                    return new CalendarComplicationData(in);
                }

                @Override
                public CalendarComplicationData[] newArray(int size) {
                    return new CalendarComplicationData[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here (title, start, end) must match the reads in the Parcel constructor;
        // swapping the two longs would silently swap the ends of the window.
        out.writeString(title);
        out.writeLong(startTime);
        out.writeLong(endTime);
    }
}

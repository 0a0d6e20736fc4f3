/*
 * Carries one time line entry through a Parcel in a fixed field order: two ComplicationText
 * fields, an all-day flag, and a start and end time.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.support.watchface.complications.ComplicationText;

/**
 * One schedule entry on the time line; allDay is 1 for an all-day entry, and the times are epoch
 * milliseconds.
 */
public class TimeLineData implements Parcelable {

    public ComplicationText title;

    public ComplicationText text;

    public int allDay;

    public long startTime;

    public long endTime;

    public TimeLineData(ComplicationText title, ComplicationText text, int allDay, long startTime,
            long endTime) {
        this.title = title;
        this.text = text;
        this.allDay = allDay;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TimeLineData(Parcel p) {
        // Needs a class loader that knows ComplicationText. A null title or text written by
        // writeParcelable reads back as null.
        title = p.readParcelable(ComplicationText.class.getClassLoader());
        text = p.readParcelable(ComplicationText.class.getClassLoader());
        // The three numbers follow the two texts, so a new field has to take the same position
        // here and in writeToParcel.
        allDay = p.readInt();
        startTime = p.readLong();
        endTime = p.readLong();
    }

    public static final Parcelable.Creator<TimeLineData> CREATOR =
            new Parcelable.Creator<TimeLineData>() {
                @Override
                public TimeLineData createFromParcel(Parcel p) {
                    return new TimeLineData(p);
                }

                @Override
                public TimeLineData[] newArray(int size) {
                    return new TimeLineData[size];
                }
            };

    public ComplicationText getTitle() {
        return title;
    }

    public ComplicationText getText() {
        return text;
    }

    public int getAllDay() {
        return allDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Flags are passed on to the nested ComplicationText writes.
        out.writeParcelable(title, flags);
        out.writeParcelable(text, flags);
        out.writeInt(allDay);
        out.writeLong(startTime);
        out.writeLong(endTime);
    }
}

/*
 * Parcelable holder for a countdown's total and current duration, an int state and a name, with
 * public fields plus getters and setters. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them: two longs, an int, then a string. Adding or reordering a field
 * means changing both places together, or later values land in the wrong fields when unpacked.
 * Units for the durations and meanings for state are not defined here.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

public class CountdownData implements Parcelable {

    public long totalDuration;

    public long currentDuration;

    public int state;

    public String countDownName;

    public CountdownData() {
    }

    /**
     * The read order must match writeToParcel: totalDuration, currentDuration, state,
     * countDownName.
     */
    public CountdownData(Parcel p) {
        totalDuration = p.readLong();
        currentDuration = p.readLong();
        state = p.readInt();
        countDownName = p.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CountdownData> CREATOR =
            new Parcelable.Creator<CountdownData>() {
                @Override
                public CountdownData createFromParcel(Parcel p) {
                    return new CountdownData(p);
                }

                @Override
                public CountdownData[] newArray(int size) {
                    return new CountdownData[size];
                }
            };

    public String getCountDownName() {
        return countDownName;
    }

    public long getCurrentDuration() {
        return currentDuration;
    }

    public int getState() {
        return state;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setCountDownName(String countDownName) {
        this.countDownName = countDownName;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(totalDuration);
        out.writeLong(currentDuration);
        out.writeInt(state);
        // writeString accepts a null name, and readString gives null back.
        out.writeString(countDownName);
    }

    @Override
    public String toString() {
        return "CountdownData{" +
                "totalDuration=" + totalDuration +
                ", currentDuration=" + currentDuration +
                ", state=" + state +
                ", countDownName='" + countDownName + '\'' +
                '}';
    }
}

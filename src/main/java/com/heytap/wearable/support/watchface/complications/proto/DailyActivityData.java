/*
 * Carries two parallel int arrays, current and target per ring, through a Parcel.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Daily activity rings: current and target value per ring, in the same order.
 */
public class DailyActivityData implements Parcelable {

    public int[] currentValues;

    public int[] targetValues;

    /**
     * Keeps the caller's arrays themselves, not copies.
     */
    public DailyActivityData(int[] currentValues, int[] targetValues) {
        this.currentValues = currentValues;
        this.targetValues = targetValues;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public DailyActivityData(Parcel p) {
        // Current values are read before targets, matching writeToParcel. Changing the order on
        // only one side would swap the two arrays.
        currentValues = p.createIntArray();
        targetValues = p.createIntArray();
    }

    public static final Parcelable.Creator<DailyActivityData> CREATOR =
            new Parcelable.Creator<DailyActivityData>() {
                @Override
                public DailyActivityData createFromParcel(Parcel p) {
                    return new DailyActivityData(p);
                }

                @Override
                public DailyActivityData[] newArray(int size) {
                    return new DailyActivityData[size];
                }
            };

    public int[] getCurrentValues() {
        return currentValues;
    }

    public int[] getTargetValues() {
        return targetValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeIntArray(currentValues);
        // Each array is written with its own length, so the reader takes both sizes from the
        // Parcel. Equal lengths are not checked.
        out.writeIntArray(targetValues);
    }
}

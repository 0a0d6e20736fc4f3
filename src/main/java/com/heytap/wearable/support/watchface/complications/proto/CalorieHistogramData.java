/*
 * Carries one int array of calorie bar values through a Parcel.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Calories burned, one value per histogram bar.
 */
public class CalorieHistogramData implements Parcelable {

    public int[] values;

    /**
     * Stores the caller's array itself, so later changes to it show through getValues.
     */
    public CalorieHistogramData(int[] values) {
        this.values = values;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public CalorieHistogramData(Parcel p) {
        // A null array written by writeIntArray reads back as null, so values may be null after
        // unparcelling.
        values = p.createIntArray();
    }

    public static final Parcelable.Creator<CalorieHistogramData> CREATOR =
            new Parcelable.Creator<CalorieHistogramData>() {
                @Override
                public CalorieHistogramData createFromParcel(Parcel p) {
                    return new CalorieHistogramData(p);
                }

                @Override
                public CalorieHistogramData[] newArray(int size) {
                    return new CalorieHistogramData[size];
                }
            };

    public int[] getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeIntArray(values);
    }
}

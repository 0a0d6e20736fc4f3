/*
 * Carries one int array of step bar values through a Parcel.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Steps, one value per histogram bar.
 */
public class StepHistogramData implements Parcelable {

    public int[] values;

    /**
     * Stores the caller's array itself, so later changes to it show through getValues.
     */
    public StepHistogramData(int[] values) {
        this.values = values;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public StepHistogramData(Parcel p) {
        // A null array written by writeIntArray reads back as null here.
        values = p.createIntArray();
    }

    public static final Parcelable.Creator<StepHistogramData> CREATOR =
            new Parcelable.Creator<StepHistogramData>() {
                @Override
                public StepHistogramData createFromParcel(Parcel p) {
                    return new StepHistogramData(p);
                }

                @Override
                public StepHistogramData[] newArray(int size) {
                    return new StepHistogramData[size];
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

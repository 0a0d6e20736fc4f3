/*
 * Carries the latest stress reading and an int array of bar values through a Parcel.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stress readings: one value per histogram bar, and the latest reading (negative means none).
 */
public class PressureHistogramData implements Parcelable {

    public int latestPressure;

    public int[] values;

    public PressureHistogramData(int latestPressure, int[] values) {
        this.latestPressure = latestPressure;
        this.values = values;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public PressureHistogramData(Parcel p) {
        // The int comes before the array, as writeToParcel writes it. Reading the array first
        // would take the reading as the array's length.
        latestPressure = p.readInt();
        values = p.createIntArray();
    }

    public static final Parcelable.Creator<PressureHistogramData> CREATOR =
            new Parcelable.Creator<PressureHistogramData>() {
                @Override
                public PressureHistogramData createFromParcel(Parcel p) {
                    return new PressureHistogramData(p);
                }

                @Override
                public PressureHistogramData[] newArray(int size) {
                    return new PressureHistogramData[size];
                }
            };

    public int getLatestPressure() {
        return latestPressure;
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
        out.writeInt(latestPressure);
        // A null values array round-trips as null, while latestPressure is still written ahead of
        // it.
        out.writeIntArray(values);
    }
}

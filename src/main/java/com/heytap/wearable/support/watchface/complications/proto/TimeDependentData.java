package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One measured value, such as a heart rate or blood oxygen reading.
 */
public class TimeDependentData implements Parcelable {

    public float value;

    /**
     * The same measure over time, oldest first, for the chart and histogram cards.
     */
    public int[] values;

    /**
     * Leaves values null. It is written and read back as null, so readers of values must check for
     * null.
     */
    public TimeDependentData(float value) {
        this.value = value;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TimeDependentData(Parcel p) {
        value = p.readFloat();
        values = p.createIntArray();
    }

    public static final Parcelable.Creator<TimeDependentData> CREATOR =
            new Parcelable.Creator<TimeDependentData>() {
                @Override
                public TimeDependentData createFromParcel(Parcel p) {
                    return new TimeDependentData(p);
                }

                @Override
                public TimeDependentData[] newArray(int size) {
                    return new TimeDependentData[size];
                }
            };

    public float getValue() {
        return value;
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
        // The float goes before the array to match the Parcel constructor.
        out.writeFloat(value);
        out.writeIntArray(values);
    }
}

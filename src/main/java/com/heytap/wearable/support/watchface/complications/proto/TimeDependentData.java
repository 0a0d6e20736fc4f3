package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One measured value, such as a heart rate or blood oxygen reading.
 */
public class TimeDependentData implements Parcelable {

    public float value;

    public TimeDependentData(float value) {
        this.value = value;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TimeDependentData(Parcel p) {
        value = p.readFloat();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(value);
    }
}

/*
 * Turns a Parcel back into a SleepData through that class's Parcel constructor, and makes
 * SleepData arrays of a requested size.
 */
package app.health.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.healthsdk.bean.SleepData;

public final class SleepDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SleepData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new SleepData[size];
    }
}

/*
 * Turns a Parcel back into a HealthData through that class's Parcel constructor, and makes
 * HealthData arrays of a requested size.
 */
package app.health.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.healthsdk.bean.HealthData;

public final class HealthDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new HealthData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new HealthData[size];
    }
}

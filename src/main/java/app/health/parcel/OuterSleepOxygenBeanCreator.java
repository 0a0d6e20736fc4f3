/*
 * Rebuilds an OuterSleepOxygenBean from a Parcel through its Parcel constructor, and allocates
 * OuterSleepOxygenBean arrays with null slots of a requested size.
 */
package app.health.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.healthsdk.bean.OuterSleepOxygenBean;

public final class OuterSleepOxygenBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new OuterSleepOxygenBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new OuterSleepOxygenBean[size];
    }
}

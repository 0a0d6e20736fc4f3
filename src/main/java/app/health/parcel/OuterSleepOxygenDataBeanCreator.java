/*
 * Rebuilds an OuterSleepOxygenDataBean from a Parcel through its Parcel constructor, and allocates
 * OuterSleepOxygenDataBean arrays of the requested size, every slot null.
 */
package app.health.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.healthsdk.bean.OuterSleepOxygenDataBean;

public final class OuterSleepOxygenDataBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new OuterSleepOxygenDataBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new OuterSleepOxygenDataBean[size];
    }
}

/*
 * Holds a place name at three levels, a latitude and longitude and a last-update time, and carries
 * them across a Parcel in one fixed order that writeToParcel and the Parcel constructor share.
 */
package com.heytap.wearable.support.watchface.runtime.protocol.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The location that the launcher sends with ON_LOCATION_DATA_UPDATE; its fields are those that
 * Constants.Location names.
 */
public class LocationConfig implements Parcelable {
    public String mCity;
    public String mProvince;
    public String mDistrict;
    public double mLatitude;
    public double mLongitude;
    public long mLastUpdateTime;

    public LocationConfig(String city, String province, String district, double latitude,
                          double longitude, long lastUpdateTime) {
        mCity = city;
        mProvince = province;
        mDistrict = district;
        mLatitude = latitude;
        mLongitude = longitude;
        mLastUpdateTime = lastUpdateTime;
    }

    public LocationConfig(Parcel in) {
        // Java evaluates arguments left to right, so the three strings, two doubles and the long
        // are read in the order writeToParcel wrote them; reordering these reads or the
        // constructor's parameters would mix the fields up.
        this(in.readString(), in.readString(), in.readString(), in.readDouble(), in.readDouble(),
                in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCity);
        dest.writeString(mProvince);
        dest.writeString(mDistrict);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        // Written last, so it is also the last value the Parcel constructor reads.
        dest.writeLong(mLastUpdateTime);
    }

    public static final Creator<LocationConfig> CREATOR = new Creator<LocationConfig>() {
        @Override
        public LocationConfig createFromParcel(Parcel source) {
            return new LocationConfig(source);
        }

        @Override
        public LocationConfig[] newArray(int size) {
            return new LocationConfig[size];
        }
    };
}

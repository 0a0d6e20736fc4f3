/*
 * Carries a single integer PM2.5 reading across a Parcel: writeToParcel writes it as one int, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads that int back.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Air quality; pm25 is the PM2.5 reading.
 */
public class WeatherAirQuality implements Parcelable {

    public int pm25;

    public WeatherAirQuality(int pm25) {
        this.pm25 = pm25;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public WeatherAirQuality(Parcel p) {
        pm25 = p.readInt();
    }

    public static final Parcelable.Creator<WeatherAirQuality> CREATOR =
            new Parcelable.Creator<WeatherAirQuality>() {
                @Override
                public WeatherAirQuality createFromParcel(Parcel p) {
                    return new WeatherAirQuality(p);
                }

                @Override
                public WeatherAirQuality[] newArray(int size) {
                    return new WeatherAirQuality[size];
                }
            };

    public int getPm25() {
        return pm25;
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor, or
        // every later read shifts.
        out.writeInt(pm25);
    }
}

package com.heytap.wearable.support.watchface.complications.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Current weather as shown by the dial; the temperature is display text, e.g. "23℃".
 */
public class Weather implements Parcelable {

    public String temperature;

    /**
     * Stored as given, with any unit already in the text. A null temperature round-trips as null.
     */
    public Weather(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public Weather(Parcel p) {
        temperature = p.readString();
    }

    public static final Parcelable.Creator<Weather> CREATOR =
            new Parcelable.Creator<Weather>() {
                @Override
                public Weather createFromParcel(Parcel p) {
                    return new Weather(p);
                }

                @Override
                public Weather[] newArray(int size) {
                    return new Weather[size];
                }
            };

    public String getTemperature() {
        return temperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay the only field written, matching the Parcel constructor.
        out.writeString(temperature);
    }
}

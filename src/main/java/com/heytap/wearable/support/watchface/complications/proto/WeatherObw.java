/*
 * Parcelable snapshot of weather readings: body and air temperature as strings, humidity,
 * pressure, UV index, visibility, an Icon, wind degree, power and speed, rain probability, city
 * name and a state int. The Parcel constructor and writeToParcel handle the same thirteen values
 * in the same order. Any new field must go into both at the same position, or every later value
 * shifts to the wrong field. Getters, setters and public fields give plain access, and toString
 * lists every field for logging. Units and value ranges are not checked or converted anywhere in
 * the class.
 */
package com.heytap.wearable.support.watchface.complications.proto;

import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

public class WeatherObw implements Parcelable {

    /**
     * Kept as text, so any unit or formatting is carried through unparsed.
     */
    public String mBodyTemp;

    public int mHumidity;

    public int mPressure;

    public String mTemp;

    public int mUvIndex;

    public int mVisibility;

    public Icon mWeatherIcon;

    public int mWindDegree;

    public int mWindPower;

    public int mWindSpeed;

    public int mRainProbability;

    public String mCityName;

    /**
     * The state int has no defined values in this class and defaults to 0.
     */
    public int mState;

    /**
     * The no-arg constructor leaves ints at 0 and references at null, and writeToParcel can write
     * all of these.
     */
    public WeatherObw(){}

    /**
     * The reads must mirror writeToParcel: string, two ints, string, two ints, parcelable, four
     * ints, string, int.
     */
    public WeatherObw(Parcel p) {
        mBodyTemp = p.readString();
        mHumidity = p.readInt();
        mPressure = p.readInt();
        mTemp = p.readString();
        mUvIndex = p.readInt();
        mVisibility = p.readInt();
        // readParcelable reads the stored class name first and uses Icon's class loader to find
        // its CREATOR; a null icon written by writeParcelable comes back as null.
        mWeatherIcon = p.readParcelable(Icon.class.getClassLoader());
        mWindDegree = p.readInt();
        mWindPower = p.readInt();
        mWindSpeed = p.readInt();
        mRainProbability = p.readInt();
        mCityName = p.readString();
        mState = p.readInt();
    }

    public static final Parcelable.Creator<WeatherObw> CREATOR =
            new Parcelable.Creator<WeatherObw>() {
                @Override
                public WeatherObw createFromParcel(Parcel p) {
                    return new WeatherObw(p);
                }

                @Override
                public WeatherObw[] newArray(int size) {
                    return new WeatherObw[size];
                }
            };

    /**
     * Returns the same static CREATOR instance as the field.
     */
    public static Parcelable.Creator<WeatherObw> getCREATOR() {
        return CREATOR;
    }

    public String getBodyTemp() {
        return mBodyTemp;
    }

    public String getCityName() {
        return mCityName;
    }

    public int getHumidity() {
        return mHumidity;
    }

    public int getPressure() {
        return mPressure;
    }

    public int getRainProbability() {
        return mRainProbability;
    }

    public int getState() {
        return mState;
    }

    public String getTemp() {
        return mTemp;
    }

    public int getUvIndex() {
        return mUvIndex;
    }

    public int getVisibility() {
        return mVisibility;
    }

    public Icon getWeatherIcon() {
        return mWeatherIcon;
    }

    public int getWindDegree() {
        return mWindDegree;
    }

    public int getWindPower() {
        return mWindPower;
    }

    public int getWindSpeed() {
        return mWindSpeed;
    }

    public void setBodyTemp(String bodyTemp) {
        mBodyTemp = bodyTemp;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void setHumidity(int humidity) {
        mHumidity = humidity;
    }

    public void setPressure(int pressure) {
        mPressure = pressure;
    }

    public void setRainProbability(int rainProbability) {
        mRainProbability = rainProbability;
    }

    public void setState(int state) {
        mState = state;
    }

    public void setTemp(String temp) {
        mTemp = temp;
    }

    public void setUvIndex(int uvIndex) {
        mUvIndex = uvIndex;
    }

    public void setVisibility(int visibility) {
        mVisibility = visibility;
    }

    public void setWeatherIcon(Icon weatherIcon) {
        mWeatherIcon = weatherIcon;
    }

    public void setWindDegree(int windDegree) {
        mWindDegree = windDegree;
    }

    public void setWindPower(int windPower) {
        mWindPower = windPower;
    }

    public void setWindSpeed(int windSpeed) {
        mWindSpeed = windSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mBodyTemp);
        out.writeInt(mHumidity);
        out.writeInt(mPressure);
        out.writeString(mTemp);
        out.writeInt(mUvIndex);
        out.writeInt(mVisibility);
        // The caller's flags are passed on so the Icon is written under the same write flags as
        // this object.
        out.writeParcelable(mWeatherIcon, flags);
        out.writeInt(mWindDegree);
        out.writeInt(mWindPower);
        out.writeInt(mWindSpeed);
        out.writeInt(mRainProbability);
        out.writeString(mCityName);
        out.writeInt(mState);
    }

    @Override
    public String toString() {
        // The icon appears through its own toString, and the city name is not quoted, unlike the
        // two temperature strings.
        return "WeatherObw{" +
                "mBodyTemp='" + mBodyTemp + '\'' +
                ", mHumidity=" + mHumidity +
                ", mPressure=" + mPressure +
                ", mTemp='" + mTemp + '\'' +
                ", mUvIndex=" + mUvIndex +
                ", mVisibility=" + mVisibility +
                ", mWeatherIcon=" + mWeatherIcon +
                ", mWindDegree=" + mWindDegree +
                ", mWindPower=" + mWindPower +
                ", mWindSpeed=" + mWindSpeed +
                ", mRainProbability=" + mRainProbability +
                ", mCityName=" + mCityName +
                ", mState=" + mState +
                '}';
    }
}

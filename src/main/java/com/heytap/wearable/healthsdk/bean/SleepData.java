/*
 * Pairs an int start time with a raw byte array of sleep data and makes it Parcelable. It writes
 * the int first and the array second, and reads them back in that order. toString gives a readable
 * dump.
 */
package com.heytap.wearable.healthsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.health.parcel.SleepDataCreator;

import java.util.Arrays;

public class SleepData implements Parcelable {
    public static final Creator<SleepData> CREATOR = new SleepDataCreator();
    public byte[] sleepData;
    public int startTime;

    /**
     * Leaves startTime at 0 and sleepData null until the setters run.
     */
    public SleepData() {
    }

    public SleepData(int startTime, byte[] sleepData) {
        this.startTime = startTime;
        this.sleepData = sleepData;
    }

    public SleepData(Parcel parcel) {
        this.startTime = parcel.readInt();
        this.sleepData = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getSleepData() {
        return this.sleepData;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setSleepData(byte[] sleepData) {
        this.sleepData = sleepData;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SleepData{startTime=");
        builder.append(this.startTime);
        builder.append(", sleepData=");
        // Arrays.toString prints null for a null array. For startTime 5 and bytes {1, 2}, the
        // result is SleepData{startTime=5, sleepData=[1, 2]}.
        builder.append(Arrays.toString(this.sleepData));
        builder.append('}');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.startTime);
        parcel.writeByteArray(this.sleepData);
    }
}

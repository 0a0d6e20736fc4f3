/*
 * Carries one timestamped sleep oxygen record, a minimum value plus two byte arrays, and makes it
 * Parcelable so it can travel as an element of OuterSleepOxygenBean's list. The parcel layout is
 * long, int, byte array, byte array. The Parcel constructor must read exactly that sequence, or
 * every later value is misread, including later list elements.
 */
package com.heytap.wearable.healthsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.health.parcel.OuterSleepOxygenDataBeanCreator;

public class OuterSleepOxygenDataBean implements Parcelable {
    public static final Creator<OuterSleepOxygenDataBean> CREATOR = new OuterSleepOxygenDataBeanCreator();
    public int minSpo2;
    public byte[] reliability;
    public byte[] spo2;
    public long timeStamp;

    public OuterSleepOxygenDataBean(long timeStamp, int minSpo2, byte[] spo2, byte[] reliability) {
        this.timeStamp = timeStamp;
        this.minSpo2 = minSpo2;
        this.spo2 = spo2;
        this.reliability = reliability;
    }

    public OuterSleepOxygenDataBean(Parcel parcel) {
        this.timeStamp = parcel.readLong();
        this.minSpo2 = parcel.readInt();
        this.spo2 = parcel.createByteArray();
        // createByteArray returns null when the writer passed a null array, so either array may be
        // null after unparceling.
        this.reliability = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMinSpo2() {
        return this.minSpo2;
    }

    /**
     * Array getters and setters share the reference, so a caller's edits change this bean.
     */
    public byte[] getReliability() {
        return this.reliability;
    }

    public byte[] getSpo2() {
        return this.spo2;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setMinSpo2(int minSpo2) {
        this.minSpo2 = minSpo2;
    }

    public void setReliability(byte[] reliability) {
        this.reliability = reliability;
    }

    public void setSpo2(byte[] spo2) {
        this.spo2 = spo2;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timeStamp);
        parcel.writeInt(this.minSpo2);
        parcel.writeByteArray(this.spo2);
        parcel.writeByteArray(this.reliability);
    }
}

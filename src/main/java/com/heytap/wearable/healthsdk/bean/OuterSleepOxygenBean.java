/*
 * Groups two int sleep oxygen settings with a list of per-sample data beans, and makes the whole
 * group Parcelable. writeToParcel writes the two ints and then the list as a typed list. The
 * Parcel constructor reads them back in that order and rebuilds each element through
 * OuterSleepOxygenDataBean.CREATOR, so each element's own parcel layout sits nested inside this
 * one.
 */
package com.heytap.wearable.healthsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.health.parcel.OuterSleepOxygenBeanCreator;

import java.util.List;

public class OuterSleepOxygenBean implements Parcelable {
    public static final Creator<OuterSleepOxygenBean> CREATOR = new OuterSleepOxygenBeanCreator();
    public List<OuterSleepOxygenDataBean> outerSleepOxygenDataBeanList;
    public int sleepOxygenSwitch;
    public int sleepOxygenType;

    public OuterSleepOxygenBean(int sleepOxygenSwitch, int sleepOxygenType,
            List<OuterSleepOxygenDataBean> outerSleepOxygenDataBeanList) {
        this.sleepOxygenSwitch = sleepOxygenSwitch;
        this.sleepOxygenType = sleepOxygenType;
        this.outerSleepOxygenDataBeanList = outerSleepOxygenDataBeanList;
    }

    public OuterSleepOxygenBean(Parcel parcel) {
        this.sleepOxygenSwitch = parcel.readInt();
        this.sleepOxygenType = parcel.readInt();
        // createTypedArrayList returns a new ArrayList, or null when the writer had a null list,
        // so a received bean may hold null here.
        this.outerSleepOxygenDataBeanList = parcel.createTypedArrayList(OuterSleepOxygenDataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<OuterSleepOxygenDataBean> getOuterSleepOxygenDataBeanList() {
        return this.outerSleepOxygenDataBeanList;
    }

    public int getSleepOxygenSwitch() {
        return this.sleepOxygenSwitch;
    }

    public int getSleepOxygenType() {
        return this.sleepOxygenType;
    }

    public void setOuterSleepOxygenDataBeanList(List<OuterSleepOxygenDataBean> outerSleepOxygenDataBeanList) {
        this.outerSleepOxygenDataBeanList = outerSleepOxygenDataBeanList;
    }

    public void setSleepOxygenSwitch(int sleepOxygenSwitch) {
        this.sleepOxygenSwitch = sleepOxygenSwitch;
    }

    public void setSleepOxygenType(int sleepOxygenType) {
        this.sleepOxygenType = sleepOxygenType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.sleepOxygenSwitch);
        parcel.writeInt(this.sleepOxygenType);
        parcel.writeTypedList(this.outerSleepOxygenDataBeanList);
    }
}

/*
 * Holds one set of activity figures (steps, calories, distance, sport type) as four ints, and lets
 * them pass between components as a Parcelable. writeToParcel flattens the fields in the order
 * steps, calories, distance, sportType, and the Parcel constructor reads them back in that same
 * order. Both must change together, because a Parcel carries no field names.
 */
package com.heytap.wearable.healthsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.health.parcel.HealthDataCreator;

public class HealthData implements Parcelable {
    public static final Creator<HealthData> CREATOR = new HealthDataCreator();
    public int calories;
    public int distance;
    public int sportType;
    public int steps;

    /**
     * The argument order is steps, calories, distance, sportType, which differs from the order the
     * fields are declared in. All four are plain ints with no range check.
     */
    public HealthData(int steps, int calories, int distance, int sportType) {
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
        this.sportType = sportType;
    }

    public HealthData(Parcel parcel) {
        this.steps = parcel.readInt();
        this.calories = parcel.readInt();
        this.distance = parcel.readInt();
        this.sportType = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCalories() {
        return this.calories;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getSportType() {
        return this.sportType;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.steps);
        parcel.writeInt(this.calories);
        parcel.writeInt(this.distance);
        parcel.writeInt(this.sportType);
    }
}

/*
 * Checks that the health beans survive a Parcel round trip. cross() writes each bean, rewinds and
 * rebuilds it through its CREATOR; the test then compares every getter, including byte arrays and
 * a nested list of oxygen data points.
 */
package com.heytap.wearable.healthsdk.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthBeansParcelTest {

    /**
     * The creator's type fixes the result type, so the caller gets the bean class back without a
     * cast.
     */
    private static <T> T cross(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data; without rewinding, the creator
            // would read from there and find nothing.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycled in finally so the parcel is released even when reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void beansRebuildThroughTheirCreators() {
        // Constructor values come back as steps, calories, distance and sport type, in that order.
        HealthData health = cross(new HealthData(9000, 310, 6200, 2), HealthData.CREATOR);
        assertEquals(9000, health.getSteps());
        assertEquals(310, health.getCalories());
        assertEquals(6200, health.getDistance());
        assertEquals(2, health.getSportType());

        SleepData sleep = cross(new SleepData(1700, new byte[]{1, 2}), SleepData.CREATOR);
        assertEquals(1700, sleep.getStartTime());
        assertArrayEquals(new byte[]{1, 2}, sleep.getSleepData());

        // A single nested point, so reading has to rebuild the list and each element's timestamp,
        // minimum and both byte arrays.
        OuterSleepOxygenBean oxygen = cross(new OuterSleepOxygenBean(1, 2, List.of(
                new OuterSleepOxygenDataBean(123L, 88, new byte[]{95}, new byte[]{1}))),
                OuterSleepOxygenBean.CREATOR);
        assertEquals(1, oxygen.getSleepOxygenSwitch());
        assertEquals(2, oxygen.getSleepOxygenType());
        OuterSleepOxygenDataBean point = oxygen.getOuterSleepOxygenDataBeanList().get(0);
        assertEquals(123L, point.getTimeStamp());
        assertEquals(88, point.getMinSpo2());
        assertArrayEquals(new byte[]{95}, point.getSpo2());
        assertArrayEquals(new byte[]{1}, point.getReliability());
    }
}

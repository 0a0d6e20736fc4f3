/*
 * Builds one ComplicationData that carries a title, a Bundle extra, daily activity arrays and
 * timeline parcel data. It then sends the data through a Parcel and checks that each part,
 * including the nested parcelable's concrete type and text, comes back.
 */
package com.heytap.wearable.support.watchface.complications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.support.watchface.complications.proto.TimeLineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplicationDataParcelTest {

    /**
     * The data is rewound before reading, as the creator starts at the current position; the
     * parcel is recycled even if reading throws.
     */
    private static <T extends Parcelable> T cross(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void dataCrossesAParcelIntact() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extra = new Bundle();
        extra.putInt(Constants.EXTRA_LATEST_HR, 72);
        // The first activity array holds the current values and the second the targets, as the two
        // array asserts below check.
        ComplicationData sent = new ComplicationData.Builder(12)
                .setTitle(new ComplicationText("Meeting"))
                .setExtra(extra)
                .setDailyActivityValues(new int[]{1, 2, 3, 4}, new int[]{5, 6, 7, 8})
                .setParcelData(new TimeLineData(new ComplicationText("Title"),
                        new ComplicationText("Room 4"), 1, 1000L, 2000L))
                .build();

        ComplicationData got = cross(sent, ComplicationData.CREATOR);

        assertEquals(12, got.getType());
        // Text is read with the application context and time 0.
        assertEquals("Meeting", got.getTitle().getText(context, 0L));
        assertEquals(72, got.getExtra().getInt(Constants.EXTRA_LATEST_HR));
        assertArrayEquals(new int[]{5, 6, 7, 8}, got.getDailyActivityTargetValues());
        assertArrayEquals(new int[]{1, 2, 3, 4}, got.getDailyActivityCurrentValues());
        // The parcel data must come back as a TimeLineData, and its second text argument is what
        // getText() returns.
        assertEquals("Room 4", ((TimeLineData) got.getParcelData()).getText().getText(context, 0L));
    }
}

package com.heytap.wearable.support.watchface.complications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.support.watchface.complications.proto.PressureHistogramData;
import com.heytap.wearable.support.watchface.complications.proto.TimeLineData;
import com.heytap.wearable.support.watchface.complications.rendering.CalendarComplicationData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplicationDataParcelTest {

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
    public void dataAndPayloadsCrossAParcelIntact() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extra = new Bundle();
        extra.putInt(Constants.EXTRA_LATEST_HR, 72);
        ComplicationData sent = new ComplicationData.Builder(12)
                .setTitle(new ComplicationText("Meeting"))
                .setValue(40f).setMaxValue(80f).setPercentage(0.5f)
                .setStartTime(1000L).setEndTime(2000L)
                .setJumpAction("com.example/.Detail")
                .setExtra(extra)
                .setDailyActivityValues(new int[]{1, 2, 3, 4}, new int[]{5, 6, 7, 8})
                .setCalendarData(new ArrayList<>(List.of(new CalendarComplicationData("a", 1, 2))))
                .setParcelData(new TimeLineData(new ComplicationText("Title"),
                        new ComplicationText("Room 4"), 1, 1000L, 2000L))
                .build();

        ComplicationData got = cross(sent, ComplicationData.CREATOR);

        assertEquals(12, got.getType());
        assertEquals("Meeting", got.getTitle().getText(context, 0L));
        assertEquals(0.5f, got.getPercentage(), 0f);
        assertEquals(80f, got.getMaxValue(), 0f);
        assertEquals("com.example/.Detail", got.getJumpAction());
        assertEquals(72, got.getExtra().getInt(Constants.EXTRA_LATEST_HR));
        assertArrayEquals(new int[]{5, 6, 7, 8}, got.getDailyActivityTargetValues());
        assertArrayEquals(new int[]{1, 2, 3, 4}, got.getDailyActivityCurrentValues());
        assertEquals("a", got.getCalendarData().get(0).title);
        TimeLineData timeLine = (TimeLineData) got.getParcelData();
        assertEquals("Room 4", timeLine.getText().getText(context, 0L));
        assertEquals(1, timeLine.getAllDay());
        assertEquals(2000L, timeLine.getEndTime());

        PressureHistogramData pressure =
                cross(new PressureHistogramData(-1, new int[]{3, 9}), PressureHistogramData.CREATOR);
        assertEquals(-1, pressure.getLatestPressure());
        assertArrayEquals(new int[]{3, 9}, pressure.getValues());
    }

    @Test
    public void activeOnlyInsideASetTimeWindow() {
        ComplicationData windowed = new ComplicationData.Builder(1)
                .setStartTime(1000L).setEndTime(2000L).build();
        assertTrue(windowed.isActive(1000L));
        assertTrue(windowed.isActive(2000L));
        assertFalse(windowed.isActive(999L));
        assertFalse(windowed.isActive(2001L));
        assertTrue(new ComplicationData.Builder(1).build().isActive(5L));
    }
}

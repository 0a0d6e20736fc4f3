/*
 * Checks how WFDataManager turns the clock and complication updates into field values looked up by
 * key, using the real watch-face service and engine under Robolectric. Setup pins the time zone
 * and clock, builds the face's layout, and drives it through three lifecycle states with
 * LauncherStandIn. Each test then reads values from the engine's data manager. Complication data
 * goes in through the launcher's binder commands, and the handler thread and main loopers are
 * drained after each command so the manager has taken it in before any assertion.
 */
package com.heytap.wearable.support.watchface.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;

import app.watchface.engine.EngineRegistry;
import app.watchface.engine.WatchFaceLayout;

import com.heytap.wearable.launcher.LauncherStandIn;
import com.heytap.wearable.support.watchface.runtime.Constants.Command;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.proto.DailyActivityData;
import com.heytap.wearable.support.watchface.complications.proto.TimeDependentData;
import com.heytap.wearable.support.watchface.complications.proto.Weather;
import com.heytap.wearable.support.watchface.complications.proto.WeatherAirQuality;
import com.heytap.wearable.support.watchface.complications.rendering.CalendarComplicationData;
import com.heytap.wearable.watchface.chaosdial.WatchFaceServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Field values by key from the WFDataManager that the face's engine creates, with complication
 * updates sent by the launcher. The data package is instrumented so its wall clock is
 * Robolectric's, set to Tuesday 2024-02-20 15:07:42 UTC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.watchface.engine", "com.heytap.wearable.support.watchface.data"})
public class WFDataManagerTest {
    // Receives the face's commands, such as default-provider requests, and sends the launcher's
    // commands to it under the layout's component key.
    private final LauncherStandIn launcher = new LauncherStandIn();
    private Context context;
    private WatchFaceLayout layout;
    private WFDataManager manager;
    // Captured when the test object is constructed, before setUp changes the default, so
    // restoreZone can put the JVM back as it was for later tests.
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void setUp() throws RemoteException {
        // UTC makes the hour, minute and date fields match the fixed clock in every environment;
        // without it HOUR and DATE_1 would depend on the host's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        SystemClock.setCurrentTimeMillis(1708441662000L);
        WatchFaceServiceImpl service = Robolectric.buildService(WatchFaceServiceImpl.class).create().get();
        context = service;
        // Asks the engine registry for the face's view by the service's package name and casts the
        // result to the layout type.
        layout = (WatchFaceLayout) EngineRegistry.InstanceHolder.instance.getWatchFaceView(service.getPackageName(), null, 0);
        layout.setTag(launcher);
        // Lifecycle states 1, 2 and 3 are sent in that order, and the loopers are drained after
        // each, so each state is fully handled before the next one arrives.
        for (int state = 1; state <= 3; state++) {
            launcher.sendLifecycle(layout.getWatchFaceKey(), state, 0);
            idle();
        }
        // Read only after the three lifecycle states have been delivered and handled.
        manager = layout.mEngine.dataManager;
    }

    // The bridge's handler thread is drained before the main looper, so anything it queues on the
    // main looper in the same round still runs before control returns.
    private void idle() {
        shadowOf(layout.mLBHandlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Sends one complication update under the layout's key and waits for both loopers, so the next
    // read sees the new value.
    private void update(int id, ComplicationData data) throws RemoteException {
        launcher.sendComplicationData(layout.getWatchFaceKey(), id, data);
        idle();
    }

    // A null text leaves the builder's text null instead of wrapping it in a ComplicationText.
    private static ComplicationData data(int type, Parcelable parcel, String text) {
        return new ComplicationData.Builder(type).setParcelData(parcel)
                .setText(text == null ? null : new ComplicationText(text)).build();
    }

    @Test
    public void timeFieldsByKey() {
        // 24-hour or 12-hour, 15:07 shows 15 or 03
        String hour = manager.getString(context, "HOUR");
        assertTrue(hour, hour.equals("15") || hour.equals("03"));
        assertEquals("07", manager.getString(context, "MINUTE"));
        // DATE_1 is month and day, each two digits with a slash.
        assertEquals("02/20", manager.getString(context, "DATE_1"));
        // Tuesday gives 2, so the index counts Sunday as 0.
        assertEquals(2, manager.getInt(context, "WEEK_INDEX", 0));
        // hand angles take start and length: 3:07:42 on a 360 dial from 10
        assertEquals(10f + 90f + 3.5f, manager.getFloat(context, "HOUR_ANGLE", 10f, 360f), 0.01f);
        // Seconds are 42 and each second is 6 degrees on a 360 dial, so 42 × 6 = 252.
        assertEquals(252f, manager.getFloat(context, "SECOND_ANGLE", 0f, 360f), 0.01f);
        // 2024-02-20 is the 11th day of the first lunar month
        assertEquals(11, manager.getInt(context, "LUNAR_INDEX", 0));
        // The moon angle is (lunar day − 1) × 360 / 30, so day 11 gives 10 × 12 = 120.
        assertEquals(120f, manager.getFloat(context, "LUNAR_ANGLE", 0f, 360f), 0.01f);
    }

    @Test
    public void registeredWidgetGetsIdApAndItsUpdates() throws RemoteException {
        // Registration order sets the complication ids: BAT gets 1000 and STEP_CUR gets 1005. The
        // updates below rely on that mapping.
        manager.registerWFWidgetData(context, "BAT");
        manager.registerWFWidgetData(context, "BPM");
        manager.registerWFWidgetData(context, "TEMP");
        manager.registerWFWidgetData(context, "PM25");
        manager.registerWFWidgetData(context, "CALENDARLIST");
        manager.registerWFWidgetData(context, "STEP_CUR");
        // a key of time data is no widget
        manager.registerWFWidgetData(context, "HOUR");
        // Six APs, not seven, because the time key is skipped.
        List<ComplicationAP> aps = manager.getComplicationAPList();
        assertEquals(6, aps.size());
        // The first registered widget (BAT) gets id 1000, and its default system provider is 107.
        assertEquals(1000, aps.get(0).getComplicationId());
        assertEquals(107, aps.get(0).getProviderId());
        assertEquals(1004, aps.get(4).getComplicationId());
        // Sends a default-provider command to the launcher for the registered APs. The loop below
        // keeps the provider from the command for id 1000.
        manager.registerComplicationAPs();
        int provider = 0;
        for (LauncherStandIn.Received received : launcher.received) {
            if (received.action.equals(Command.SET_DEFAULT_SYSTEM_PROVIDER)
                    && received.extras.getInt("extra_watch_face_complication_id") == 1000) {
                provider = received.extras.getInt("extra_complication_system_provider_id");
            }
        }
        assertEquals(107, provider);

        // Before any data arrives, the heart rate reads as "--".
        assertEquals("--", manager.getString(context, "BPM"));
        update(1000, data(3, new ComplicationText("55"), null));
        // A float of 72 comes back as "72", with no decimal part.
        update(1001, data(3, new TimeDependentData(72f), null));
        update(1002, data(3, new Weather("23℃"), "Cloudy"));
        update(1003, data(3, new WeatherAirQuality(40), null));
        ArrayList<CalendarComplicationData> events = new ArrayList<>();
        // A single event from the fixed clock time to 30 minutes (1800000 ms) later.
        events.add(new CalendarComplicationData("Standup", 1708441662000L, 1708443462000L));
        update(1004, new ComplicationData.Builder(3).setCalendarData(events).build());
        // calories, steps, activity times, exercise
        update(1005, data(3, new DailyActivityData(new int[]{150, 9000, 6, 0}, new int[]{300, 8000, 12, 30}), null));
        // The BAT value is the complication's plain text.
        assertEquals("55", manager.getString(context, "BAT"));
        // 55% on six pictures: 20% a step, rounded up
        assertEquals(3, manager.getInt(context, "BAT_INDEX", 6));
        assertEquals("72", manager.getString(context, "BPM"));
        // The temperature unit is dropped, so "23℃" reads as "23". The text of the same update,
        // "Cloudy", is what WEATHER returns, although WEATHER was never registered.
        assertEquals("23", manager.getString(context, "TEMP"));
        assertEquals("Cloudy", manager.getString(context, "WEATHER"));
        assertEquals("40", manager.getString(context, "PM25"));
        assertEquals(1, manager.getList(context, "CALENDARLIST").size());
        // STEP_CUR comes from the second entry of the first array and STEP_TARGET from the second
        // entry of the second array: 9000 walked against a target of 8000.
        assertEquals("9000", manager.getString(context, "STEP_CUR"));
        assertEquals("8000", manager.getString(context, "STEP_TARGET"));
        // past the target the ring is full; half the calories is the middle of five pictures
        assertEquals(370f, manager.getFloat(context, "STEP_ANGLE", 10f, 360f), 0.01f);
        // 150 of 300 calories is one half, which maps to index 2 among five pictures (0 to 4).
        assertEquals(2, manager.getInt(context, "KCAL_INDEX", 5));
        // 0 exercise against a target of 30 gives the first picture.
        assertEquals(0, manager.getInt(context, "WORKOUT_INDEX", 5));
        // an id nobody registered changes nothing; an empty type is ignored
        update(1010, data(3, new TimeDependentData(99f), null));
        // This update reuses the BPM id with type 0, and the value below shows it left BPM
        // unchanged.
        update(1001, data(0, new TimeDependentData(99f), null));
        assertEquals("72", manager.getString(context, "BPM"));
    }

    @Test
    public void previewFormsAndScreenshotMode() {
        // Preview getters return fixed sample values, independent of the clock that setUp set.
        assertEquals("09", manager.getStringPreview(context, "HOUR"));
        assertEquals(300f, manager.getFloatPreview(context, "HOUR_ANGLE", 0f, 360f), 0f);
        // 2020-03-06, the preview date, is the 13th lunar day
        assertEquals(13, manager.getIntPreview(context, "LUNAR_INDEX", 0));
        assertEquals("89", manager.getStringPreview(context, "BPM"));
        // Outside screenshot mode, getString still gives live values, so BPM stays "--" with no
        // data.
        assertEquals("--", manager.getString(context, "BPM"));
        // With screenshot mode on, the plain getters return the preview values, including the
        // preview date, in place of the live ones.
        manager.onScreenshotModeChange(true);
        assertEquals("89", manager.getString(context, "BPM"));
        assertEquals("03/06", manager.getString(context, "DATE_1"));
        manager.onScreenshotModeChange(false);
        // Turning the mode off brings back the clock's real date.
        assertEquals("02/20", manager.getString(context, "DATE_1"));
    }

    @Test
    public void mismatchedCallsGiveFailureValues() {
        // A key that holds a string, read as an int, gives 0.
        assertEquals(0, manager.getInt(context, "HOUR"));
        // An angle key read as a string with angle arguments gives an empty string instead of a
        // formatted number.
        assertEquals("", manager.getString(context, "HOUR_ANGLE", 0f, 360f));
        assertEquals("", manager.getString(context, "NO_SUCH_KEY"));
        // wrong argument count and type
        assertEquals(0f, manager.getFloat(context, "HOUR_ANGLE", 0f), 0f);
        assertEquals(0, manager.getInt(context, "WEEK_INDEX", "0"));
        // The same key read with the right argument type still works after the failed calls.
        assertEquals(2, manager.getInt(context, "WEEK_INDEX", 0));
    }
}

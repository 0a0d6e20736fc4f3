package app.watchface.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;

import app.host.LauncherContextHolder;
import app.watchface.complication.OrangeSodaWatchFaceEngine;
import watchface.animation.TimedAnimator;

import base.common.util.ClockUtils;

import com.heytap.wearable.launcher.LauncherStandIn;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.proto.DailyActivityData;
import com.heytap.wearable.support.watchface.complications.proto.Weather;
import com.heytap.wearable.support.watchface.complications.rendering.renders.SingleTextComplicationRender;
import com.heytap.wearable.support.watchface.data.WFTimeData;
import com.heytap.wearable.support.watchface.data.widget.WFBatteryData;
import com.heytap.wearable.support.watchface.data.time.WFSolarTimeData;
import com.heytap.wearable.watchface.chaosdial.WatchFaceServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.IntPredicate;

/**
 * The face's jobs as the launcher drives them through its binder: complication data, AOD,
 * broadcast events, visibility and lock screen, redraw and content update, screenshot mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w402dp-h476dp-mdpi", instrumentedPackages = "app.watchface.engine")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceEventsTest {
    /**
     * Records what the face sends back and delivers lifecycle steps, events and complication data
     * to it by key.
     */
    private final LauncherStandIn launcher = new LauncherStandIn();
    private WatchFaceLayout layout;
    private OrangeSodaWatchFaceEngine engine;
    /**
     * The face's key from getWatchFaceKey; every launcher call below addresses the face by it.
     */
    private String key;

    @Before
    public void setUp() {
        // The holder is static and process-wide; clearing it before and after each test keeps the
        // launcher context that one test sets from reaching the next.
        LauncherContextHolder.instance = null;
    }

    @After
    public void tearDown() {
        LauncherContextHolder.instance = null;
    }

    private void start() throws RemoteException {
        WatchFaceServiceImpl service = Robolectric.buildService(WatchFaceServiceImpl.class).create().get();
        layout = (WatchFaceLayout) EngineRegistry.InstanceHolder.instance.getWatchFaceView(service.getPackageName(), null, 0);
        layout.setTag(launcher);
        key = layout.getWatchFaceKey();
        // Lifecycle states 1, 2 and 3 go in that order, with both loopers drained after each one
        // so that a step is handled before the next arrives.
        for (int state = 1; state <= 3; state++) {
            launcher.sendLifecycle(key, state, 0);
            idle();
        }
        // The cast fails the test at once if the service builds any other engine type.
        engine = (OrangeSodaWatchFaceEngine) layout.mEngine;
        // The exact 402 by 476 size matches the qualifiers and the bitmap in draw(), so the
        // engine's rects and coordinates index the drawn bitmaps directly.
        layout.measure(View.MeasureSpec.makeMeasureSpec(402, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(476, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 402, 476);
        // The launcher shows the face in its window.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        idle();
    }

    private void idle() {
        // The bridge looper is drained first so that work it posts to the main looper runs in the
        // same idle() call.
        shadowOf(layout.mLBHandlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void event(int type, Bundle extras) throws RemoteException {
        launcher.sendEvent(key, type, extras);
        idle();
    }

    private void event(int type, String extra, boolean value) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putBoolean(extra, value);
        event(type, extras);
    }

    /**
     * Wraps the intent as a parcelable under the broadcast extra and sends it as event 2, then
     * idles like any other event.
     */
    private void broadcast(String action) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_event_broadcast_data", new Intent(action));
        event(2, extras);
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(402, 476, Bitmap.Config.ARGB_8888);
        // Draws the view directly into the bitmap, so the result does not depend on the window's
        // own drawing pass.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int pixel(Bitmap bitmap, Rect rect) {
        // Samples only the centre pixel, so a match says nothing about the rest of the rect.
        return bitmap.getPixel(rect.centerX(), rect.centerY());
    }

    /**
     * Where text drawn centred on x at the baseline puts its ink.
     */
    private static Rect textBox(Paint paint, String text, int x, int baseline) {
        Rect bounds = new Rect();
        // getTextBounds measures from an origin at the start of the baseline, so top is negative
        // and left may be a few pixels past zero.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Shifts the bounds to where centred text starts: for a measured width of 40 at x 100 the
        // text starts at 80, so bounds with left 2 end up with left 82.
        bounds.offset(Math.round(x - paint.measureText(text) / 2), baseline);
        return bounds;
    }

    /**
     * The left and right ends of the pixels that pass, in the band of a text line within 55 px of x.
     */
    private static int[] ink(Bitmap bitmap, Paint paint, int x, int baseline, IntPredicate drawn) {
        // If no pixel passes, the result stays {Integer.MAX_VALUE, 0}, which fails any position
        // assertion.
        int left = Integer.MAX_VALUE;
        int right = -1;
        for (int px = x - 55; px <= x + 55; px++) {
            // Rows run from one text size above the baseline to 3 px below it, so descenders and
            // ink just under the baseline count.
            for (int py = baseline - (int) paint.getTextSize(); py < baseline + 4; py++) {
                if (drawn.test(bitmap.getPixel(px, py))) {
                    left = Math.min(left, px);
                    right = Math.max(right, px);
                }
            }
        }
        // Right is returned one past the last inked column, matching the exclusive right edge of
        // Rect.
        return new int[]{left, right + 1};
    }

    private static void assertText(Bitmap bitmap, Paint paint, String text, int x, int baseline) {
        Rect box = textBox(paint, text, x, baseline);
        // Any pixel with non-zero alpha counts as ink, so anything else drawn in the band can
        // widen the result.
        int[] ink = ink(bitmap, paint, x, baseline, color -> color >>> 24 != 0);
        // Only the horizontal ends are compared, each within 2 px, so a text that is right but
        // lands at the wrong height still passes.
        assertTrue(text + " at " + box + ", ink " + ink[0] + ".." + ink[1], Math.abs(ink[0] - box.left) <= 2 && Math.abs(ink[1] - box.right) <= 2);
    }

    private static int centre(Bitmap bitmap) {
        // The centre pixel serves as the drawable's colour, on the premise that the face draws
        // that same colour at the centre of the target rect.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private Bitmap drawable(String name) {
        return BitmapFactory.decodeResource(engine.context.getResources(), engine.resolveDrawableId(engine.context, name));
    }

    @Test
    public void complicationDataReachesDialDrawablesAndDataManager() throws RemoteException {
        start();
        Paint paint = engine.timeTextPaint;
        // With no data sent yet, the weather slot shows the placeholder.
        assertText(draw(engine.frontView), paint, "- -°C", engine.calendarLeftX6, engine.calendarTopY6);

        // Built once and sent again later to id 1000, so the widget-data check can compare against
        // this same object.
        ComplicationData battery = new ComplicationData.Builder(16).setParcelData(new ComplicationText("55")).build();
        launcher.sendComplicationData(key, 101, battery);
        // Values {1234, 56} with targets {8000, 90}; the asserts below show 56 in slot 4 and 1234
        // in slot 5.
        launcher.sendComplicationData(key, 102, new ComplicationData.Builder(10)
                .setParcelData(new DailyActivityData(new int[]{1234, 56}, new int[]{8000, 90})).build());
        launcher.sendComplicationData(key, 103, new ComplicationData.Builder(6).setParcelData(new Weather("-7℃")).build());
        idle();
        Bitmap front = draw(engine.frontView);
        // Level 55 is expected to select ic_battery_3, checked by centre colour.
        assertEquals(centre(drawable("ic_battery_3")), pixel(front, engine.batteryRect));
        assertText(front, paint, "56", engine.calendarLeftX4, engine.calendarTopY4);
        assertText(front, paint, "1234", engine.calendarLeftX5, engine.calendarTopY5);
        // The sent "-7℃", written with the single degree-Celsius character, is expected to be
        // drawn as "-7°C", the form of the placeholder.
        assertText(front, paint, "-7°C", engine.calendarLeftX6, engine.calendarTopY6);
        // An update with a single value and target takes the first; the second keeps its value.
        launcher.sendComplicationData(key, 102, new ComplicationData.Builder(10)
                .setParcelData(new DailyActivityData(new int[]{4321}, new int[]{8000})).build());
        idle();
        front = draw(engine.frontView);
        assertText(front, paint, "56", engine.calendarLeftX4, engine.calendarTopY4);
        assertText(front, paint, "4321", engine.calendarLeftX5, engine.calendarTopY5);
        // For each of ids 101 to 103, the engine's stored data must equal the data its render
        // draws from.
        for (int id = 101; id <= 103; id++) {
            assertEquals(engine.complicationDataArray.get(id), engine.complications.get(id).mRender.mComplicationData);
        }

        // Widget data registered with the data manager gets its id's updates, and so does the
        // id's drawable.
        engine.dataManager.registerWFWidgetData(engine.context, WFBatteryData.class);
        // The widget class is registered before registerComplicationAPs.
        engine.dataManager.registerComplicationAPs();
        // No idle follows, so the asserts expect the update to reach the data manager and the
        // drawable within the send call.
        launcher.sendComplicationData(key, 1000, battery);
        WFBatteryData.Data data = (WFBatteryData.Data) engine.dataManager.getData(engine.context, WFBatteryData.class);
        assertEquals(55, data.getBatteryLevel());
        assertEquals(battery, engine.complications.get(1000).mRender.mComplicationData);
    }

    @Test
    public void aodFadesInWithTimeStepsBurnInOffsetAndFadesOut() throws RemoteException {
        start();
        // Event 9 with the enter extra set to true starts the AOD fade-in.
        event(9, "extra_event_enter_aod_extra", true);
        // 300 ms of main-looper time is enough for the fade to reach full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, engine.aodView.getVisibility());
        assertEquals(1f, engine.aodView.getAlpha(), 0f);
        Bitmap aod = draw(engine.aodView);
        // The first two values are used as the hour digits, which are drawn as images, and the
        // last two as the minute digits, which are drawn as text.
        int[] time = ClockUtils.getHourAndMinute(engine.context, engine.calendar);
        assertEquals(centre(drawable("ic_aod_number_" + time[0])), pixel(aod, engine.hourLeftRect));
        assertEquals(centre(drawable("ic_aod_number_" + time[1])), pixel(aod, engine.hourRightRect));
        Paint paint = engine.aodTextPaint;
        // Minute ink is matched by the paint's exact colour rather than by alpha, so other AOD ink
        // in the same band is ignored.
        IntPredicate minuteColor = color -> color == paint.getColor();
        int[] minute = ink(aod, paint, engine.minuteLeftX, engine.minuteTopY, minuteColor);
        // Centres are compared within 2 px rather than ends, so antialiased edges do not decide
        // the result.
        assertEquals(textBox(paint, "" + time[2] + time[3], engine.minuteLeftX, engine.minuteTopY).centerX(), (minute[0] + minute[1]) / 2, 2);

        // Each event 10 moves the time to the next of the dial's nine offsets, then back to the first.
        float[][] offsets = engine.getAmbientOffsets();
        for (int i = 1; i <= 9; i++) {
            event(10, new Bundle());
            // i % 9 gives offsets 1 to 8 for the first eight events and offset 0 for the ninth,
            // which takes for granted that the dial has exactly nine offsets and starts at the
            // first.
            assertArrayEquals(offsets[i % 9], WatchFaceEngine.getCurrentOffset(engine), 0f);
            if (i == 3) {
                int[] shifted = ink(draw(engine.aodView), paint, engine.minuteLeftX, engine.minuteTopY, minuteColor);
                // At step 3 the drawn minute's left edge must move by the offset's x value cast to
                // int, for example 5 px for an offset of 5.7.
                assertEquals(minute[0] + (int) offsets[3][0], shifted[0]);
            }
        }

        event(9, "extra_event_enter_aod_extra", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After the exit event and another 300 ms, the view is fully faded and also INVISIBLE, not
        // just transparent.
        assertEquals(0f, engine.aodView.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, engine.aodView.getVisibility());

        // A face that gives no usable offsets steps through the engine's built-in ones.
        OrangeSodaWatchFaceEngine plain = new OrangeSodaWatchFaceEngine(engine.context) {
            @Override
            public float[][] getAmbientOffsets() {
                return null;
            }
        };
        plain.handleEvent(10, new Bundle());
        // One step from the start lands on index 1 of the engine's own aodOffsets.
        assertArrayEquals(plain.aodOffsets[1], WatchFaceEngine.getCurrentOffset(plain), 0f);
    }

    @Test
    public void broadcastsReachTimeZoneAnimationAndLocale() throws RemoteException {
        // Out of balance mode, so that the clock style animates.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "watchface_gl", 1);
        start();
        // The dial reads the wall clock, which Robolectric leaves running.
        engine.calendar.setTimeInMillis(0);
        shadowOf(engine.frontView).clearWasInvalidated();
        long before = Instant.now().toEpochMilli();
        broadcast(Intent.ACTION_TIME_TICK);
        assertTrue(engine.calendar.getTimeInMillis() >= before && engine.calendar.getTimeInMillis() <= Instant.now().toEpochMilli());
        assertTrue(shadowOf(engine.frontView).wasInvalidated());

        // getData makes the data manager create and hold the solar time entry, which mWFDataMap
        // then returns.
        engine.dataManager.getData(engine.context, WFSolarTimeData.class);
        WFTimeData time = (WFTimeData) engine.dataManager.mWFDataMap.get(WFSolarTimeData.class);
        TimeZone original = TimeZone.getDefault();
        // The default time zone is JVM-wide, so it is restored in finally to keep the change out
        // of other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
        try {
            // Starting the data calendar on the old zone makes the switch to the new one
            // observable.
            time.mCalendar.setTimeZone(original);
            broadcast(Intent.ACTION_TIMEZONE_CHANGED);
            assertEquals("Asia/Kathmandu", time.mCalendar.getTimeZone().getID());
            assertEquals("Asia/Kathmandu", engine.calendar.getTimeZone().getID());
        } finally {
            TimeZone.setDefault(original);
        }

        TimedAnimator animator = engine.clockStyleDrawable.animator;
        broadcast(Intent.ACTION_SCREEN_ON);
        assertTrue(animator.running);
        // Screen on must both set the running flag and queue message 2 on the animator's handler;
        // screen off must clear both.
        assertTrue(animator.handler.hasMessages(2));
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertFalse(animator.running);
        assertFalse(animator.handler.hasMessages(2));
        // Quits the animator's thread so that it does not outlive the test.
        animator.handlerThread.quit();

        Paint[] paints = new Paint[3];
        for (int i = 0; i < 3; i++) {
            launcher.sendComplicationData(key, 101 + i, new ComplicationData.Builder(3).setText(new ComplicationText("7")).build());
            // The render paints are captured before the locale change so the asserts can check
            // that they were replaced, not edited in place.
            paints[i] = ((SingleTextComplicationRender) engine.complications.get(101 + i).mRender).mTextPaint;
        }
        Paint hourPaint = engine.clockStyleDrawable.hourPaint;
        broadcast(Intent.ACTION_LOCALE_CHANGED);
        for (int i = 0; i < 3; i++) {
            assertNotSame(paints[i], ((SingleTextComplicationRender) engine.complications.get(101 + i).mRender).mTextPaint);
        }
        assertNotSame(hourPaint, engine.clockStyleDrawable.hourPaint);
        // The digits take the large size, the date the small one.
        assertEquals(84f, engine.clockStyleDrawable.hourPaint.getTextSize(), 0f);
        assertEquals(28f, engine.clockStyleDrawable.datePaint.getTextSize(), 0f);
    }

    @Test
    public void balanceModeChangeReachesTheEngine() throws RemoteException {
        start();
        assertTrue(engine.isScreenOn());
        shadowOf(engine.frontView).clearWasInvalidated();
        Settings.System.putInt(engine.context.getContentResolver(), "watchface_gl", 1);
        // Writing the setting alone sends no notice; notifyChange on the observer's URI triggers
        // the engine's handler, and idle() lets it run.
        engine.context.getContentResolver().notifyChange(WatchFaceBalanceObserver.glModeUri, null);
        idle();
        assertFalse(engine.isScreenOn());
        assertTrue(shadowOf(engine.frontView).wasInvalidated());
    }

    private List<String> reports() {
        List<String> reports = new ArrayList<>();
        // Keeps the CommonUtils messages that carry wf_duration_time, with everything up to the
        // last "duration_time=" and every "}" stripped, so a message ending
        // "duration_time=3000ms}" yields "3000ms".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CommonUtils")) {
            if (item.msg.contains("wf_duration_time")) {
                reports.add(item.msg.replaceAll(".*duration_time=", "").replace("}", ""));
            }
        }
        return reports;
    }

    @Test
    public void visibilityAndCoverReportActiveTimeAndLockScreenHidesValues() throws Exception {
        start();
        // Drops the logs from start() so that only this test's reports count.
        ShadowLog.clear();
        event(1, "extra_event_user_visibility", true);
        assertTrue(engine.active);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        event(4, "extra_event_cover_visibility", true);
        assertFalse(engine.active);
        // Covering the face ends the active state without sending a report yet.
        assertEquals(List.of(), reports());
        event(4, "extra_event_cover_visibility", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        event(1, "extra_event_user_visibility", false);
        // One report for the whole visible span: 86,400,000 ms plus 5,000 ms gives "86405000ms".
        // No time passes while the cover is shown, so this does not tell whether the cover time
        // would count.
        assertEquals(List.of((Duration.ofDays(1).toMillis() + 5000) + "ms"), reports());

        event(1, "extra_event_user_visibility", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        launcher.sendLifecycle(key, 4, 0);
        idle();
        // Lifecycle state 4 after 3 s of visibility adds no report of its own.
        assertEquals(1, reports().size());

        shadowOf(engine.frontView).clearWasInvalidated();
        Bundle lock = new Bundle();
        lock.putInt("extra_event_lock_screen_state", 1);
        event(5, lock);
        for (int id : engine.complicationIds) {
            // Lock state 1 is expected to switch every complication to UI mode 1, which hides its
            // value, as the placeholder in slot 4 shows.
            assertEquals(1, engine.complications.get(id).mUiMode);
        }
        assertTrue(shadowOf(engine.frontView).wasInvalidated());
        assertText(draw(engine.frontView), engine.timeTextPaint, "- -", engine.calendarLeftX4, engine.calendarTopY4);

        HandlerThread bridge = layout.mLBHandlerThread;
        launcher.sendLifecycle(key, 6, 0);
        // State 6 ends the bridge thread; join waits up to 10 s for it before the main looper is
        // drained for the final report.
        bridge.join(10_000);
        shadowOf(Looper.getMainLooper()).idle();
        // The second visible span, 3 s long, is reported only now, at the end.
        assertEquals(List.of((Duration.ofDays(1).toMillis() + 5000) + "ms", "3000ms"), reports());
    }

    @Test
    public void invalidateRedrawsFrontAndContentUpdateRunsOnWorkThread() throws RemoteException {
        start();
        shadowOf(engine.frontView).clearWasInvalidated();
        shadowOf(engine.backView).clearWasInvalidated();
        event(8, new Bundle());
        assertTrue(shadowOf(engine.frontView).wasInvalidated());
        // Event 8 redraws the front view only.
        assertFalse(shadowOf(engine.backView).wasInvalidated());

        launcher.sendEvent(key, 7, new Bundle());
        // Content update passes through three loopers in turn, the bridge, the engine's work
        // thread and then main; idle() would skip the work thread.
        shadowOf(layout.mLBHandlerThread.getLooper()).idle();
        shadowOf(engine.workThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(engine.backView).wasInvalidated());
    }

    @Test
    public void screenshotBroadcastsSwitchDebuggableFaceToPreviewAndBack() throws RemoteException {
        Context context = RuntimeEnvironment.getApplication();
        // The debuggable flag and the launcher context must be in place before start(), since the
        // face sets up its screenshot-mode receivers on that context while it starts.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The face runs in the launcher's process, where the launcher's context is the application.
        LauncherContextHolder.getInstance(context).launcherContext = context;
        start();
        // Left of the hour digits, where the preview shows the background and the dial does not.
        Rect beside = new Rect(engine.hourLeftRect);
        // Moves the rect one width to the left, so it sits directly beside the left hour digit.
        beside.offset(-beside.width(), 0);
        int background = centre(drawable("ic_watchface_bg"));
        // Before preview mode, the dial covers that spot with something other than the background
        // colour.
        assertNotEquals(background, pixel(draw(engine.frontView), beside));

        context.sendBroadcast(new Intent("heywatchface.action.SCREENSHOT_MODE_ENABLE"));
        idle();
        Bitmap preview = draw(engine.frontView);
        assertEquals(background, pixel(preview, beside));
        // In preview mode the left hour digit no longer shows the drawable for the current hour.
        assertNotEquals(centre(drawable("ic_number_" + ClockUtils.getHourAndMinute(engine.context, engine.calendar)[0])), pixel(preview, engine.hourLeftRect));

        context.sendBroadcast(new Intent("heywatchface.action.SCREENSHOT_MODE_DISABLE"));
        idle();
        assertNotEquals(background, pixel(draw(engine.frontView), beside));
    }
}

/*
 * Drives the face view the way a launcher does and checks what it sends back and what it draws.
 * setUp builds the face's service, takes the view from the registry, tags it with the recording
 * launcher and sends lifecycle states 1 to 3. It then lays the view out at 402 by 476 px, the size
 * every bitmap here uses. Commands only take effect when idle() drains the face's handler thread
 * and then the main looper, so each command is followed by idle(). Tests then read the launcher's
 * record in order, or draw layers into bitmaps and check their pixels.
 */
package app.watchface.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;

import app.watchface.complication.OrangeSodaWatchFaceEngine;

import com.heytap.wearable.launcher.LauncherStandIn;
import com.heytap.wearable.support.watchface.runtime.Constants.Command;
import com.heytap.wearable.watchface.chaosdial.WatchFaceServiceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The engine stack as the launcher drives it: the launcher gets the face view from EngineRegistry,
 * hands it its binder and sends create, start and resume. The engine package is instrumented so
 * that its wall clock is Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w402dp-h476dp-mdpi", instrumentedPackages = "app.watchface.engine")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceLayoutTest {
    /**
     * Keeps every command the face sends to the launcher, in arrival order; actions() and the
     * tests read its received list.
     */
    private final LauncherStandIn launcher = new LauncherStandIn();
    private WatchFaceLayout layout;
    private OrangeSodaWatchFaceEngine engine;

    @Before
    public void setUp() throws RemoteException {
        WatchFaceServiceImpl service = Robolectric.buildService(WatchFaceServiceImpl.class).create().get();
        // The cast holds only if the registry hands back a WatchFaceLayout for this package; tests
        // reach its engine and handler thread through it.
        layout = (WatchFaceLayout) EngineRegistry.InstanceHolder.instance.getWatchFaceView(service.getPackageName(), null, 0);
        // Set before any lifecycle command so the replies to the first state are already recorded;
        // the create-finished test depends on them.
        layout.setTag(launcher);
        // One state per pass, each idled before the next, so a state's queued work finishes before
        // the following state arrives.
        for (int state = 1; state <= 3; state++) {
            launcher.sendLifecycle(layout.getWatchFaceKey(), state, 0);
            idle();
        }
        // Read only after the loop, since the engine is expected to exist once the states have
        // run.
        engine = (OrangeSodaWatchFaceEngine) layout.mEngine;
        // Exact specs matching the configured screen, so each layer gets the 402 by 476 size that
        // draw() renders into.
        layout.measure(View.MeasureSpec.makeMeasureSpec(402, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(476, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 402, 476);
    }

    /**
     * Face thread first, then main: work the face thread posts to main runs in the same call, but
     * a post from main back to the face thread waits for the next idle().
     */
    private void idle() {
        shadowOf(layout.mLBHandlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Action names in receipt order, so indexOf gives the first time a command arrived, or -1 if
     * it never did.
     */
    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (LauncherStandIn.Received received : launcher.received) {
            actions.add(received.action);
        }
        return actions;
    }

    /**
     * A fresh, fully transparent bitmap each time, so any non-zero alpha comes from this draw of
     * the layout or a single layer.
     */
    private Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(402, 476, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void createAttachesEngineLayers() {
        // Children are back, front and AOD, in that order, with the AOD layer hidden until it is
        // used.
        assertEquals(3, layout.getChildCount());
        assertSame(engine.backView, layout.getChildAt(0));
        assertSame(engine.frontView, layout.getChildAt(1));
        assertSame(engine.aodView, layout.getChildAt(2));
        assertEquals(View.INVISIBLE, engine.aodView.getVisibility());
    }

    @Test
    public void launcherGetsCreateFinishedThenFirstFrame() {
        // The -1 default makes a missing style_index fail rather than pass as 0.
        int created = actions().indexOf(Command.ON_CREATE_FINISHED_RESULT);
        assertEquals(0, launcher.received.get(created).extras.getInt("style_index", -1));
        // The first frame is reported only once the view is drawn, and must come after
        // create-finished.
        assertFalse(actions().contains(Command.FIRST_FRAME_FINISHED));
        draw(layout);
        assertTrue(actions().indexOf(Command.FIRST_FRAME_FINISHED) > created);
    }

    @Test
    public void launcherGetsDialComplicationsWithProvidersAndActivates() {
        // One default-provider command per complication, collected in order; the list must be
        // exactly 101, 102, 103, and one activation then carries all three ids in a single array.
        List<Integer> defaults = new ArrayList<>();
        for (LauncherStandIn.Received received : launcher.received) {
            if (received.action.equals(Command.SET_DEFAULT_SYSTEM_PROVIDER)) {
                defaults.add(received.extras.getInt("extra_watch_face_complication_id"));
            }
        }
        assertEquals(List.of(101, 102, 103), defaults);
        int activated = actions().indexOf(Command.ACTIVATE_COMPLICATIONS);
        assertArrayEquals(new int[]{101, 102, 103}, launcher.received.get(activated).extras.getIntArray("extra_watch_face_complication_id"));
    }

    @Test
    public void frontLayerDrawsTimeDateAndValues() {
        // Each assertDrawn only needs one non-transparent pixel inside the region, so it checks
        // that something was drawn there, not what.
        Bitmap front = draw(engine.frontView);
        assertDrawn(front, engine.hourLeftRect);
        assertDrawn(front, engine.hourRightRect);
        assertDrawn(front, textBox(engine.minuteLeftX, engine.minuteTopY, engine.minuteTextPaint.getTextSize()));
        assertDrawn(front, engine.weekRect);
        // The date check looks at a box 40 px wide, ending at the date's baseline and reaching 20
        // px above it.
        assertDrawn(front, new Rect(engine.dateLeftX, engine.dateTopY - 20, engine.dateLeftX + 40, engine.dateTopY));
        assertDrawn(front, engine.batteryRect);
        // The three calendar values share the time paint's size for their text boxes.
        float size = engine.timeTextPaint.getTextSize();
        assertDrawn(front, textBox(engine.calendarLeftX4, engine.calendarTopY4, size));
        assertDrawn(front, textBox(engine.calendarLeftX5, engine.calendarTopY5, size));
        assertDrawn(front, textBox(engine.calendarLeftX6, engine.calendarTopY6, size));

        // 21:47:15 shows 09 on a 12-hour dial and 21 on a 24-hour one; the second hand points at three.
        // Drawn by the engine, since the view reads the clock itself while the face is not interactive.
        engine.calendar.set(2024, Calendar.MARCH, 1, 21, 47, 15);
        // The six-field Calendar.set leaves milliseconds as they were, so they are zeroed to pin
        // the time at exactly 21:47:15.000.
        engine.calendar.set(Calendar.MILLISECOND, 0);
        // Each row gives the TIME_12_24 setting, then the expected left and right hour digits:
        // "12" gives 0 and 9, "24" gives 2 and 1.
        for (String[] format : new String[][]{{"12", "0", "9"}, {"24", "2", "1"}}) {
            Settings.System.putString(engine.context.getContentResolver(), Settings.System.TIME_12_24, format[0]);
            // Cleared to transparent so the first pass's digits cannot satisfy the second pass's
            // checks.
            front.eraseColor(0);
            engine.drawFrontLayer(new Canvas(front));
            // Compares the centre pixel of each hour slot with the centre pixel of the matching
            // digit drawable from digit().
            assertEquals(digit(format[1]), front.getPixel(engine.hourLeftRect.centerX(), engine.hourLeftRect.centerY()));
            assertEquals(digit(format[2]), front.getPixel(engine.hourRightRect.centerX(), engine.hourRightRect.centerY()));
        }
        Bitmap hand = engine.secondHandBitmap;
        // At 15 s the hand is turned 90 degrees clockwise about its centre. A point h/4 above the
        // bitmap's centre therefore lands h/4 right of it; for a 200 px hand, sample (w/2, 50)
        // lands at secondLeftX + w/2 + 50, secondTopY + 100.
        int reach = hand.getHeight() / 4;
        assertEquals(hand.getPixel(hand.getWidth() / 2, reach), front.getPixel(engine.secondLeftX + hand.getWidth() / 2 + reach, engine.secondTopY + hand.getHeight() / 2));
    }

    private int digit(String digit) {
        // Looks the drawable up by name through the engine, so the expected colour comes from the
        // same ic_number_ resource the face draws.
        Bitmap bitmap = BitmapFactory.decodeResource(engine.context.getResources(), engine.resolveDrawableId(engine.context, "ic_number_" + digit));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Rect textBox(int x, int baseline, float size) {
        // A box 2 size wide, centred on x, from size above the baseline down to it; x 100,
        // baseline 200, size 30 gives (70, 170, 130, 200).
        return new Rect(x - (int) size, baseline - (int) size, x + (int) size, baseline);
    }

    private static void assertDrawn(Bitmap bitmap, Rect rect) {
        // The scan is clipped to the bitmap, so a region wholly outside it, or an empty one, finds
        // nothing and throws.
        for (int x = Math.max(rect.left, 0); x < Math.min(rect.right, bitmap.getWidth()); x++) {
            for (int y = Math.max(rect.top, 0); y < Math.min(rect.bottom, bitmap.getHeight()); y++) {
                // The unsigned shift leaves only the alpha byte, so any pixel that is not fully
                // transparent counts as drawn.
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    return;
                }
            }
        }
        throw new AssertionError("nothing drawn in " + rect);
    }

    @Test
    public void tickRunsEverySecondWhileStartedAndStopsWhenStopped() throws RemoteException {
        ShadowLooper looper = shadowOf(layout.mLBHandlerThread.getLooper());
        for (int i = 0; i < 3; i++) {
            // Message 257 must stay queued on the engine's time handler on every pass.
            assertTrue(engine.timeHandler.hasMessages(257));
            long next = looper.getNextScheduledTaskTime().toMillis();
            // Advances uptime exactly to the next scheduled task: next at 5000 and uptime at 4200
            // gives 800 ms. That task must then queue its successor 1000 ms later, at 6000.
            looper.idleFor(Duration.ofMillis(next - android.os.SystemClock.uptimeMillis()));
            assertEquals(1000, looper.getNextScheduledTaskTime().toMillis() - next);
        }
        // After lifecycle state 5 is handled, nothing of that message may remain queued.
        launcher.sendLifecycle(layout.getWatchFaceKey(), 5, 0);
        idle();
        assertFalse(engine.timeHandler.hasMessages(257));
    }
}

package app.watchface.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.host.LauncherContextHolder;
import app.watchface.complication.OrangeSodaWatchFaceEngine;

import com.heytap.wearable.launcher.LauncherStandIn;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderInfo;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.Constants;
import com.heytap.wearable.support.watchface.runtime.Constants.Command;
import com.heytap.wearable.support.watchface.runtime.Constants.Extra;
import com.heytap.wearable.support.watchface.runtime.Constants.LauncherExtra;
import com.heytap.wearable.support.watchface.runtime.IWatchFaceCallback;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceConfig;
import com.heytap.wearable.watchface.chaosdial.WatchFaceServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The face's interactive jobs as the launcher drives them: the face view sits in the launcher's
 * window, gets touches, and takes the launcher's commands through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w402dp-h476dp-mdpi", instrumentedPackages = "app.watchface.engine")
public class FaceInteractionTest {
    private final LauncherStandIn launcher = new LauncherStandIn();
    /**
     * The test's application also serves as the launcher context, so receivers and bound services
     * registered by the face land on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private WatchFaceLayout layout;
    private OrangeSodaWatchFaceEngine engine;
    private String key;

    @Before
    public void setUp() throws RemoteException {
        // A debuggable build, run in the launcher's process (here the test's application): the
        // face registers its screenshot-mode receivers on the launcher's context.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Creates the holder outright and points its launcher context at the application before
        // the service starts.
        LauncherContextHolder.instance = new LauncherContextHolder(app);
        LauncherContextHolder.instance.launcherContext = app;
        WatchFaceServiceImpl service = Robolectric.buildService(WatchFaceServiceImpl.class).create().get();
        layout = (WatchFaceLayout) EngineRegistry.InstanceHolder.instance.getWatchFaceView(service.getPackageName(), null, 0);
        layout.setTag(launcher);
        key = layout.getWatchFaceKey();
        for (int state = 1; state <= 3; state++) {
            launcher.sendLifecycle(key, state, 0);
            idle();
        }
        engine = (OrangeSodaWatchFaceEngine) layout.mEngine;
        // Unlike the events test, the layout is not measured first; it takes its size from the
        // activity window.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        idle();
    }

    @After
    public void tearDown() {
        // The holder is process-wide: the next face looks the launcher's context up afresh.
        LauncherContextHolder.instance = null;
    }

    private void idle() {
        shadowOf(layout.mLBHandlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleMain(long millis) {
        // Advances only the main looper's clock; work on the bridge looper still needs idle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<LauncherStandIn.Received> received(String action) {
        List<LauncherStandIn.Received> list = new ArrayList<>();
        for (LauncherStandIn.Received received : launcher.received) {
            if (received.action.equals(action)) {
                list.add(received);
            }
        }
        return list;
    }

    private void touch(int action, long downTime, long eventTime, int x, int y) {
        // The event comes from a shared pool, so it is recycled once the layout has handled it.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(int x, int y, long pressMillis) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, down, x, y);
        // Only the event times differ by pressMillis; the looper clock does not move, so any
        // press-length check reads the times carried by the events.
        touch(MotionEvent.ACTION_UP, down, down + pressMillis, x, y);
        idle();
    }

    private static int clickReports(int expected) throws InterruptedException {
        // The provider's answer arrives on the retriever's executor.
        int count = 0;
        // Polls for up to 250 passes of 20 ms, about 5 s, and recounts from scratch on each pass
        // because the log only grows. It returns early once the expected count is reached, so a
        // count below it means the reports did not arrive in time.
        for (int wait = 0; wait < 250 && count < expected; wait++) {
            Thread.sleep(20);
            count = 0;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CommonUtils")) {
                if (item.msg.contains("wf_widget_click") && item.msg.contains("name=Weather now") && item.msg.contains("size=3")) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void tapAndMcuClickOnComplicationStartItsIntentAndReportTheProvider() throws Exception {
        ComponentName weather = new ComponentName("com.example.weather", "com.example.weather.Main");
        // The activity gets a main launcher filter so that the tap's intent resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weather);
        IntentFilter launch = new IntentFilter(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weather, launch);
        Intent bind = new Intent(Constants.ACTION_PROVIDER_INFO).setPackage(LauncherExtra.LAUNCHER_PACKAGE_NAME);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(LauncherExtra.LAUNCHER_PACKAGE_NAME, "ProviderInfoService"), launcher.providerInfoService);
        launcher.setProviderInfo(key, 103, new ComplicationProviderInfo("Weather", "Weather now", weather.flattenToString(), null, null, 3, 1));
        launcher.sendComplicationData(key, 103, new ComplicationData.Builder(3).setText(new ComplicationText("21"))
                .setTapAction(weather.flattenToString()).build());
        Rect bounds = engine.complications.get(103).getBounds();

        // A press held 400 ms, or a tap outside every complication, is no complication tap.
        tap(bounds.centerX(), bounds.centerY(), 400);
        // The first press is too long and the second, at (20, 240), falls outside every
        // complication; neither starts an activity.
        tap(20, 240, 50);
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(bounds.centerX(), bounds.centerY(), 100);
        assertEquals(weather, shadowOf(app).getNextStartedActivity().getComponent());
        assertEquals(1, clickReports(1));

        Bundle click = new Bundle();
        click.putInt(Extra.EVENT_CLICK_X, bounds.left + 1);
        // Rect bottom is exclusive, so bottom - 1 and left + 1 sit just inside the bounds' lower
        // left corner.
        click.putInt(Extra.EVENT_CLICK_Y, bounds.bottom - 1);
        // Event 6 with click coordinates takes the same path as a tap: it starts the same activity
        // and sends a second report.
        launcher.sendEvent(key, 6, click);
        idle();
        assertEquals(weather, shadowOf(app).getNextStartedActivity().getComponent());
        assertEquals(2, clickReports(2));
    }

    private void longPress(int x, int y) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, down, x, y);
        // Holds the press 100 ms past the long-press timeout on the main looper's clock.
        idleMain(ViewConfiguration.getLongPressTimeout() + 100);
        touch(MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis(), x, y);
        // The hand rollback runs 400 ms.
        idleMain(600);
    }

    @Test
    public void longPressInLongClickRectRollsBackThenOpensEditorAndTimeRestarts() throws RemoteException {
        // The time ticks run on the face's thread; paused, they run only when the test idles it.
        shadowOf(layout.mLBHandlerThread.getLooper()).pause();
        longPress(200, 200);
        List<LauncherStandIn.Received> edits = received(Command.ON_LONG_CLICK_JUMP_TO_EDIT);
        assertEquals(1, edits.size());
        Bundle edit = edits.get(0).extras;
        assertEquals(app.getPackageName(), edit.getString("package_name"));
        assertEquals(WatchFaceServiceImpl.class.getName(), edit.getString("class_name"));
        WatchFaceConfig config = edit.getParcelable("watch_face_config");
        // The config passed to the editor carries both of the face's styles.
        assertEquals(2, config.getStyles().size());
        assertTrue(engine.handElement.rollingBack);
        // While the hands roll back, time message 257 is not queued.
        assertFalse(engine.timeHandler.hasMessages(257));

        launcher.sendRollBackTime(key, true);
        idleMain(600);
        assertFalse(engine.handElement.rollingBack);
        // Rolling back the time ends the rollback and queues message 257 again.
        assertTrue(engine.timeHandler.hasMessages(257));

        // Outside the launcher's long-click rect a long press does nothing; inside it, it does.
        Bundle rect = new Bundle();
        rect.putIntArray(Extra.EXTRA_LONG_CLICK_RECT, new int[]{0, 0, 100, 100});
        launcher.sendEvent(key, 11, rect);
        idle();
        // With the rect set to {0, 0, 100, 100}, a press at (200, 200) is outside and sends
        // nothing; one at (50, 50) is inside and sends a second edit command.
        longPress(200, 200);
        assertEquals(1, received(Command.ON_LONG_CLICK_JUMP_TO_EDIT).size());
        longPress(50, 50);
        assertEquals(2, received(Command.ON_LONG_CLICK_JUMP_TO_EDIT).size());
        assertFalse(engine.timeHandler.hasMessages(257));

        launcher.sendBackFromEdit(key);
        idleMain(600);
        assertFalse(engine.handElement.rollingBack);
        // Returning from the editor also ends the rollback and restarts the time ticks.
        assertTrue(engine.timeHandler.hasMessages(257));
    }

    @Test
    public void styleIndexFromLauncherReachesEngineOnItsThreadAndIsReported() throws RemoteException {
        // The face's thread applies it: held while that thread is paused.
        shadowOf(layout.mLBHandlerThread.getLooper()).pause();
        launcher.sendStyleIndex(key, 1);
        // Still 0 while the bridge looper is paused, which shows the index is applied on that
        // thread and not in the send.
        assertEquals(0, engine.config.getCurrentStyleIndex());
        shadowOf(layout.mLBHandlerThread.getLooper()).unPause();
        shadowOf(layout.mLBHandlerThread.getLooper()).idle();
        assertEquals(1, engine.config.getCurrentStyleIndex());
        // The layout's config is updated along with the engine's.
        assertEquals(1, layout.mConfig.getCurrentStyleIndex());
        List<LauncherStandIn.Received> results = received(Command.ON_STYLE_CHANGED_RESULT);
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).extras.getInt("style_index"));
        assertEquals(app.getPackageName(), results.get(0).extras.getString("package_name"));
    }

    @Test
    public void destroyReleasesComplicationsQuitsThreadsAndFaceFallsSilent() throws Exception {
        // Before destruction, exactly one receiver is registered for screenshot-mode enable.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("heywatchface.action.SCREENSHOT_MODE_ENABLE")).size());
        HandlerThread work = engine.workThread;
        HandlerThread bridge = layout.mLBHandlerThread;
        IWatchFaceCallback face = launcher.faces.get(key);
        launcher.sendLifecycle(key, 5, 0);
        idle();
        launcher.sendLifecycle(key, 6, 1);
        bridge.join(10_000);
        shadowOf(Looper.getMainLooper()).idle();

        List<LauncherStandIn.Received> released = received(Command.DEACTIVATE_COMPLICATIONS);
        assertEquals(1, released.size());
        // Destruction deactivates ids 101, 102 and 103 in one command, in that order, and marks it
        // as caused by destruction.
        assertArrayEquals(new int[]{101, 102, 103}, released.get(0).extras.getIntArray("extra_watch_face_complication_id"));
        assertTrue(released.get(0).extras.getBoolean("extra_destroy_reason"));
        work.join(2000);
        assertFalse(work.isAlive());
        assertFalse(bridge.isAlive());
        assertFalse(launcher.faces.containsKey(key));
        // The balance observer and the screenshot receivers must both be unregistered from the
        // application.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(WatchFaceBalanceObserver.glModeUri).isEmpty());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("heywatchface.action.SCREENSHOT_MODE_ENABLE")).isEmpty());

        int count = launcher.received.size();
        Bundle data = new Bundle();
        data.putInt(Extra.WATCH_FACE_COMPLICATION_ID, 103);
        data.putParcelable(Extra.COMPLICATION_DATA, new ComplicationData.Builder(3).setText(new ComplicationText("5")).build());
        // A command sent straight to the destroyed face's callback must neither store the data nor
        // lead to any message to the launcher, even 3 s later.
        face.onReceiveCommandFromLauncher(Command.ON_COMPLICATION_DATA_UPDATE, data);
        assertNull(engine.complicationDataArray.get(103));
        idleMain(3_000);
        assertEquals(count, launcher.received.size());
    }
}

/*
 * The example that the README's Run command starts; not a test, it asserts nothing. Under
 * Robolectric, the Android host here, it does the launcher's part with the launcher stand-in:
 * creates the face's service, gets the face view, hands it the launcher binder, drives the
 * lifecycle, sends complication data, draws the face and its AOD layer to target/face.png and
 * target/face-aod.png, and prints the commands the launcher received.
 *
 * Values (system properties, given with -D on the mvn command line): battery (level, 0 to 100),
 * activity (the two current activity values), activityTargets (their targets), temperature.
 */
package com.heytap.wearable.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import app.host.LauncherContextHolder;
import app.watchface.engine.EngineRegistry;
import app.watchface.engine.WatchFaceLayout;

import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.proto.DailyActivityData;
import com.heytap.wearable.support.watchface.complications.proto.Weather;
import com.heytap.wearable.support.watchface.runtime.Constants.Extra;
import com.heytap.wearable.support.watchface.runtime.Constants.WatchFace;
import com.heytap.wearable.watchface.chaosdial.WatchFaceServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// The host's display is the watch's round screen, whose size the face reads from the display.
@Config(qualifiers = "w466dp-h466dp-round-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherExample {
    /** The watch's screen, in px: the size the face's resources were laid out for. */
    private static final int SIZE = 466;

    private final LauncherStandIn launcher = new LauncherStandIn();
    private WatchFaceLayout face;
    /**
     * Kept so that it can still be joined after destroy.
     */
    private HandlerThread faceThread;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher's context, which the face reaches through the holder.
        LauncherContextHolder.getInstance(app).launcherContext = app;

        WatchFaceServiceImpl service = Robolectric.buildService(WatchFaceServiceImpl.class).create().get();
        face = (WatchFaceLayout) EngineRegistry.InstanceHolder.instance.getWatchFaceView(service.getPackageName(), null, 0);
        faceThread = face.mLBHandlerThread;
        face.setTag(launcher);
        String key = face.getWatchFaceKey();
        // Create, start, resume in order. Each command is run on both threads before the next is
        // sent.
        for (int state = WatchFace.LIFECYCLE_STATE_CREATE; state <= WatchFace.LIFECYCLE_STATE_RESUME; state++) {
            launcher.sendLifecycle(key, state, 0);
            idle();
        }

        // Ids 101, 102 and 103 take battery, activity and weather. The battery string goes in both
        // as text and as parcel data.
        String battery = System.getProperty("battery", "80");
        launcher.sendComplicationData(key, 101, new ComplicationData.Builder(1)
                .setText(new ComplicationText(battery)).setParcelData(new ComplicationText(battery)).build());
        // The first array holds the current values and the second the targets, each from a
        // comma-separated property.
        launcher.sendComplicationData(key, 102, new ComplicationData.Builder(1)
                .setParcelData(new DailyActivityData(ints("activity", "6500,320"), ints("activityTargets", "10000,500")))
                .build());
        launcher.sendComplicationData(key, 103, new ComplicationData.Builder(1)
                .setParcelData(new Weather(System.getProperty("temperature", "23"))).build());
        idle();

        // Exactly SIZE px on both axes, the qualifiers' 466 dp at mdpi.
        face.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        face.layout(0, 0, SIZE, SIZE);
        draw("target/face.png");

        // The true flag means entering AOD, not leaving it.
        Bundle aod = new Bundle();
        aod.putBoolean(Extra.EVENT_ENTER_AOD_EXTRA, true);
        launcher.sendEvent(key, WatchFace.EVENT_TYPE_AOD, aod);
        idle();
        // Runs the AOD fade to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw("target/face-aod.png");

        launcher.sendLifecycle(key, WatchFace.LIFECYCLE_STATE_STOP, 0);
        idle();
        // Join waits at most 5 s and returns even if the thread is still running. The main looper
        // is then idled for what destroy posted there.
        launcher.sendLifecycle(key, WatchFace.LIFECYCLE_STATE_DESTROY, WatchFace.DESTROY_REASON_DELETE_WATCHFACE);
        faceThread.join(5000);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("The launcher received:");
        for (LauncherStandIn.Received received : launcher.received) {
            System.out.println("  " + received);
        }
    }

    /** Lets the face's handler thread and the main thread run what the launcher's commands queued. */
    private void idle() {
        shadowOf(faceThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. The target directory must exist, or
     * FileOutputStream throws.
     */
    private void draw(String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        face.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew " + path);
    }

    /**
     * Values are trimmed around commas. An empty or non-numeric entry throws
     * NumberFormatException.
     */
    private static int[] ints(String property, String defaults) {
        return Arrays.stream(System.getProperty(property, defaults).split(",")).map(String::trim)
                .mapToInt(Integer::parseInt).toArray();
    }
}

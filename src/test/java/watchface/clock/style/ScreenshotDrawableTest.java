/*
 * Checks that a ScreenshotDrawable follows the screenshot-mode local broadcasts sent through
 * LauncherContextHolder. Each enable or disable broadcast leads to one setScreenshotMode call, in
 * the order sent.
 */
package watchface.clock.style;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import app.host.LauncherContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotDrawableTest {

    @Test
    public void screenshotModeFollowsTheLaunchersLocalBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // In the launcher's process the holder keeps the launcher's application context; under
        // Robolectric a package context has none, so the test's application stands in for it.
        LauncherContextHolder.instance = null;
        // The singleton was cleared first, so this call builds a fresh holder from the test's
        // application instead of reusing one from an earlier test.
        LauncherContextHolder holder = LauncherContextHolder.getInstance(app);
        holder.launcherContext = app;

        List<Boolean> modes = new ArrayList<>();
        // The drawable is never stored. Its only effect here comes from what its constructor
        // registers for the two actions.
        new ScreenshotDrawable(app) {
            @Override public void setScreenshotMode(boolean screenshot) {
                modes.add(screenshot);
            }
        };
        holder.sendLocalBroadcast(new Intent(ScreenshotDrawable.ACTION_SCREENSHOT_MODE_ENABLE));
        holder.sendLocalBroadcast(new Intent(ScreenshotDrawable.ACTION_SCREENSHOT_MODE_DISABLE));
        // The broadcasts are not handled until the main looper runs, so the list stays empty
        // without this step.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true, false), modes);
    }
}

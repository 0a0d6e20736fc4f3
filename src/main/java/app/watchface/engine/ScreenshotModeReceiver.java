package app.watchface.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Switches the layout's engine into and out of screenshot mode, in which its data manager hands
 * out preview values.
 */
public class ScreenshotModeReceiver extends BroadcastReceiver {
    public final WatchFaceLayout layout;

    public ScreenshotModeReceiver(WatchFaceLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StyledWatchFaceEngine engine = WatchFaceLayout.engineOf(this.layout);
        String action = intent.getAction();
        // Without an engine or an action the broadcast is ignored.
        if (engine == null || action == null) {
            return;
        }
        // Any action other than these two leaves screenshot mode unchanged.
        if (action.equals("heywatchface.action.SCREENSHOT_MODE_ENABLE")) {
            engine.dataManager.onScreenshotModeChange(true);
        } else if (action.equals("heywatchface.action.SCREENSHOT_MODE_DISABLE")) {
            engine.dataManager.onScreenshotModeChange(false);
        }
    }
}

/*
 * Each message may redraw the front view and, while the engine is started, schedules message 257
 * on the engine's time handler.
 */
package app.watchface.engine;

import android.os.Handler;
import android.os.Message;

public class RedrawHandler extends Handler {

    public final WatchFaceEngine engine;

    @Override
    public void handleMessage(Message msg) {
        // A null or true obj triggers a redraw; false skips the redraw but still reschedules.
        if (msg.obj == null || (Boolean) msg.obj) {
            this.engine.frontView.postInvalidate();
        }
        if (engine.isStarted()) {
            long systemTime = System.currentTimeMillis();
            // Aligns the next tick to an interval boundary: with an interval of 1000 and a time of
            // 12345, the delay is 1000 - 345 = 655 ms, landing at 13000.
            long delay = WatchFaceEngine.getUpdateInterval(engine) - (systemTime % WatchFaceEngine.getUpdateInterval(engine));
            WatchFaceEngine.getTimeHandler(engine).sendEmptyMessageDelayed(257, delay);
        }
    }

    public RedrawHandler(WatchFaceEngine engine) {
        this.engine = engine;
    }
}

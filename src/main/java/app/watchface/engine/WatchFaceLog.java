package app.watchface.engine;

import android.util.Log;

/**
 * The engine's log: each level goes to android.util.Log under the caller's tag.
 */
public class WatchFaceLog {

    public static void debug(String tag, String msg) {
        // No level check is made here, so every call reaches the log.
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}

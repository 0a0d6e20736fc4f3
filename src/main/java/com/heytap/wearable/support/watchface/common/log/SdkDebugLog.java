package com.heytap.wearable.support.watchface.common.log;

import android.util.Log;

/**
 * The SDK's log: each call goes to android.util.Log under the caller's tag.
 */
public class SdkDebugLog
{
    public static void d(String tag, String msg)
    {
        // There is no level filtering; each call goes to the log.
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg)
    {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr)
    {
        // Also logs the throwable's stack trace.
        Log.e(tag, msg, tr);
    }
}

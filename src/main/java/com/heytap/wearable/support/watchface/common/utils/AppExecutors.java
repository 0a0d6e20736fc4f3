/*
 * Holds one process-wide AppExecutors. Its mainThread executor posts each task to a Handler on the
 * main looper, so tasks run later on the main thread, even when they are submitted from it.
 */
package com.heytap.wearable.support.watchface.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Process-wide executors; mainThread() runs each task on the main looper.
 */
public class AppExecutors
{
    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor mainThread = new Executor()
    {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command)
        {
            handler.post(command);
        }
    };

    public static AppExecutors getInstance()
    {
        return INSTANCE;
    }

    public Executor mainThread()
    {
        return mainThread;
    }
}

/*
 * Base Android service for a watch face. On creation it registers itself with the shared
 * EngineRegistry instance. Subclasses supply the face layout through createWatchFaceView, and
 * views built on ServiceWatchFaceView report this service's class name.
 */
package com.heytap.wearable.support.watchface.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.watchface.engine.EngineRegistry;
import app.watchface.engine.WatchFaceLayout;

public abstract class WatchFaceService extends Service
{
    /**
     * getClass() yields the runtime subclass, so this holds the concrete service's name, not
     * WatchFaceService.
     */
    public String className = this.getClass().getName();

    public abstract class ServiceWatchFaceView extends WatchFaceLayout
    {
        public ServiceWatchFaceView(Context context, int type)
        {
            super(context, type);
        }

        @Override
        public String getWatchFaceServiceClassName()
        {
            return className;
        }
    }

    public abstract WatchFaceLayout createWatchFaceView(Context context, int type);

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        EngineRegistry.InstanceHolder.instance.install(this);
    }
}

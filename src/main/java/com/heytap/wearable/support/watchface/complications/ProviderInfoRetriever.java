/*
 * Binds to the launcher service and queues requests while the connection is pending. Each request
 * runs on the executor, makes one remote call for all its ids and reports each id to the callback.
 * mService and mPending are shared between the binder callbacks and callers, and the instance lock
 * guards both. Call init before requesting and release when done. After release, requests run at
 * once with no service and report null.
 */
package com.heytap.wearable.support.watchface.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Asks the launcher which provider is bound to each complication id of a watch face. init()
 * binds to the launcher's {@link IProviderInfoService}; requests made before the binding is up
 * wait for it. Each answer is delivered on the executor.
 */
public class ProviderInfoRetriever {

    public static final String TAG = "ProviderInfoRetriever";

    private final Context mContext;
    private final Executor mExecutor;
    /**
     * Requests made while bound but not yet connected. Emptied on connect and on release.
     */
    private final List<Runnable> mPending = new ArrayList<>();
    private IProviderInfoService mService;
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            List<Runnable> pending;
            synchronized (ProviderInfoRetriever.this) {
                mService = IProviderInfoService.Stub.asInterface(binder);
                // Copied and cleared under the lock, then handed to the executor outside it, so
                // the executor is never called while the lock is held.
                pending = new ArrayList<>(mPending);
                mPending.clear();
            }
            for (Runnable request : pending) {
                mExecutor.execute(request);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (ProviderInfoRetriever.this) {
                // mBound stays true, so requests made after a disconnect are queued until the
                // service connects again.
                mService = null;
            }
        }
    };

    public ProviderInfoRetriever(Context context, Executor executor) {
        mContext = context;
        mExecutor = executor;
    }

    public void init() {
        Intent intent = new Intent(Constants.ACTION_PROVIDER_INFO)
                .setPackage(com.heytap.wearable.support.watchface.runtime.Constants.LauncherExtra
                        .LAUNCHER_PACKAGE_NAME);
        // When this is false, nothing is ever queued: each later request runs at once and reports
        // null for every id.
        mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        if (!mBound) {
            SdkDebugLog.e(TAG, "[init] launcher provider info service not found");
        }
    }

    public void release() {
        if (mBound) {
            mContext.unbindService(mConnection);
            mBound = false;
        }
        // Queued requests are dropped here, and their callbacks are never called.
        synchronized (this) {
            mService = null;
            mPending.clear();
        }
    }

    /**
     * Calls back once per id, with null where no provider is bound or the launcher can't answer.
     */
    public void retrieveProviderInfo(final OnProviderInfoReceivedCallback callback,
            final String watchFaceComponent, final int... ids) {
        Runnable request = () -> {
            IProviderInfoService service;
            synchronized (ProviderInfoRetriever.this) {
                service = mService;
            }
            ComplicationProviderInfo[] infos = null;
            try {
                // A null service and a failed remote call both leave infos null.
                infos = service == null ? null : service.getProviderInfos(watchFaceComponent, ids);
            } catch (RemoteException e) {
                SdkDebugLog.e(TAG, "[retrieveProviderInfo] remote call failed", e);
            }
            // One callback per requested id, matched by position. For ids {1, 2, 3} and two infos,
            // the calls are (1, infos[0]), (2, infos[1]) and (3, null).
            for (int i = 0; i < ids.length; i++) {
                callback.onProviderInfoReceived(ids[i],
                        infos != null && i < infos.length ? infos[i] : null);
            }
        };
        // onServiceConnected uses the same lock to set mService and drain the queue. So each
        // request is either queued before the drain or sees the new service, and none is left
        // waiting.
        synchronized (this) {
            if (mService == null && mBound) {
                mPending.add(request);
                return;
            }
        }
        mExecutor.execute(request);
    }

    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(int complicationId,
                ComplicationProviderInfo info);
    }
}

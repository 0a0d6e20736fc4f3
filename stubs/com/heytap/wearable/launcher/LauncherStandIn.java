/*
 * A plain stand-in for the watch's launcher, the host program that loads the face and is not
 * rebuilt. It holds the launcher's side of the binder bridge only: it keeps each face's
 * IWatchFaceCallback under its component key, records every command the face sends, and sends the
 * face the launcher's commands with the values its caller gives. Its provider info service answers
 * which provider is bound to a complication id, as its caller set it. It holds no face logic.
 */
package com.heytap.wearable.launcher;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import com.heytap.wearable.support.watchface.complications.ComplicationProviderInfo;
import com.heytap.wearable.support.watchface.complications.IProviderInfoService;
import com.heytap.wearable.support.watchface.runtime.Constants.Command;
import com.heytap.wearable.support.watchface.runtime.Constants.Extra;
import com.heytap.wearable.support.watchface.runtime.ILauncherCallback;
import com.heytap.wearable.support.watchface.runtime.IWatchFaceCallback;
import com.heytap.wearable.support.watchface.runtime.protocol.location.LocationConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LauncherStandIn extends ILauncherCallback.Stub {

    /**
     * One command received from a face.
     */
    public static class Received {
        public final String action;
        public final Bundle extras;

        Received(String action, Bundle extras) {
            this.action = action;
            this.extras = extras;
        }

        @Override
        public String toString() {
            return action + " " + extras;
        }
    }

    public final Map<String, IWatchFaceCallback> faces = new ConcurrentHashMap<>();
    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, ComplicationProviderInfo> mProviders = new ConcurrentHashMap<>();

    /**
     * The launcher's provider info service (bound with the complications' ACTION_PROVIDER_INFO):
     * null for an id with no provider set.
     */
    public final IProviderInfoService.Stub providerInfoService = new IProviderInfoService.Stub() {
        @Override
        public ComplicationProviderInfo[] getProviderInfos(String watchFaceComponent, int[] ids) {
            ComplicationProviderInfo[] infos = new ComplicationProviderInfo[ids.length];
            for (int i = 0; i < ids.length; i++) {
                infos[i] = mProviders.get(watchFaceComponent + "#" + ids[i]);
            }
            return infos;
        }
    };

    public void setProviderInfo(String watchFaceComponent, int complicationId, ComplicationProviderInfo info) {
        mProviders.put(watchFaceComponent + "#" + complicationId, info);
    }

    @Override
    public void addWatchFaceCallback(String componentKey, IWatchFaceCallback cb) {
        faces.put(componentKey, cb);
    }

    @Override
    public void removeWatchFaceCallback(String componentKey) {
        faces.remove(componentKey);
    }

    @Override
    public void onReceiveCommandFromWatchFace(String action, Bundle extras) {
        received.add(new Received(action, extras));
    }

    /**
     * Sends one launcher command to the face registered under componentKey.
     */
    public void send(String componentKey, String action, Bundle extras) throws RemoteException {
        IWatchFaceCallback face = faces.get(componentKey);
        if (face == null) {
            throw new IllegalStateException("no face registered under " + componentKey);
        }
        face.onReceiveCommandFromLauncher(action, extras);
    }

    public void sendLifecycle(String componentKey, int state, int reason) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putInt(Extra.LIFECYCLE_STATE, state);
        extras.putInt(Extra.DESTROY_REASON, reason);
        send(componentKey, Command.ON_LIFECYCLE_CHANGED, extras);
    }

    /**
     * The event's own values go in extras; the type is added under EVENT_TYPE.
     */
    public void sendEvent(String componentKey, int type, Bundle extras) throws RemoteException {
        Bundle bundle = new Bundle(extras);
        bundle.putInt(Extra.EVENT_TYPE, type);
        send(componentKey, Command.ON_EVENT, bundle);
    }

    public void sendStyleIndex(String componentKey, int styleIndex) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putInt(Extra.WATCH_FACE_STYLE_INDEX, styleIndex);
        send(componentKey, Command.SET_UPDATE_WATCH_FACE, extras);
    }

    public void sendComplicationData(String componentKey, int complicationId, Parcelable data)
            throws RemoteException {
        Bundle extras = new Bundle();
        extras.putInt(Extra.WATCH_FACE_COMPLICATION_ID, complicationId);
        extras.putParcelable(Extra.COMPLICATION_DATA, data);
        send(componentKey, Command.ON_COMPLICATION_DATA_UPDATE, extras);
    }

    public void sendLocation(String componentKey, LocationConfig location) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putParcelable(Extra.LOCATION_DATA, location);
        send(componentKey, Command.ON_LOCATION_DATA_UPDATE, extras);
    }

    /**
     * The face reads the rollback flag under IS_VISIBLE.
     */
    public void sendRollBackTime(String componentKey, boolean timeReset) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putBoolean(Extra.IS_VISIBLE, timeReset);
        send(componentKey, Command.ON_ROLL_BACK_TIME, extras);
    }

    public void sendBackFromEdit(String componentKey) throws RemoteException {
        send(componentKey, Command.ON_BACK_FROM_EDIT, new Bundle());
    }
}

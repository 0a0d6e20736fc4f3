/*
 * Drives LauncherBridgeHelper in both directions through LauncherStandIn. Launcher commands are
 * turned into ILauncherCommand calls on Recorder, which writes each one as a line in mCalls. Face
 * commands are kept in the launcher's received list with their extras. The helper gets an
 * ILauncherCallback Proxy over a forwarding binder, so every command and its Parcelables are
 * written to a Parcel and read back, as they would be across processes. Building the helper
 * registers its callback with the launcher under KEY: the first test sends commands right away,
 * and send throws for a key with no face registered.
 */
package com.heytap.wearable.support.watchface.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.heytap.wearable.launcher.LauncherStandIn;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.runtime.Constants.Command;
import com.heytap.wearable.support.watchface.runtime.Constants.Extra;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceConfig;
import com.heytap.wearable.support.watchface.runtime.protocol.location.LocationConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherBridgeTest {
    /**
     * The component key the helper registers under. The launcher addresses commands by it, and the
     * helper puts it back as COMPONENT_NAME in the extras it sends.
     */
    private static final String KEY = "com.heytap.wearable.watchface.chaosdial/Face";

    private final LauncherStandIn mLauncher = new LauncherStandIn();
    /**
     * One line per ILauncherCommand call, in arrival order. Comparing the whole list checks both
     * the routing and the values read from each bundle.
     */
    private final List<String> mCalls = new ArrayList<>();
    // The face reaches the launcher through the generated Proxy, so every command is parcelled.
    private final LauncherBridgeHelper mHelper = new LauncherBridgeHelper(new Recorder(),
            ILauncherCallback.Stub.asInterface(remote(mLauncher)), KEY);

    @Test
    public void launcherCommandsReachTheFaceUntilDestroy() throws Exception {
        // A DESTROY lifecycle state only reaches the face as a command. The face stays registered,
        // and every later command below is still delivered.
        mLauncher.sendLifecycle(KEY, Constants.WatchFace.LIFECYCLE_STATE_DESTROY,
                Constants.WatchFace.DESTROY_REASON_DELETE_WATCHFACE);
        Bundle click = new Bundle();
        click.putInt(Extra.EVENT_CLICK_X, 40);
        mLauncher.sendEvent(KEY, Constants.WatchFace.EVENT_TYPE_ON_CLICK, click);
        mLauncher.sendStyleIndex(KEY, 2);
        // The SD-card command reads the same style-index extra as the plain style update, but it
        // is routed to onSDCardStyleUpdate.
        mLauncher.send(KEY, Command.SET_SDCARD_UPDATE_WATCH_FACE, ints(Extra.WATCH_FACE_STYLE_INDEX, 3));
        mLauncher.sendLocation(KEY, new LocationConfig("Xi'an", "Shaanxi", "Yanta", 34.2, 108.9, 7L));
        mLauncher.sendComplicationData(KEY, 101, new ComplicationData.Builder(7).setText(new ComplicationText("80")).build());
        mLauncher.sendRollBackTime(KEY, true);
        mLauncher.sendBackFromEdit(KEY);
        mLauncher.send(KEY, Command.ON_SEND_COMMON_DATA_MSG, ints("n", 1));
        mLauncher.send(KEY, Command.ON_BACKGROUND_CHANGED, ints("n", 2));
        mLauncher.send(KEY, Command.WATCH_FACE_FILENAMES_FROM_MCU, ints("n", 3));
        mLauncher.send(KEY, Command.WATCH_FACE_RESOURCES_READY, ints("n", 4));
        // An empty bundle is enough: the completion callback takes no values.
        mLauncher.send(KEY, Command.SYNC_WATCH_FACE_RESOURCES_COMPLETED, new Bundle());
        mLauncher.send(KEY, Command.SYNC_ALBUM_FILE_MSG, ints("n", 5));
        Bundle dir = new Bundle();
        dir.putString(Constants.Album.ALBUM_REPLACE_DIR_DATA_TAG, "Album2");
        // The album command hands the recorder only the directory string from
        // ALBUM_REPLACE_DIR_DATA_TAG, not the bundle.
        mLauncher.send(KEY, Command.ALBUM_REPLACE_DIR_EVENT_ACTION, dir);
        // There is no looper draining here, so every command reaches the recorder before send
        // returns. The list therefore matches the send order exactly.
        assertEquals(List.of("lifecycle 6 1", "event 6 40", "style 2", "sdcardStyle 3",
                "location Xi'an Shaanxi Yanta 34.2 108.9 7", "complication 101 7 true", "rollBack true",
                "backFromEdit", "commonData 1", "background 2", "fileNames 3", "resourcesReady 4",
                "resourcesCompleted", "album 5", "albumDir Album2"), mCalls);

        // The face's binder is kept before onDestroy, because onDestroy removes the face's entry
        // from the launcher's map.
        IBinder face = mLauncher.faces.get(KEY).asBinder();
        mHelper.onDestroy();
        assertFalse(mLauncher.faces.containsKey(KEY));
        // Calling the old callback directly after onDestroy adds nothing to mCalls, since the
        // count stays at 15. Commands that arrive after destroy are therefore dropped.
        IWatchFaceCallback.Stub.asInterface(face).onReceiveCommandFromLauncher(Command.ON_BACK_FROM_EDIT, new Bundle());
        assertEquals(15, mCalls.size());
    }

    @Test
    public void faceCommandsArriveWithTheirExtras() throws Exception {
        // The int form builds the extras itself: component name, complication id, provider id and
        // mode.
        mHelper.setDefaultComplicationProvider(101, 7, 3);
        // The Bundle form sends the caller's bundle, and the provider id in it arrives unchanged.
        mHelper.setDefaultComplicationProvider(ints(Extra.COMPLICATION_SYSTEM_PROVIDER_ID, 8));
        mHelper.notifyOnCreateFinished("pkg", ints("own", 1));
        // Sent as DEACTIVATE_COMPLICATIONS with DESTROY_REASON set to the flag and the ids as an
        // int array. A plain deactivate omits that key.
        mHelper.releaseBeforeOnDestroy(true, 101, 102);
        mHelper.activateComplications(101, 103);
        mHelper.deactivateComplications(102);
        mHelper.notifyFirstFrameFinished();
        WatchFaceConfig config = WatchFaceConfig.getDefaultWatchFaceConfig();
        config.setCurrentStyleIndex(4);
        // Sent as ON_LONG_CLICK_JUMP_TO_EDIT, carrying the class name and the whole config as a
        // Parcelable.
        mHelper.startEditActivity("pkg", "Face", config);
        mHelper.onStyleChangedResult("pkg", ints("style_index", 1));

        List<LauncherStandIn.Received> got = mLauncher.received;
        // One launcher command per helper call, in call order. Both the release and the plain
        // deactivate use DEACTIVATE_COMPLICATIONS.
        assertEquals(List.of(Command.SET_DEFAULT_SYSTEM_PROVIDER, Command.SET_DEFAULT_SYSTEM_PROVIDER,
                Command.ON_CREATE_FINISHED_RESULT, Command.DEACTIVATE_COMPLICATIONS,
                Command.ACTIVATE_COMPLICATIONS, Command.DEACTIVATE_COMPLICATIONS,
                Command.FIRST_FRAME_FINISHED, Command.ON_LONG_CLICK_JUMP_TO_EDIT,
                Command.ON_STYLE_CHANGED_RESULT), got.stream().map(r -> r.action).toList());
        Bundle provider = got.get(0).extras;
        assertEquals(KEY, provider.getString(Extra.COMPONENT_NAME));
        assertEquals(101, provider.getInt(Extra.WATCH_FACE_COMPLICATION_ID));
        assertEquals(7, provider.getInt(Extra.COMPLICATION_SYSTEM_PROVIDER_ID));
        assertEquals(3, provider.getInt(Extra.COMPLICATION_MODE));
        assertEquals(8, got.get(1).extras.getInt(Extra.COMPLICATION_SYSTEM_PROVIDER_ID));
        // The caller's own extras are kept, and the helper adds the package name and component key
        // to them.
        assertEquals(1, got.get(2).extras.getInt("own"));
        assertEquals("pkg", got.get(2).extras.getString("package_name"));
        assertEquals(KEY, got.get(2).extras.getString(Extra.COMPONENT_NAME));
        assertTrue(got.get(3).extras.getBoolean(Extra.DESTROY_REASON));
        assertArrayEquals(new int[]{101, 102}, got.get(3).extras.getIntArray(Extra.WATCH_FACE_COMPLICATION_ID));
        assertArrayEquals(new int[]{101, 103}, got.get(4).extras.getIntArray(Extra.WATCH_FACE_COMPLICATION_ID));
        assertFalse(got.get(5).extras.containsKey(Extra.DESTROY_REASON));
        assertEquals(KEY, got.get(6).extras.getString(Extra.COMPONENT_NAME));
        Bundle edit = got.get(7).extras;
        // The extras came out of a Parcel, so reading WatchFaceConfig back needs a class loader
        // that can find that class.
        edit.setClassLoader(getClass().getClassLoader());
        assertEquals("Face", edit.getString("class_name"));
        WatchFaceConfig sent = edit.getParcelable("watch_face_config");
        assertEquals(4, sent.getCurrentStyleIndex());
        // The default config carries a single style, and it survives parcelling with the index
        // that was set.
        assertEquals(1, sent.getStyles().size());
        assertEquals("pkg", got.get(8).extras.getString("package_name"));
        assertEquals(1, got.get(8).extras.getInt("style_index"));
    }

    /**
     * A bundle with a single int entry, used both for command values and for the "n" markers that
     * Recorder echoes.
     */
    private static Bundle ints(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * A binder that does not hand out the local object, so asInterface gives the Proxy.
     */
    private static IBinder remote(ILauncherCallback.Stub stub) {
        // The Binder never calls attachInterface, so its local-interface lookup finds nothing and
        // asInterface returns the Proxy. Each call is then marshalled and unmarshalled by the
        // stub's own onTransact.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                return stub.onTransact(code, data, reply, flags);
            }
        };
    }

    /**
     * Each callback formats its arguments into the exact string the first test expects. For
     * complications it records only the type and whether a text is present after unparcelling.
     */
    private class Recorder implements ILauncherCommand {
        @Override public void onLifecycleChanged(int state, int reason) { mCalls.add("lifecycle " + state + " " + reason); }
        @Override public void onStyleUpdate(int index) { mCalls.add("style " + index); }
        @Override public void onSDCardStyleUpdate(int index) { mCalls.add("sdcardStyle " + index); }
        @Override public void onSyncCommonDataFromMcu(Bundle b) { mCalls.add("commonData " + b.getInt("n")); }
        @Override public void onWatchFaceResourcesReady(Bundle b) { mCalls.add("resourcesReady " + b.getInt("n")); }
        @Override public void onWatchFaceFileNamesFromMcu(Bundle b) { mCalls.add("fileNames " + b.getInt("n")); }
        @Override public void onNotifyRollBackTime(boolean reset) { mCalls.add("rollBack " + reset); }
        @Override public void onComplicationDataUpdate(int id, Parcelable data) { ComplicationData d = (ComplicationData) data; mCalls.add("complication " + id + " " + d.getType() + " " + (d.getText() != null)); }
        @Override public void onLocationDataUpdate(LocationConfig c) { mCalls.add("location " + c.mCity + " " + c.mProvince + " " + c.mDistrict + " " + c.mLatitude + " " + c.mLongitude + " " + c.mLastUpdateTime); }
        @Override public void onBackgroundChangedFromMcu(Bundle b) { mCalls.add("background " + b.getInt("n")); }
        @Override public void onSyncAlbumFileMsg(Bundle b) { mCalls.add("album " + b.getInt("n")); }
        @Override public void onEvent(int type, Bundle b) { mCalls.add("event " + type + " " + b.getInt(Extra.EVENT_CLICK_X)); }
        @Override public void onAlbumDirReplaced(String dir) { mCalls.add("albumDir " + dir); }
        @Override public void onSyncWatchFaceResourceCompleted() { mCalls.add("resourcesCompleted"); }
        @Override public void onNotifyBackFromEdit() { mCalls.add("backFromEdit"); }
    }
}

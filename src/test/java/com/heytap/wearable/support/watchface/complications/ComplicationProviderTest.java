/*
 * Binds provider services through onBind with the update-request action and calls them through the
 * IComplicationProvider interface, as a launcher would. A RecordingManager stands on the
 * launcher's side and collects each push. The main looper is idled before the record is read, so
 * any work posted there has run. One test follows a complication through activation, update and
 * deactivation; the other checks the data a shortcut-style provider builds from its icon, colour
 * and tap action.
 */
package com.heytap.wearable.support.watchface.complications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplicationProviderTest {

    /** A provider as an SDK user writes one: answers each update with its text. */
    public static class TextProvider extends ComplicationProviderService {
        @Override
        public void onComplicationUpdate(int complicationId, int mode,
                IComplicationManagerWrapper manager) {
            // Answers each update with type 3 data whose text names the mode, so mode 2 reads
            // "mode 2".
            manager.updateComplicationData(complicationId, new ComplicationData.Builder(3)
                    .setText(new ComplicationText("mode " + mode)).build());
        }
    }

    /**
     * Supplies only an icon (resource 7 of com.example), a colour and a tap action; the base class
     * turns them into complication data.
     */
    public static class ShortcutProvider extends LauncherProviderService {
        @Override
        public Icon getIcon() {
            return Icon.createWithResource("com.example", 7);
        }

        @Override
        public int getColorfulModeColor() {
            return Color.RED;
        }

        @Override
        public String getTapAction() {
            return "pkg:com.example";
        }
    }

    /** The launcher's side: records what providers push. */
    static class RecordingManager extends IComplicationManager.Stub {
        /**
         * Parallel lists: the same index in ids and data is one push.
         */
        final List<Integer> ids = new ArrayList<>();
        final List<ComplicationData> data = new ArrayList<>();

        @Override
        public void updateComplicationData(int complicationId, ComplicationData complicationData) {
            ids.add(complicationId);
            data.add(complicationData);
        }
    }

    private static IComplicationProvider bind(ComplicationProviderService service) {
        // Only the update-request action yields a binder; every bind also checks that any other
        // action gets null.
        IBinder binder = service.onBind(
                new Intent(ComplicationProviderService.ACTION_COMPLICATION_UPDATE_REQUEST_NEW));
        assertNull(service.onBind(new Intent("other")));
        return IComplicationProvider.Stub.asInterface(binder);
    }

    @Test
    public void providerAnswersUpdatesThroughTheManagerBinder() throws Exception {
        TextProvider service = Robolectric.buildService(TextProvider.class).create().get();
        IComplicationProvider provider = bind(service);
        RecordingManager manager = new RecordingManager();

        // Activating id 4 in mode 2 must record that mode in the service's active complications.
        provider.onComplicationActivated(4, 2, manager);
        SparseArray<ComplicationInfo> active = service.getActiveComplications();
        assertEquals(2, active.get(4).mode);
        provider.onUpdate(4, 2, manager);
        // Lets anything the binder calls posted to the main looper run before the manager's record
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one push, for id 4, with text built from the update's mode.
        assertEquals(List.of(4), manager.ids);
        assertEquals("mode 2", manager.data.get(0).getText()
                .getText(RuntimeEnvironment.getApplication(), 0L));
        // Deactivation must drop id 4 from the active set.
        provider.onComplicationDeactivated(4);
        assertNull(service.getActiveComplications().get(4));
    }

    @Test
    public void launcherProviderSendsIconOnlyData() throws Exception {
        IComplicationProvider provider =
                bind(Robolectric.buildService(ShortcutProvider.class).create().get());
        RecordingManager manager = new RecordingManager();

        // Updated without activating first; the provider still pushes data for id 9.
        provider.onUpdate(9, 1, manager);
        shadowOf(Looper.getMainLooper()).idle();

        ComplicationData data = manager.data.get(0);
        // Type 1, icon resource 7, and no text, since the provider gives none.
        assertEquals(1, data.getType());
        assertEquals(7, data.getIcon().getResId());
        // No colourful icon given: the colourful mode falls back to the plain icon.
        assertEquals(7, data.getColorfulModeIcon().getResId());
        assertEquals(Color.RED, data.getColorfulModeColor());
        assertEquals("pkg:com.example", data.getTapAction());
        assertNull(data.getText());
    }
}

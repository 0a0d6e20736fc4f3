/*
 * Registers activities in the shadow package manager, then checks how tap intents and tap targets
 * are resolved. A jump action wins over the tap action, a blank one falls back to it, and the pkg:
 * form opens that package's launch activity. A plain action stays an action, and a pkg: target
 * with no launch activity gives null.
 */
package com.heytap.wearable.support.watchface.complications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ComplicationTapUtilsTest {

    /**
     * Adds a component named pkg + ".Main" with one filter for the action and category, so queries
     * for that action resolve to pkg.
     */
    private static void addActivity(Context context, String pkg, String action, String category) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void jumpActionWinsOverTapActionInEachForm() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher entry lets the pkg: form find com.example.app's launch activity; the
        // weather activity lets the plain action resolve to com.example.weather.
        addActivity(context, "com.example.app", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        addActivity(context, "com.example.weather", "com.example.SHOW_WEATHER",
                Intent.CATEGORY_DEFAULT);
        Bundle extra = new Bundle();
        extra.putString("k", "v");

        // pkg/cls form: an explicit launcher start of that component, with the data's extras.
        Intent intent = ComplicationTapUtils.buildTapIntent(context, new ComplicationData.Builder(1)
                .setTapAction("pkg:com.example.app").setJumpAction("com.example.app/.Detail")
                .setExtra(extra).build());
        // The leading dot in "/.Detail" is expanded with the package, giving
        // com.example.app.Detail.
        assertEquals(new ComponentName("com.example.app", "com.example.app.Detail"),
                intent.getComponent());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("v", intent.getStringExtra("k"));
        // The flags must be exactly NEW_TASK, with no other bit set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // No jump action: the tap action's pkg: form opens that package's launch activity.
        intent = ComplicationTapUtils.buildTapIntent(context, new ComplicationData.Builder(1)
                .setTapAction("pkg:com.example.app").build());
        assertEquals("com.example.app", intent.getComponent().getPackageName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // A blank jump action falls back to the tap action; a plain action stays an action.
        ComplicationData plain = new ComplicationData.Builder(1)
                .setTapAction("com.example.SHOW_WEATHER").setJumpAction(" ").build();
        // A jump action of only a space counts as absent, so the tap action is used and kept as a
        // plain action.
        assertEquals("com.example.SHOW_WEATHER",
                ComplicationTapUtils.buildTapIntent(context, plain).getAction());

        // The reported target matches each form.
        assertEquals("com.example.app",
                ComplicationTapUtils.getTapTarget(context, "com.example.app/.Detail"));
        assertEquals("com.example.app",
                ComplicationTapUtils.getTapTarget(context, "pkg:com.example.app"));
        // For a plain action, the target is the package whose activity answers it.
        assertEquals("com.example.weather",
                ComplicationTapUtils.getTapTarget(context, "com.example.SHOW_WEATHER"));
        // A pkg: target with no launch activity yields no intent.
        assertNull(ComplicationTapUtils.buildTapIntent(context, new ComplicationData.Builder(1)
                .setTapAction("pkg:com.missing").build()));
    }
}

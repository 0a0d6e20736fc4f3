package app.health.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.watchface.complication.CalendarDrawableIds;
import app.watchface.complication.ColorResources;
import app.watchface.complication.DimenResources;
import app.watchface.complication.DrawableResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The numeric ids in the code read back the packaged resources, and the names looked up at run
 * time resolve to the same ids.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsReadBack() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Mar 7", String.format(res.getString(StringResIds.date_format_str), "Mar", "7"));
        assertEquals("--", res.getString(StringResIds.privacy_mode_default_value));
        assertEquals("12", res.getStringArray(CalendarDrawableIds.month_number_small)[11]);
        assertEquals("Sunday", res.getStringArray(CalendarIconIds.week_str)[0]);
        assertEquals(7, res.getStringArray(CalendarIconIds.week_str_small).length);
        assertEquals(0xFFB0B0B0, res.getColor(ColorResources.AodcolorTextSecound, null));
        assertEquals(72f, res.getDimension(DimenResources.textsizem), 0f);
        assertEquals(-4f, res.getDimension(ClockDimenIds.aod_left_offset_x), 0f);
        Bitmap hand = BitmapFactory.decodeResource(res, DrawableResources.ic_hand_second);
        assertEquals(440, hand.getHeight());
        assertEquals(60, res.getDrawable(DrawableResources.ic_battery_new_widget, null).getIntrinsicWidth());
    }

    @Test
    public void namesResolveToTableIds() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        assertEquals(DrawableResources.ic_aod_number_7, res.getIdentifier("ic_aod_number_7", "drawable", pkg));
        assertEquals(DrawableResources.ic_battery_5, res.getIdentifier("ic_battery_5", "drawable", pkg));
        assertEquals(DrawableResources.ic_week_6, res.getIdentifier("ic_week_6", "drawable", pkg));
        assertEquals(DrawableResources.ic_watchface_bg, res.getIdentifier("ic_watchface_bg", "drawable", pkg));
        assertEquals(com.heytap.wearable.support.watchface.complications.R.string.privacy_mode_default_value,
                StringResIds.privacy_mode_default_value);
        for (int i = 0; i < 10; i++) {
            assertNotNull(BitmapFactory.decodeResource(res, res.getIdentifier("ic_number_" + i, "drawable", pkg)));
        }
    }
}

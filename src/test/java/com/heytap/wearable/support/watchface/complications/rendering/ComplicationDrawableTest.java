/*
 * These tests drive ComplicationDrawable under Robolectric with native graphics, so each draw
 * fills real pixels that the tests can count and compare. face builds each drawable and gives it
 * BOUNDS, data supplies its ComplicationData, and drawn paints it onto a fresh 400x200 bitmap. The
 * two count helpers then measure either non-transparent pixels inside a rectangle or pixels of one
 * exact colour. The tests cover picking a render by data type, moving the bounds, handling style
 * colour, reacting to a locale change, and the tap area with the activity it starts.
 */
package com.heytap.wearable.support.watchface.complications.rendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.proto.CountdownData;
import com.heytap.wearable.support.watchface.complications.rendering.renders.CountDownComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.IconTextComplicationRender;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drawable as a face uses it: bounds, then data, then draw, style, locale and taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplicationDrawableTest {

    /**
     * BOUNDS and MOVED are both 160x160 and sit side by side without overlapping (x 20..180 and
     * 220..380). Pixels found in one area therefore say nothing about the other.
     */
    private static final Rect BOUNDS = new Rect(20, 20, 180, 180);
    private static final Rect MOVED = new Rect(220, 20, 380, 180);

    private final Application mContext = RuntimeEnvironment.getApplication();

    @Test
    public void drawsTheRenderOfTheDataTypeAndReplacesItWhenTheTypeChanges() {
        ComplicationDrawable drawable = face(new ComplicationDrawable.Builder(mContext));
        drawable.setComplicationData(data(5, "42"));
        // mRender is read directly to see which render instance the drawable currently holds.
        ComplicationRender iconText = drawable.mRender;
        assertEquals(IconTextComplicationRender.class, iconText.getClass());
        Bitmap shown = drawn(drawable);
        assertTrue(count(shown, BOUNDS) > 0);

        // Same type 5 with new text: the existing render must be kept and fed the new data, yet
        // the picture must change.
        drawable.setComplicationData(data(5, "77"));
        assertSame("same type keeps its render", iconText, drawable.mRender);
        assertFalse(shown.sameAs(drawn(drawable)));

        // Type 14 is the one type that data() gives a CountdownData payload.
        drawable.setComplicationData(data(14, "77"));
        assertEquals(CountDownComplicationRender.class, drawable.mRender.getClass());
        assertNotSame(iconText, drawable.mRender);
        Bitmap countdown = drawn(drawable);
        assertFalse(shown.sameAs(countdown));

        drawable.setBounds(MOVED);
        Bitmap moved = drawn(drawable);
        // After the move, not a single non-transparent pixel may remain at the old spot.
        assertEquals("new bounds reach the render", 0, count(moved, BOUNDS));
        assertTrue(count(moved, MOVED) > 0);
    }

    @Test
    public void styleColourReachesTheRenderOnlyWhenStyleChangesAreEnabled() {
        ComplicationDrawable changeable = face(new ComplicationDrawable.Builder(mContext)
                .setChangeStyleEnabled(true));
        changeable.setComplicationData(data(5, "42"));
        // Before any setStyle call the output contains white.
        assertTrue(count(drawn(changeable), Color.WHITE) > 0);
        changeable.setStyle(Color.BLUE);
        Bitmap blue = drawn(changeable);
        assertTrue(count(blue, Color.BLUE) > 0);
        // Blue must replace white entirely, not be drawn alongside it.
        assertEquals(0, count(blue, Color.WHITE));
        // Colour 0 is the colourful style: the data's own colour.
        changeable.setStyle(0);
        assertTrue(count(drawn(changeable), Color.GREEN) > 0);

        // This builder sets a fixed colour and never enables style changes. A later setStyle must
        // then leave the output pixel for pixel the same.
        ComplicationDrawable fixed = face(new ComplicationDrawable.Builder(mContext)
                .setFixedColor(Color.RED));
        fixed.setComplicationData(data(5, "42"));
        Bitmap red = drawn(fixed);
        assertTrue(count(red, Color.RED) > 0);
        fixed.setStyle(Color.BLUE);
        assertTrue(red.sameAs(drawn(fixed)));
    }

    @Test
    public void localeChangeReachesTheRender() {
        Locale locale = Locale.getDefault();
        try {
            ComplicationDrawable drawable = face(new ComplicationDrawable.Builder(mContext));
            drawable.setComplicationData(data(14, "Tea"));
            // The default locale changes before the first draw, so that draw is the baseline. Only
            // after onLocaleChanged must the output differ.
            Locale.setDefault(new Locale("ar"));
            Bitmap untold = drawn(drawable);
            drawable.onLocaleChanged();
            assertFalse("the remaining time takes the locale's digits", untold.sameAs(drawn(drawable)));
        } finally {
            // Locale.setDefault is JVM-wide, so the old value is restored even when an assertion
            // fails, to keep it from leaking into other tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void tapInsideTheBoundsStartsTheTapIntentAndOutsideDoesNothing() {
        // The target is registered with the shadow package manager so that the tap's intent can
        // resolve to an activity under Robolectric.
        ComponentName target = new ComponentName(mContext.getPackageName(), "com.example.Detail");
        shadowOf(mContext.getPackageManager()).addActivityIfNotPresent(target);
        ComplicationData data = new ComplicationData.Builder(5).setText(new ComplicationText("42"))
                .setIcon(Icon.createWithResource(mContext, R.drawable.default_value_image))
                .setTapAction(target.flattenToString()).build();

        // Mode 1 keeps the tap area to the exact bounds.
        ComplicationDrawable exact = face(new ComplicationDrawable.Builder(mContext).setMode(1));
        exact.setComplicationData(data);
        assertFalse(exact.onTap(BOUNDS.right + 10, BOUNDS.centerY()));
        // getNextStartedActivity removes the entry it returns, so each check sees only what was
        // started since the previous one.
        assertNull(shadowOf(mContext).getNextStartedActivity());
        assertTrue(exact.onTap(BOUNDS.centerX(), BOUNDS.centerY()));
        assertEquals(target, shadowOf(mContext).getNextStartedActivity().getComponent());

        // Mode 0 widens the tap area by a quarter of the size on each side.
        ComplicationDrawable widened = face(new ComplicationDrawable.Builder(mContext));
        widened.setComplicationData(data);
        // BOUNDS is 160 wide, so a quarter is 40 and the tap area reaches x = 180 + 40 = 220. So
        // right + 10 = 190 is inside, and right + 50 = 230 is outside.
        assertTrue(widened.onTap(BOUNDS.right + 10, BOUNDS.centerY()));
        assertEquals(target, shadowOf(mContext).getNextStartedActivity().getComponent());
        assertFalse(widened.onTap(BOUNDS.right + 50, BOUNDS.centerY()));
        assertNull(shadowOf(mContext).getNextStartedActivity());

        // A bitmap icon opens the same way.
        ComplicationDrawable bitmapIcon = face(new ComplicationDrawable.Builder(mContext).setMode(1));
        // data(5, "42") supplies a bitmap icon in place of the resource icon used above.
        bitmapIcon.setComplicationData(new ComplicationData.Builder(5).setText(new ComplicationText("42"))
                .setIcon(data(5, "42").getIcon()).setTapAction(target.flattenToString()).build());
        assertTrue(bitmapIcon.onTap(BOUNDS.centerX(), BOUNDS.centerY()));
        assertEquals(target, shadowOf(mContext).getNextStartedActivity().getComponent());
    }

    private static ComplicationDrawable face(ComplicationDrawable.Builder builder) {
        ComplicationDrawable drawable = builder.build();
        // Bounds are applied after build and before any data, the same order a face uses.
        drawable.setBounds(BOUNDS);
        return drawable;
    }

    private static Bitmap drawn(ComplicationDrawable drawable) {
        // The bitmap is 400 wide so it holds both BOUNDS and MOVED. Each call starts from a fully
        // transparent bitmap.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts pixels that are not fully transparent zero, with right and bottom exclusive. BOUNDS
     * has at most 160 * 160 = 25600 such pixels.
     */
    private static int count(Bitmap bitmap, Rect area) {
        int count = 0;
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                count += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Counts exact ARGB matches over the whole bitmap, so a pixel blending the colour with partial
     * alpha does not count.
     */
    private static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Each call makes a new 24x24 gray bitmap icon and sets green as the colourful-mode colour,
     * which the setStyle(0) check looks for. Only type 14 carries the countdown payload; other
     * types get null.
     */
    private ComplicationData data(int type, String text) {
        Bitmap iconBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        iconBitmap.eraseColor(Color.GRAY);
        CountdownData countdown = new CountdownData();
        countdown.setTotalDuration(600000);
        countdown.setCurrentDuration(150000);
        countdown.setCountDownName(text);
        return new ComplicationData.Builder(type).setText(new ComplicationText(text))
                .setIcon(Icon.createWithBitmap(iconBitmap)).setColorfulModeColor(Color.GREEN)
                .setParcelData(type == 14 ? countdown : null).build();
    }
}

/*
 * Reads the face's shipped style configuration through ConfigManager for the service class name
 * and checks both the parsed style fields and the bitmaps that WatchFaceConfigUtils loads for
 * them. Styles can name drawable resources or, when marked as coming from the SD card, a file
 * path. When a style names nothing, the bitmap loaders return a WIDTH × HEIGHT black bitmap and
 * the hand loader returns null. Native graphics mode makes decoding and sameAs work on real
 * pixels.
 */
package com.heytap.wearable.support.watchface.runtime.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.heytap.wearable.support.watchface.edit.ConfigManager;
import com.heytap.wearable.watchface.chaosdial.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceConfigTest {
    private static final String SERVICE = "com.heytap.wearable.watchface.chaosdial.WatchFaceServiceImpl";

    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Loaded again for each test, because JUnit creates a new instance per test method.
     */
    private final WatchFaceConfig mConfig = ConfigManager.getInstance()
            .getWatchFaceConfig(mContext, mContext.getPackageName(), SERVICE);

    @Test
    public void configManagerReadsTheShippedStyleFile() throws Exception {
        assertEquals(2, mConfig.getStyles().size());
        WatchFaceStyleConfig dial = mConfig.getStyles().get(0);
        assertEquals("ic_watchface_bg", dial.getEngineBackground());
        assertEquals("ic_preview", dial.getPreviewResName());
        assertEquals(0, dial.getColor());
        WatchFaceStyleConfig colour = mConfig.getStyles().get(1);
        assertTrue(colour.isFromSdcard());
        // The colour style keeps its settings as a JSON string, and its first mColors entry is the
        // ARGB int with full alpha.
        assertEquals(0xFFFF8800, new JSONObject(colour.getExtraJson()).getJSONArray("mColors").getInt(0));

        // An unknown service class still gives a config: one default style with no background
        // resource.
        WatchFaceConfig none = ConfigManager.getInstance().getWatchFaceConfig(mContext, mContext.getPackageName(), "no.Face");
        assertEquals(1, none.getStyles().size());
        assertNull(none.getCurrentStyleConfig().getEngineBackground());
    }

    @Test
    public void loadersGiveTheStylePictures() throws Exception {
        WatchFaceStyleConfig dial = mConfig.getStyles().get(0);
        Bitmap background = decode(R.drawable.ic_watchface_bg);
        // The engine background follows the config's current style, which here is the first style,
        // so it matches the dial's resource.
        assertTrue(WatchFaceConfigUtils.getEngineBackgroundBitmap(mContext, mConfig).sameAs(background));
        assertTrue(WatchFaceConfigUtils.getEditBackgroundBitmap(mContext, dial).sameAs(background));
        assertTrue(WatchFaceConfigUtils.getEditBackgroundBitmapOsOne(mContext, dial).sameAs(background));
        assertTrue(WatchFaceConfigUtils.getPreviewBitmap(mContext, dial).sameAs(decode(R.drawable.ic_preview)));
        BitmapDrawable hand = (BitmapDrawable) WatchFaceConfigUtils.getEditHandDrawable(mContext, dial);
        assertTrue(hand.getBitmap().sameAs(decode(R.drawable.ic_hand_second)));

        // A style from the SD card decodes its own file.
        File file = File.createTempFile("style", ".png");
        // A solid red 50 × 40 picture, saved as PNG, which is lossless, so the decoded file
        // matches it pixel for pixel.
        Bitmap own = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        own.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            own.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WatchFaceConfig sdcard = WatchFaceConfig.getDefaultWatchFaceConfig();
        sdcard.getCurrentStyleConfig().mFromSdcard = true;
        sdcard.getCurrentStyleConfig().mEditBackgroundPath = file.getPath();
        // For an SD-card style, the engine background is decoded from the edit background path.
        assertTrue(WatchFaceConfigUtils.getEngineBackgroundBitmap(mContext, sdcard).sameAs(own));
    }

    @Test
    public void loadersFallBackWhereTheStyleNamesNone() {
        WatchFaceStyleConfig none = WatchFaceStyleConfig.getDefault();
        assertDefault(WatchFaceConfigUtils.getEngineBackgroundBitmap(mContext, WatchFaceConfig.getDefaultWatchFaceConfig()));
        assertDefault(WatchFaceConfigUtils.getEditBackgroundBitmap(mContext, none));
        assertDefault(WatchFaceConfigUtils.getEditBackgroundBitmapOsOne(mContext, none));
        assertDefault(WatchFaceConfigUtils.getPreviewBitmap(mContext, none));
        // The hand loader has no fallback picture and returns null.
        assertNull(WatchFaceConfigUtils.getEditHandDrawable(mContext, none));
    }

    private Bitmap decode(int resId) {
        return BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    private static void assertDefault(Bitmap bitmap) {
        assertEquals(WatchFaceConfigUtils.WIDTH, bitmap.getWidth());
        assertEquals(WatchFaceConfigUtils.HEIGHT, bitmap.getHeight());
        // Checking one pixel shows the fallback is filled black, not left transparent.
        assertEquals(Color.BLACK, bitmap.getPixel(10, 10));
    }
}

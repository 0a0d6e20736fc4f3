package com.heytap.wearable.support.watchface.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    @Test
    public void textIsCentredInOrSetAgainstTheTopOfItsRect() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Rect rect = new Rect(10, 100, 210, 200);
        int baseLine = TextUtil.getTextBaseLine(paint, rect);
        int above = baseLine + fm.top - rect.top;
        int below = rect.bottom - (baseLine + fm.bottom);
        assertEquals(above, below, 1);
        assertEquals(rect.top, TextUtil.getTextTopLine(paint, rect) + fm.top);
        // [0] is the width that the fitting loops compare with their limit.
        int width = TextUtil.getTextBounds(paint, "88")[0];
        assertTrue(width > 0 && TextUtil.getTextBounds(paint, "8888")[0] > width);
    }

    @Test
    public void fontsLoadFromTheAppsAssetsByFileName() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(FontUtils.getFont(RuntimeEnvironment.getApplication(), "D-DIN-Bold.ttf"));
        assertTrue(paint.measureText("10:08") > 0);
        assertNotNull(FontUtils.getFont(RuntimeEnvironment.getApplication(), "sys-sans-en"));
    }

    @Test
    public void handAnglesFollowTheTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 1, 15, 30, 15);
        calendar.set(Calendar.MILLISECOND, 500);
        // 3:30:15.5 pm on a 12-hour dial.
        float second = 15.5f * 6;
        float minute = (30 + 15.5f / 60) * 6;
        float hour = (3 + (30 + 15.5f / 60) / 60) * 30;
        assertArrayEquals(new float[]{hour, minute, second}, HandUtil.getHandDegrees(calendar), 0.001f);
        assertEquals(hour, HandUtil.getHourHandDegree(calendar), 0.001f);
        // The preview drops the milliseconds.
        assertEquals(90f, HandUtil.getPreviewTimeHandDegrees(calendar)[2], 0.001f);
    }

    @Test
    public void pureBackgroundColoursComeFromTheMainColour() {
        assertEquals(0x80994D26, ColorSelectHelper.getConvertColor(0x80FF8040));
        assertEquals(0x80FFC0A0, ColorSelectHelper.getBCategoryConvertColor(0x80FF8040));
    }
}

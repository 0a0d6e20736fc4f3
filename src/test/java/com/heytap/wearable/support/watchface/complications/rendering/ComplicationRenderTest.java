/*
 * These tests exercise the render classes directly, without a drawable. Each render comes from
 * ComplicationRenderFactory.createRenderer for a type, is given bounds, style and data, and is
 * drawn onto a fresh 200x200 bitmap. RENDERS pins the class returned for each type. data(type)
 * builds one ComplicationData carrying many fields, and payload(type) adds the Parcelable a type
 * is given. The tests then compare bitmaps: a render draws something at all; it draws differently
 * without its payload; it follows a style changed in place; it stays the same when data is
 * reapplied; and it follows the latest data and bounds in either order. The last tests check a
 * ring's position, span run widths, an open-ended time window and the reuse of a border render.
 */
package com.heytap.wearable.support.watchface.complications.rendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.proto.CalorieHistogramData;
import com.heytap.wearable.support.watchface.complications.proto.CountdownData;
import com.heytap.wearable.support.watchface.complications.proto.PressureHistogramData;
import com.heytap.wearable.support.watchface.complications.proto.SleepHistoryData;
import com.heytap.wearable.support.watchface.complications.proto.StepHistogramData;
import com.heytap.wearable.support.watchface.complications.proto.TimeDependentData;
import com.heytap.wearable.support.watchface.complications.proto.TimeLineData;
import com.heytap.wearable.support.watchface.complications.proto.Weather;
import com.heytap.wearable.support.watchface.complications.rendering.components.RangedBorderRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.AirPressureComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.AlarmClockComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.AlarmClockSmallComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.BatterySmallComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.CalorieHistogramComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ClockAnalogComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ClockDigitalComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ContactComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.CountDownComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.DailyActivity2ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.DailyActivityCardRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.DoubleTextColorComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.DoubleTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.FatReductionComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.HRHistogramComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.HeartRateChartComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.IconComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.IconTextColorComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.IconTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ImageComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.NewDoubleTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.NewIconTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.NewProgressTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.PressureHistogramComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ProgressComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ProgressDoubleTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ProgressIconComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ProgressTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ProgressTextIconComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ProgressTextNewComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ScheduleMediumComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.ScheduleSmallComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.SingleTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.SleepHistogramComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.StepHistogramComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.StopWatchComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.TimeLineLargeComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.TimeLineMediumComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.WeatherComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.WindSingleTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.WorldClockIconTextComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.WorldClockMediumComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.renders.WorldClockSmallComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas write real pixels, which every bitmap comparison here depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplicationRenderTest {

    /**
     * A 160x160 area with a 20 px margin inside the 200x200 bitmap. countDrawn only looks inside
     * it.
     */
    private static final Rect BOUNDS = new Rect(20, 20, 180, 180);

    /**
     * Every type that ComplicationRenderFactory registers, with the class it registers.
     */
    private static final Object[][] RENDERS = {
            {1, IconComplicationRender.class},
            {2, ImageComplicationRender.class},
            {3, SingleTextComplicationRender.class},
            {4, DoubleTextComplicationRender.class},
            {5, IconTextComplicationRender.class},
            {6, WeatherComplicationRender.class},
            {7, TimeLineLargeComplicationRender.class},
            {8, IconTextColorComplicationRender.class},
            {10, DailyActivity2ComplicationRender.class},
            {11, DailyActivityCardRender.class},
            {12, HeartRateChartComplicationRender.class},
            {13, StopWatchComplicationRender.class},
            {14, CountDownComplicationRender.class},
            {15, WorldClockMediumComplicationRender.class},
            {16, BatterySmallComplicationRender.class},
            {17, BatterySmallComplicationRender.class},
            {18, WorldClockSmallComplicationRender.class},
            {19, TimeLineMediumComplicationRender.class},
            {22, HRHistogramComplicationRender.class},
            {23, AirPressureComplicationRender.class},
            {24, SleepHistogramComplicationRender.class},
            {25, StepHistogramComplicationRender.class},
            {26, CalorieHistogramComplicationRender.class},
            {27, PressureHistogramComplicationRender.class},
            {28, FatReductionComplicationRender.class},
            {29, IconTextColorComplicationRender.class},
            {30, DoubleTextColorComplicationRender.class},
            {31, ProgressComplicationRender.class},
            {32, ProgressTextComplicationRender.class},
            {33, NewIconTextComplicationRender.class},
            {34, ProgressIconComplicationRender.class},
            {35, ClockDigitalComplicationRender.class},
            {36, ClockAnalogComplicationRender.class},
            {37, ProgressDoubleTextComplicationRender.class},
            {38, ProgressTextIconComplicationRender.class},
            {39, ProgressDoubleTextComplicationRender.class},
            {40, NewDoubleTextComplicationRender.class},
            {41, WorldClockIconTextComplicationRender.class},
            {42, ScheduleMediumComplicationRender.class},
            {43, DailyActivity2ComplicationRender.class},
            {44, ProgressTextNewComplicationRender.class},
            {45, ScheduleSmallComplicationRender.class},
            {46, AlarmClockComplicationRender.class},
            {47, AlarmClockSmallComplicationRender.class},
            {48, WindSingleTextComplicationRender.class},
            {49, ContactComplicationRender.class},
    };

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void everyRenderDrawsItsDataInsideItsBounds() throws Exception {
        for (Object[] entry : RENDERS) {
            // Each entry holds a boxed Integer type and the expected class, so both are cast back
            // out of Object.
            int type = (Integer) entry[0];
            ComplicationRender render = ComplicationRenderFactory.createRenderer(mContext, type);
            // The class is checked before drawing, so a wrong mapping is reported with its type
            // number instead of failing later.
            assertEquals("type " + type, entry[1], render.getClass());
            // The order here is type, bounds, data, then style. Later tests vary this order on
            // purpose.
            render.setType(type);
            render.setBounds(BOUNDS);
            render.setComplicationData(data(type));
            render.setStyle(new ComplicationStyle(Color.WHITE));
            // Only pixels inside BOUNDS count, so a render that draws solely outside its bounds
            // fails as well.
            assertTrue("type " + type + " draws nothing", countDrawn(render) > 0);
        }
    }

    /**
     * The renders that draw a payload or the activity values show them: the same type without
     * them draws something else.
     */
    @Test
    public void payloadRendersDrawTheirPayload() {
        // Type 11 gets no payload from payload(), so its difference has to come from the daily
        // activity values, which bare also lacks.
        for (int type : new int[]{6, 11, 12, 13, 14, 22, 23, 24, 28}) {
            // bare keeps only the text "42" and the same red icon, dropping every other field that
            // data() sets.
            ComplicationData bare = new ComplicationData.Builder(type).setText(new ComplicationText("42"))
                    .setIcon(data(type).getIcon()).build();
            assertFalse("type " + type + " ignores its payload", drawn(type, data(type)).sameAs(drawn(type, bare)));
        }
    }

    @Test
    public void renderFollowsStyle() {
        // Per RENDERS these are the icon-text, activity card and countdown renders.
        for (int type : new int[]{5, 11, 14}) {
            ComplicationRender render = ComplicationRenderFactory.createRenderer(mContext, type);
            render.setBounds(BOUNDS);
            render.setComplicationData(data(type));
            ComplicationStyle style = new ComplicationStyle(Color.WHITE);
            render.setStyle(style);
            Bitmap shown = drawn(render);

            // updateStyle changes the very object the render already holds. Passing the same
            // reference again must still redraw, so a render cannot skip the update by comparing
            // references.
            style.updateStyle(Color.BLUE);
            render.setStyle(style);
            assertFalse("type " + type + ": a new colour on the same style object redraws",
                    shown.sameAs(drawn(render)));
        }
    }

    /**
     * The activity drawable swaps the arrays it is given; the data itself stays as it was sent.
     */
    @Test
    public void activityRendersShowTheSentValuesHoweverOftenTheDataIsApplied() {
        for (int type : new int[]{10, 11}) {
            ComplicationData data = new ComplicationData.Builder(type)
                    .setDailyActivityValues(new int[]{6500, 250, 30, 6}, new int[]{10000, 500, 60, 12}).build();
            ComplicationRender render = ComplicationRenderFactory.createRenderer(mContext, type);
            render.setBounds(BOUNDS);
            render.setStyle(new ComplicationStyle(Color.WHITE));
            render.setComplicationData(data);
            Bitmap once = drawn(render);
            // Second application of the same object. If the first had altered the arrays inside
            // data, this draw would come out different.
            render.setComplicationData(data);
            assertTrue("type " + type, once.sameAs(drawn(render)));
        }
    }

    /**
     * A render shows its latest data and bounds, in whichever order they came.
     */
    @Test
    public void rendersFollowTheLatestDataAndBounds() {
        // noIcon carries only text, so an icon left over from the earlier data would show as a
        // difference.
        ComplicationData noIcon = new ComplicationData.Builder(5).setText(new ComplicationText("42")).build();
        ComplicationRender iconText = ComplicationRenderFactory.createRenderer(mContext, 5);
        iconText.setBounds(BOUNDS);
        iconText.setStyle(new ComplicationStyle(Color.WHITE));
        iconText.setComplicationData(data(5));
        iconText.setComplicationData(noIcon);
        // The reference is a fresh render that only ever saw noIcon.
        assertTrue("the old icon is dropped", drawn(5, noIcon).sameAs(drawn(iconText)));

        ComplicationRender newIconText = ComplicationRenderFactory.createRenderer(mContext, 33);
        // Here data arrives before bounds and style, the reverse of drawn(type, data).
        newIconText.setComplicationData(data(33));
        newIconText.setBounds(BOUNDS);
        newIconText.setStyle(new ComplicationStyle(Color.WHITE));
        assertTrue("data before bounds", drawn(33, data(33)).sameAs(drawn(newIconText)));
        Rect icon = ((NewIconTextComplicationRender) newIconText).mIconBounds;
        // With a white style, the red 24x24 icon must come out white at the centre of the icon
        // bounds the render laid out.
        assertEquals(Color.WHITE, drawn(newIconText).getPixel(icon.centerX(), icon.centerY()));
        // Colour 0 is the colourful style: the icon's own colour again.
        newIconText.setStyle(new ComplicationStyle(0));
        assertEquals(Color.RED, drawn(newIconText).getPixel(icon.centerX(), icon.centerY()));

        // Two clocks get the same data in opposite orders. Their hour and minute icon bounds must
        // match, so laying out after either call gives the same result.
        ClockAnalogComplicationRender dataFirst = (ClockAnalogComplicationRender) ComplicationRenderFactory.createRenderer(mContext, 36);
        dataFirst.setComplicationData(data(36));
        dataFirst.setBounds(BOUNDS);
        ClockAnalogComplicationRender boundsFirst = (ClockAnalogComplicationRender) ComplicationRenderFactory.createRenderer(mContext, 36);
        boundsFirst.setBounds(BOUNDS);
        boundsFirst.setComplicationData(data(36));
        assertEquals("the hands keep their narrow strip", boundsFirst.mHourIcon.getBounds(), dataFirst.mHourIcon.getBounds());
        assertEquals(boundsFirst.mMinuteIcon.getBounds(), dataFirst.mMinuteIcon.getBounds());
    }

    /**
     * Icon-only alarms with no icon, or one that does not load, draw without it.
     */
    @Test
    public void alarmRendersWithoutALoadableIconStillDraw() {
        Icon missing = Icon.createWithResource(mContext.getPackageName(), 0x7f0fffff);
        for (int type : new int[]{46, 47}) {
            // The start time lies one hour (3600000 ms) ahead, and only the icon is to be shown.
            // Type 47 gets the icon that does not load and type 46 gets none, covering both cases.
            ComplicationData later = new ComplicationData.Builder(type).setText(new ComplicationText("07:30"))
                    .setOnlyShowIcon(true).setStartTime(System.currentTimeMillis() + 3600000)
                    .setWhiteIcon(type == 47 ? missing : null).build();
            // No assertion follows: the test passes if drawing does not throw.
            drawn(type, later);
        }
    }

    @Test
    public void progressTextRingTakesItsBoundsAndStroke() {
        // Built directly rather than through the factory, since RENDERS maps type 32 to
        // ProgressTextComplicationRender.
        NewProgressTextComplicationRender render = new NewProgressTextComplicationRender(mContext);
        render.setBounds(BOUNDS);
        render.setComplicationData(new ComplicationData.Builder(32).setText(new ComplicationText("40"))
                .setBorderStyle(3).setValue(40).setMaxValue(100).build());
        // Style is set last. The pixel checked below is at x = 20 + 4 + 3 = 27, y = 100, on the
        // left edge of the ring.
        render.setStyle(new ComplicationStyle(Color.WHITE));
        // The ring is inset by 4 px and 10 px wide, so it covers 3 px inside its centre line.
        assertTrue(drawn(render).getPixel(BOUNDS.left + 4 + 3, BOUNDS.centerY()) != 0);
    }

    @Test
    public void spanRunsTimeWindowsAndBorderRendersKeepTheirRules() {
        // A run without a size span is followed by the next run right after its own width.
        SpannableTextRenderer renderer = new SpannableTextRenderer(mContext);
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        paint.setColor(Color.WHITE);
        renderer.setPaint(paint);
        // "11%" splits into the run "11" with no span and the run "%" with a 20 px
        // AbsoluteSizeSpan. That equals the paint size, so one paint measures both runs in the
        // expected end below.
        SpannableString value = new SpannableString("11%");
        value.setSpan(new AbsoluteSizeSpan(20), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        renderer.setSpannableString(value, 2);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(bitmap), BOUNDS);
        // Because x rises in the outer loop, right ends as the largest column holding any
        // non-transparent pixel, or 0 if none.
        int right = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                right = bitmap.getPixel(x, y) != 0 ? x : right;
            }
        }
        // Expected right edge: left, plus mThreeLeftPadding, plus the width of "11", plus
        // mStartOffest, plus the width of "%".
        float end = BOUNDS.left + renderer.mThreeLeftPadding + paint.measureText("11") + renderer.mStartOffest + paint.measureText("%");
        // One pixel of slack allows for a glyph edge that falls on a partial pixel.
        assertTrue(right + " past " + end, right <= end + 1);

        // A window with a start and no end is open from the start on.
        long now = System.currentTimeMillis();
        // Start one minute ago with end 0: TimeUtil and ComplicationData.isActive must both treat
        // this window as active now.
        assertTrue(TimeUtil.isActive(now - 60000, 0));
        assertTrue(new ComplicationData.Builder(5).setStartTime(now - 60000).build().isActive(now));

        // A border style without a render of its own keeps the render it got.
        ComplicationData point = new ComplicationData.Builder(5)
                .setBorderStyle(RangedBorderRender.RangedBorderStyle.POINT).build();
        // With null passed as the current render, the first call creates one for POINT. Passing
        // that render back with the same data must return the same instance.
        RangedBorderRender border = RangedBorderRender.createRangedBorderRenderNeeded(mContext, null, point);
        assertSame(border, RangedBorderRender.createRangedBorderRenderNeeded(mContext, border, point));
    }

    private Bitmap drawn(int type, ComplicationData data) {
        ComplicationRender render = ComplicationRenderFactory.createRenderer(mContext, type);
        // Order here is bounds, style, then data.
        render.setBounds(BOUNDS);
        render.setStyle(new ComplicationStyle(Color.WHITE));
        render.setComplicationData(data);
        return drawn(render);
    }

    private Bitmap drawn(ComplicationRender render) {
        // Each call draws onto a fresh transparent 200x200 bitmap, so earlier draws cannot leak
        // into a comparison.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        render.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts pixels inside BOUNDS that are not fully transparent zero, with right and bottom
     * exclusive.
     */
    private int countDrawn(ComplicationRender render) {
        Bitmap bitmap = drawn(render);
        int count = 0;
        for (int x = BOUNDS.left; x < BOUNDS.right; x++) {
            for (int y = BOUNDS.top; y < BOUNDS.bottom; y++) {
                count += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    private ComplicationData data(int type) {
        Bitmap iconBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        // One red 24x24 bitmap serves as the plain, colourful-mode and white icon, so the colour
        // checks can look for red.
        iconBitmap.eraseColor(Color.RED);
        Icon icon = Icon.createWithBitmap(iconBitmap);
        Bundle extra = new Bundle();
        // The angles go into the extra Bundle under these string keys, -120 and 120.
        extra.putInt("start_angle", -120);
        extra.putInt("end_angle", 120);
        return new ComplicationData.Builder(type)
                .setText(new ComplicationText("42"))
                .setTitle(new ComplicationText("Steps"))
                .setTimeZone(new ComplicationText("Asia/Tokyo"))
                .setCity(new ComplicationText("Tokyo"))
                .setIcon(icon).setColorfulModeIcon(icon).setWhiteIcon(icon)
                .setColorfulModeColor(Color.GREEN)
                .setBorderStyle(3).setTargetValue(4)
                .setValue(40).setMaxValue(100).setPercentage(0.4f)
                .setRangedProgressEnable(true)
                .setStrMinValue("0").setStrMaxValue("100")
                .setDailyActivityValues(new int[]{150, 4000, 12, 6}, new int[]{300, 8000, 30, 12})
                .setExtra(extra)
                .setParcelData(payload(type))
                .build();
    }

    private static Parcelable payload(int type) {
        // One shared five-value array feeds every histogram and series payload.
        int[] values = {120, 0, 480, 300, 60};
        switch (type) {
            case 25:
                return new StepHistogramData(values);
            case 26:
                return new CalorieHistogramData(values);
            case 27:
                return new PressureHistogramData(30, values);
            case 7:
                return new TimeLineData(new ComplicationText("Meeting"), new ComplicationText("Room 4"),
                        0, System.currentTimeMillis(), System.currentTimeMillis() + 3600000);
            case 6:
                return new Weather("23℃");
            case 13:
            case 14:
                CountdownData countdown = new CountdownData();
                countdown.setTotalDuration(600000);
                countdown.setCurrentDuration(150000);
                countdown.setCountDownName("Tea");
                return countdown;
            case 12:
            case 22:
            case 23:
            case 28:
                // values is assigned straight to the public field after construction, for both
                // this series and the sleep data below.
                TimeDependentData series = new TimeDependentData(60);
                series.values = values;
                return series;
            case 24:
                SleepHistoryData sleep = new SleepHistoryData(480);
                sleep.values = values;
                return sleep;
            // Types without a case carry no payload; setParcelData receives null.
            default:
                return null;
        }
    }
}

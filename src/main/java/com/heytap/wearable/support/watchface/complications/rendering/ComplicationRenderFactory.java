/*
 * Maps integer complication type codes to concrete ComplicationRender classes and builds a fresh
 * renderer for a given code on demand. A static initializer fills a shared SparseArray once, when
 * the class loads. createRenderer then looks up the code, finds the class's public constructor
 * that takes a Context, and invokes it reflectively. Unknown codes and reflective failures are
 * logged and produce null rather than an exception, so callers must check the result before using
 * it.
 */
package com.heytap.wearable.support.watchface.complications.rendering;

import android.content.Context;
import android.util.SparseArray;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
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

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Used for generating {@link ComplicationRender}
 */
public class ComplicationRenderFactory {
    /**
     * Log tag passed to SdkDebugLog for both the unsupported-type message and the
     * construction-failure message in createRenderer.
     */
    public static final String TAG = "ComplicationRenderFactory";
    /**
     * Registry keyed by complication type code. Each value must be a ComplicationRender subclass
     * with a public constructor taking a single Context, or createRenderer returns null for that
     * code. The array is public, static and mutable, so createRenderer sees whatever it holds at
     * call time, and putting an existing key replaces that key's class.
     */
    public static final SparseArray<Class<? extends ComplicationRender>> COMPLICATION_RENDERS = new SparseArray<>();

    static {
        // Keys are inserted out of numeric order, but SparseArray keeps its keys sorted
        // internally, so insertion order does not affect lookup. No entry is registered for 0, 9,
        // 20 or 21, so those codes take the unsupported branch in createRenderer.
        COMPLICATION_RENDERS.put(1, IconComplicationRender.class);
        COMPLICATION_RENDERS.put(3, SingleTextComplicationRender.class);
        COMPLICATION_RENDERS.put(4, DoubleTextComplicationRender.class);
        COMPLICATION_RENDERS.put(30, DoubleTextColorComplicationRender.class);
        COMPLICATION_RENDERS.put(5, IconTextComplicationRender.class);
        COMPLICATION_RENDERS.put(29, IconTextColorComplicationRender.class);
        COMPLICATION_RENDERS.put(2, ImageComplicationRender.class);
        COMPLICATION_RENDERS.put(6, WeatherComplicationRender.class);
        COMPLICATION_RENDERS.put(19, TimeLineMediumComplicationRender.class);
        COMPLICATION_RENDERS.put(7, TimeLineLargeComplicationRender.class);
        // Codes 8 and 29 share IconTextColorComplicationRender, so both produce the same renderer
        // type, though each call still creates a separate instance.
        COMPLICATION_RENDERS.put(8, IconTextColorComplicationRender.class);
        COMPLICATION_RENDERS.put(10, DailyActivity2ComplicationRender.class);
        COMPLICATION_RENDERS.put(11, DailyActivityCardRender.class);
        COMPLICATION_RENDERS.put(12, HeartRateChartComplicationRender.class);
        COMPLICATION_RENDERS.put(13, StopWatchComplicationRender.class);
        COMPLICATION_RENDERS.put(14, CountDownComplicationRender.class);
        COMPLICATION_RENDERS.put(18, WorldClockSmallComplicationRender.class);
        COMPLICATION_RENDERS.put(15, WorldClockMediumComplicationRender.class);
        COMPLICATION_RENDERS.put(16, BatterySmallComplicationRender.class);
        // Codes 16 and 17 both resolve to BatterySmallComplicationRender; for example,
        // createRenderer(context, 17) builds the same class as createRenderer(context, 16).
        COMPLICATION_RENDERS.put(17, BatterySmallComplicationRender.class);
        COMPLICATION_RENDERS.put(22, HRHistogramComplicationRender.class);
        COMPLICATION_RENDERS.put(23, AirPressureComplicationRender.class);
        COMPLICATION_RENDERS.put(24, SleepHistogramComplicationRender.class);
        COMPLICATION_RENDERS.put(25, StepHistogramComplicationRender.class);
        COMPLICATION_RENDERS.put(26, CalorieHistogramComplicationRender.class);
        COMPLICATION_RENDERS.put(27, PressureHistogramComplicationRender.class);
        COMPLICATION_RENDERS.put(28, FatReductionComplicationRender.class);
        COMPLICATION_RENDERS.put(31, ProgressComplicationRender.class);
        COMPLICATION_RENDERS.put(32, ProgressTextComplicationRender.class);
        COMPLICATION_RENDERS.put(39, ProgressDoubleTextComplicationRender.class);
        COMPLICATION_RENDERS.put(38, ProgressTextIconComplicationRender.class);
        COMPLICATION_RENDERS.put(33, NewIconTextComplicationRender.class);
        COMPLICATION_RENDERS.put(36, ClockAnalogComplicationRender.class);
        COMPLICATION_RENDERS.put(35, ClockDigitalComplicationRender.class);
        // Code 37 reuses the class already registered for 39.
        COMPLICATION_RENDERS.put(37, ProgressDoubleTextComplicationRender.class);
        COMPLICATION_RENDERS.put(34, ProgressIconComplicationRender.class);
        COMPLICATION_RENDERS.put(40, NewDoubleTextComplicationRender.class);
        COMPLICATION_RENDERS.put(41, WorldClockIconTextComplicationRender.class);
        COMPLICATION_RENDERS.put(42, ScheduleMediumComplicationRender.class);
        // Code 43 reuses the class already registered for 10.
        COMPLICATION_RENDERS.put(43, DailyActivity2ComplicationRender.class);
        COMPLICATION_RENDERS.put(44, ProgressTextNewComplicationRender.class);
        COMPLICATION_RENDERS.put(45, ScheduleSmallComplicationRender.class);
        COMPLICATION_RENDERS.put(46, AlarmClockComplicationRender.class);
        COMPLICATION_RENDERS.put(47, AlarmClockSmallComplicationRender.class);
        COMPLICATION_RENDERS.put(48, WindSingleTextComplicationRender.class);
        COMPLICATION_RENDERS.put(49, ContactComplicationRender.class);
    }

    /**
     * Create a {@link ComplicationRender} according to the type of the complication data
     *
     * @param context context
     * @param type    complication type
     * @return {@link ComplicationRender}, or null if the type is unsupported or creation failed
     */
    public static ComplicationRender createRenderer(Context context, int type) {
        // Stays null unless construction completes, and that null is what the method returns on
        // both failure paths.
        ComplicationRender complicationRender = null;
        // SparseArray.get returns null for an unregistered code such as 9, which sends control to
        // the else branch.
        Class<? extends ComplicationRender> rendererClass = COMPLICATION_RENDERS.get(type);
        if (rendererClass != null) {
            try {
                // getConstructor finds only a public constructor whose sole parameter is Context.
                // A class without one throws NoSuchMethodException here, and the exception is
                // logged below rather than propagated.
                Constructor<? extends ComplicationRender> constructor = rendererClass.getConstructor(Context.class);
                // Turns off Java language access checks on the constructor before it is invoked.
                constructor.setAccessible(true);
                // Each call builds a new renderer object, so even codes that share a class yield
                // independent instances. An exception thrown inside the renderer's own constructor
                // arrives wrapped in InvocationTargetException and is handled by the catch below.
                complicationRender = constructor.newInstance(context);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                // Failures are logged and swallowed, and the method falls through to return null
                // instead of throwing.
                SdkDebugLog.e(TAG, "[createRenderer] exception:" + e.getMessage());
            }
        } else {
            // Logs the rejected code, for example "is not supported type=21" for a code missing
            // from the registry.
            SdkDebugLog.e(TAG, "[createRenderer] is not supported type=" + type);
        }
        // Null means either an unsupported code or a failed construction, and only the log message
        // tells the two cases apart.
        return complicationRender;
    }
}

/*
 * Watch face engine that draws hour digits from per-digit bitmaps, minute text, weekday, date,
 * battery level, two daily activity numbers, temperature and a rotating second hand. It uses a
 * reduced digits-only layout for ambient drawing and a layout without the clock for the preview.
 * onCreate starts a worker thread, builds paints and layout positions from dimension resources,
 * and registers complication slots 101, 102 and 103 for battery, activity and weather.
 * onComplicationDataUpdate turns incoming data for those slots into batteryLevel, the two activity
 * values and temperatureText, which the draw methods read. Digit, battery and weekday bitmaps are
 * decoded by name on first use and cached in fixed-size arrays.
 */
package app.watchface.complication;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextPaint;
import android.text.TextUtils;

import app.watchface.custom.engine.CustomWatchFaceEngine;

import base.common.util.ClockUtils;

import app.watchface.engine.WatchFaceLog;

import watchface.clock.style.ClockStyleDrawable;
import watchface.clock.style.HandElement;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.HandUtil;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.proto.DailyActivityData;
import com.heytap.wearable.support.watchface.complications.proto.Weather;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationDrawable;
import com.heytap.wearable.support.watchface.runtime.config.WatchFaceConfigUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrangeSodaWatchFaceEngine extends CustomWatchFaceEngine {

    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);

    /**
     * Loaded in onCreate from a string array resource and indexed by Calendar.MONTH in drawWeek.
     */
    public String[] monthNames;
    /**
     * Lazy bitmap caches: aodNumberBitmaps has one slot per digit (10) and batteryBitmaps one per
     * battery step (6). A null slot means that bitmap has not been decoded yet.
     */
    public Bitmap[] aodNumberBitmaps;
    public Bitmap[] batteryBitmaps;
    public Bitmap backgroundBitmap;
    public Rect backgroundBounds;
    public Rect batteryRect;
    /**
     * Latest first and second entries of the daily activity current values. They are drawn
     * swapped: the second goes at anchor 4 and the first at anchor 5.
     */
    public int activityCurrentFirst;
    public int activityCurrentSecond;
    /**
     * Text anchors for the two activity readouts (4, 5) and the temperature (6), read from
     * dimension resources in onCreate.
     */
    public int calendarLeftX4;
    public int calendarLeftX5;
    public int calendarLeftX6;
    public int calendarTopY4;
    public int calendarTopY5;
    public int calendarTopY6;
    /**
     * Temperature without its unit. It starts as defaultText and returns to it whenever weather
     * data has type 0 or no parcel.
     */
    public String temperatureText;
    public String defaultText;
    public int dateLeftX;
    public int dateTopY;
    public HandElement handElement;
    public Rect hourLeftRect;
    public Rect hourRightRect;
    public Bitmap secondHandBitmap;
    public int secondLeftX;
    public int secondTopY;
    public Paint monthTextPaint;
    public Paint timeTextPaint;
    public Paint aodTextPaint;
    public Paint drawPaint;
    /**
     * Seven slots, one per weekday index 0..6 from drawWeek.
     */
    public Bitmap[] weekBitmaps;
    public Rect weekRect;
    /**
     * Ten slots, one per digit, for the interactive hour bitmaps.
     */
    public Bitmap[] smallNumberBitmaps;
    public Paint minuteTextPaint;
    public int minuteLeftX;
    public int minuteTopY;
    public int monthIndex;
    /**
     * Parsed battery text. The battery bitmap index only stays inside the six cache slots for
     * values 0 to 100.
     */
    public int batteryLevel = 0;

    public OrangeSodaWatchFaceEngine(Context context) {
        super(context);
        SdkDebugLog.d("WatchFaceEngine", OrangeSodaWatchFaceEngine.class.getSimpleName() + "[setFrontLayerUpdatePeriod] updatePeriod = " + ONE_SECOND_MILLIS);
        // The update timer is stopped before the period changes and started again afterwards, so
        // it runs with the one-second period.
        stopUpdateTime();
        updateIntervalMillis = ONE_SECOND_MILLIS;
        startUpdateTime();
    }

    @Override
    public void onComplicationDataUpdate(int complicationId, ComplicationData complicationData)
    {
        SdkDebugLog.d("WatchFaceEngine", OrangeSodaWatchFaceEngine.class.getSimpleName() + "[onComplicationDataUpdate] complicationId=" + complicationId + "  complicationData=" + complicationData);
        // The data manager receives every update, null included, before any filtering below.
        dataManager.onComplicationDataUpdate(complicationId, complicationData);
        boolean isKnownId;
        int[] drawableIds;
        int index;
        if (complicationData == null)
        {
            SdkDebugLog.d("ComplicationWatchFaceEngine", OrangeSodaWatchFaceEngine.class.getSimpleName() + "[onComplicationDataUpdate] complicationData is null");
        }
        else
        {
            // Only ids present in complicationIds are stored; unknown ids are just logged
            // with the full id list.
            isKnownId = false;
            drawableIds = complicationIds;
            if (drawableIds != null)
            {
                for (index = 0; index < drawableIds.length; index++) {
                    if (drawableIds[index] == complicationId)
                    {
                        isKnownId = true;
                        break;
                    }
                }
            }
            // complicationIds is read here without the null check above.
            if (!isKnownId)
            {
                SdkDebugLog.d("ComplicationWatchFaceEngine", OrangeSodaWatchFaceEngine.class.getSimpleName() + "[onComplicationDataUpdate] mComplicationDrawableIds.length = " + complicationIds.length + " complicationId = " + complicationId);
                for (index = 0; index < complicationIds.length; index++) {
                    SdkDebugLog.d("ComplicationWatchFaceEngine", OrangeSodaWatchFaceEngine.class.getSimpleName() + "[onComplicationDataUpdate] mComplicationDrawableIds[" + index + "]=" + complicationIds[index]);
                }
            }
            else
            {
                complicationData.getType();
                // Data is stored before the drawable lookup, so a known id with no drawable still
                // keeps its data and still reaches updateComplications.
                complicationDataArray.put(complicationId, complicationData);
                ComplicationDrawable drawable = complications.get(complicationId);
                if (drawable == null)
                {
                    SdkDebugLog.e("ComplicationWatchFaceEngine", OrangeSodaWatchFaceEngine.class.getSimpleName() + "[onComplicationDataUpdate] mComplicationDrawables.size() = " + complications.size());

                    for (index = 0; index < complications.size(); index++) {
                        SdkDebugLog.e("ComplicationWatchFaceEngine", OrangeSodaWatchFaceEngine.class.getSimpleName() + "[onComplicationDataUpdate] mComplicationDrawables.keyAt(" + index + ") = " + complications.keyAt(index));
                    }
                }
                else
                {
                    drawable.setComplicationData(complicationData);
                }
                updateComplications();
            }
        }
        // The slot handling below runs whether or not the id was found above. Ids other than 101,
        // 102 and 103 fall straight through to the redraw.
        if ((101 == complicationId) && (complicationData != null))
        {
            ComplicationText complicationText = (ComplicationText)complicationData.getParcelData();
            if (complicationText == null)
            {
                WatchFaceLog.debug("TAG", " complicationText is null ");
                // Returns before invalidateIfVisible(), so a null battery text triggers no redraw.
                return;
            }
            // The text is read at the current time. Text that does not parse as an integer is
            // logged and leaves batteryLevel unchanged: "85" sets 85, while "85%" keeps the old
            // value.
            String battery = (String)complicationText.getText(context, System.currentTimeMillis());
            if (!TextUtils.isEmpty(battery)) {
                try
                {
                    batteryLevel = Integer.parseInt(battery);
                    WatchFaceLog.debug("TAG", "[onComplicationDataUpdate] mBatteryLevel = " + batteryLevel);
                }
                catch (Exception e)
                {
                    WatchFaceLog.error("TAG", "[onComplicationDataUpdate] have an error battery data!");
                }
            }
        } else if ((103 == complicationId) && (complicationData != null))
        {
            // Starting from the placeholder means type 0 or a missing Weather parcel resets the
            // readout to "- -" rather than keeping the last temperature.
            String temperature = defaultText;
            if (complicationData.getType() != 0)
            {
                Weather weather = (Weather)complicationData.getParcelData();
                if (weather != null)
                {
                    temperature = weather.getTemperature();
                    WatchFaceLog.debug("ChaosdialWatchFaceEngine", "[onComplicationDataUpdate] temperature = " + temperature);
                    // The Celsius sign is stripped because the draw methods append "°C"
                    // themselves; "23℃" becomes "23" and is drawn as "23°C".
                    temperature = temperature.replaceAll("℃", "");
                }
            }
            temperatureText = temperature;
        } else if (102 == complicationId)
        {
            // Each early return below skips invalidateIfVisible(), keeping the previous activity
            // values on screen.
            if ((complicationData == null) || (complicationData.getType() == 0))
            {
                WatchFaceLog.debug(OrangeSodaWatchFaceEngine.class.getSimpleName(), "[onComplicationDataUpdate] data is empty");
                return;
            }
            DailyActivityData dailyActivityData = (DailyActivityData)complicationData.getParcelData();
            if (dailyActivityData == null)
            {
                WatchFaceLog.error(OrangeSodaWatchFaceEngine.class.getSimpleName(), "[onComplicationDataUpdate] dailyActivityData is null, return!");
                return;
            }
            int[] values = dailyActivityData.getCurrentValues();
            if (values == null)
            {
                WatchFaceLog.debug(OrangeSodaWatchFaceEngine.class.getSimpleName(), "[onComplicationDataUpdate] values is empty");
                return;
            }
            int[] targets = dailyActivityData.getTargetValues();
            if (targets == null)
            {
                WatchFaceLog.debug(OrangeSodaWatchFaceEngine.class.getSimpleName(), "[onComplicationDataUpdate] targets is empty");
                return;
            }
            // A values array of length 1 updates only activityCurrentFirst, and an empty one
            // updates neither. Missing entries keep their previous values.
            if (values.length > 1) {
                activityCurrentSecond = values[1];
            }
            if (values.length > 0) {
                activityCurrentFirst = values[0];
            }
        }
        invalidateIfVisible();
    }

    @Override
    public void onDrawAmbient(Canvas canvas) {
        // time holds four entries. The first two index the 10-slot digit cache and fill the left
        // and right hour rects; the last two are joined into the minute text.
        int[] time = ClockUtils.getHourAndMinute(context, calendar);

        // Each digit bitmap is decoded once by resource name, such as ic_aod_number_7, and reused
        // on later frames.
        if (aodNumberBitmaps[time[0]] == null) {
            aodNumberBitmaps[time[0]] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(context, "ic_aod_number_" + time[0]));
        }
        if (aodNumberBitmaps[time[1]] == null) {
            aodNumberBitmaps[time[1]] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(context, "ic_aod_number_" + time[1]));
        }
        canvas.drawBitmap(aodNumberBitmaps[time[0]], null, hourLeftRect, drawPaint);
        canvas.drawBitmap(aodNumberBitmaps[time[1]], null, hourRightRect, drawPaint);
        // The leading empty string makes + concatenate rather than add, so entries 0 and 5 give
        // "05", not "5".
        String minuteText = "" + time[2] + time[3];
        canvas.drawText(minuteText, minuteLeftX, minuteTopY, aodTextPaint);
    }

    @Override
    public void onDrawInteractive(Canvas canvas) {
        String firstText;
        String secondText;
        // uiMode 1 shows the "- -" placeholder in place of both activity values.
        if (this.uiMode == 1) {
            firstText = "- -";
            secondText = "- -";
        } else {
            firstText = Integer.toString(activityCurrentSecond);
            secondText = Integer.toString(activityCurrentFirst);
        }

        canvas.drawText(firstText, calendarLeftX4, calendarTopY4, timeTextPaint);
        canvas.drawText(secondText, calendarLeftX5, calendarTopY5, timeTextPaint);
        // temperatureText never carries a unit, so the unit is added here. Before any weather data
        // arrives this draws "- -°C".
        canvas.drawText(temperatureText + "°C", calendarLeftX6, calendarTopY6, timeTextPaint);

        int[] time = ClockUtils.getHourAndMinute(context, calendar);
        if (smallNumberBitmaps[time[0]] == null) {
            smallNumberBitmaps[time[0]] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(context, "ic_number_" + time[0]));
        }
        if (smallNumberBitmaps[time[1]] == null) {
            smallNumberBitmaps[time[1]] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(context, "ic_number_" + time[1]));
        }

        canvas.drawBitmap(smallNumberBitmaps[time[0]], null, hourLeftRect, drawPaint);
        canvas.drawBitmap(smallNumberBitmaps[time[1]], null, hourRightRect, drawPaint);

        String minuteText = "" + time[2] + time[3];
        canvas.drawText(minuteText, minuteLeftX, minuteTopY, minuteTextPaint);
        drawWeek(canvas);

        // Rounds the battery level up to 20% steps: 0 gives 0, 1 to 20 give 1, 45 gives (45+19)/20
        // = 3, and 100 gives 5, the last of the six cache slots.
        int index = (batteryLevel + 19) / 20;
        if (batteryBitmaps[index] == null) {
            batteryBitmaps[index] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(context, "ic_battery_" + index));
        }

        canvas.drawBitmap(batteryBitmaps[index], null, batteryRect, drawPaint);

        // The third entry of getHandDegrees is the angle used for the second hand.
        float[] handDegrees = HandUtil.getHandDegrees(calendar);
        // The hand bitmap is placed at its natural size from the second-hand anchor and rotated
        // about its own centre.
        Rect withSecondRect = new Rect(secondLeftX, secondTopY, secondHandBitmap.getWidth() + secondLeftX, secondHandBitmap.getHeight() + secondTopY);
        // save and restore limit the rotation to this one bitmap and return the canvas to its
        // unrotated state afterwards.
        canvas.save();
        canvas.rotate(handDegrees[2], withSecondRect.centerX(), withSecondRect.centerY());
        canvas.drawBitmap(secondHandBitmap, null, withSecondRect, drawPaint);
        canvas.restore();
    }

    @Override
    public void onCreate() {
        workThread = new HandlerThread("WatchFaceEngine");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());

        initEngine();
        if (clockStyleEnabled) {
            clockStyleDrawable = new ClockStyleDrawable(context);
        }

        // HandElement receives this engine and gets its bounds later from onSizeChanged, which
        // checks it for null in case sizing comes first.
        handElement = new HandElement(context, this);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFilterBitmap(true);
        drawPaint = paint;
        // Four text paints are built here. Month and date text is left-aligned; activity,
        // temperature and minute text is centred, so their x anchors are centres; aodTextPaint
        // draws ambient minutes in its own colour.
        monthTextPaint = new TextPaint();
        monthTextPaint.setTextSize(ResourcesUtil.getDimension(context, DimenResources.textsizess));
        monthTextPaint.setAntiAlias(true);
        monthTextPaint.setColor(context.getColor(ColorResources.colorText));
        monthTextPaint.setTypeface(FontUtils.getFont(context, "OPPOWatchfaceSans2.0-Medium.ttf"));
        monthTextPaint.setTextAlign(Paint.Align.LEFT);
        timeTextPaint = new TextPaint();
        timeTextPaint.setTextSize(ResourcesUtil.getDimension(context, DimenResources.textsizess));
        timeTextPaint.setAntiAlias(true);
        timeTextPaint.setColor(context.getColor(ColorResources.colorText));
        timeTextPaint.setTypeface(FontUtils.getFont(context, "D-DIN-Bold.ttf"));
        timeTextPaint.setTextAlign(Paint.Align.CENTER);
        minuteTextPaint = new TextPaint();
        minuteTextPaint.setTextSize(ResourcesUtil.getDimension(context, DimenResources.textsizem));
        minuteTextPaint.setAntiAlias(true);
        minuteTextPaint.setColor(context.getColor(ColorResources.colorText));
        minuteTextPaint.setTypeface(FontUtils.getFont(context, "BarlowSemiCondensed-Bold.ttf"));
        minuteTextPaint.setTextAlign(Paint.Align.CENTER);
        aodTextPaint = new TextPaint();
        aodTextPaint.setTextSize(ResourcesUtil.getDimension(context, DimenResources.textsizem));
        aodTextPaint.setAntiAlias(true);
        aodTextPaint.setColor(context.getColor(ColorResources.AodcolorTextSecound));
        aodTextPaint.setTypeface(FontUtils.getFont(context, "BarlowSemiCondensed-Bold.ttf"));
        aodTextPaint.setTextAlign(Paint.Align.CENTER);
        // These anchors are truncated to int, whereas createRect rounds its dimensions.
        calendarLeftX6 = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_left6);
        calendarTopY6 = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_top6);
        calendarLeftX4 = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_left4);
        calendarTopY4 = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_top4);
        calendarLeftX5 = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_left5);
        calendarTopY5 = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_top5);
        weekRect = createRect(DimenResources.orangesoda_week_left2, DimenResources.orangesoda_week_top2, DimenResources.orangesoda_week_width, DimenResources.orangesoda_week_height);
        dateLeftX = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_left3);
        dateTopY = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_top3);
        minuteLeftX = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_minute_left3);
        minuteTopY = (int) ResourcesUtil.getDimension(context, DimenResources.orangesoda_minute_top3);
        secondHandBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableResources.ic_hand_second);
        hourLeftRect = createRect(DimenResources.orangesoda_hour_left_time1, DimenResources.orangesoda_hour_top_time1, DimenResources.orangesoda_hour_width_time1, DimenResources.orangesoda_hour_height_time1);
        hourRightRect = createRect(DimenResources.orangesoda_hour_left_time2, DimenResources.orangesoda_hour_top_time2, DimenResources.orangesoda_hour_width_time2, DimenResources.orangesoda_hour_height_time2);
        batteryRect = createRect(DimenResources.orangesoda_battery_left, DimenResources.orangesoda_battery_top, DimenResources.orangesoda_battery_width, DimenResources.orangesoda_battery_height);
        // The second-hand anchor is read straight from Resources and also truncated.
        secondLeftX = (int) context.getResources().getDimension(DimenResources.orangesoda_second_left_time);
        secondTopY = (int) context.getResources().getDimension(DimenResources.orangesoda_second_top_time);
        Resources resources = context.getResources();
        List<ComplicationAP> apList = new ArrayList<>();
        // These slot ids are the ones onComplicationDataUpdate branches on for battery, activity
        // and weather.
        apList.add(new ComplicationAP(101, ComplicationProviderId.PROVIDER_ID_BATTERY, 3));
        apList.add(new ComplicationAP(102, ComplicationProviderId.PROVIDER_ID_DAILY_ACTIVITY, 3));
        apList.add(new ComplicationAP(103, ComplicationProviderId.PROVIDER_ID_WEATHER, 3));
        setComplicationAPs(apList);
        // drawWeek indexes this array by Calendar.MONTH, so the resource needs at least 12
        // entries.
        monthNames = resources.getStringArray(CalendarDrawableIds.month_number_small);
        // Cache sizes fix the valid index ranges: 10 per digit, 6 battery steps and 7 weekdays.
        smallNumberBitmaps = new Bitmap[10];
        aodNumberBitmaps = new Bitmap[10];
        batteryBitmaps = new Bitmap[6];
        weekBitmaps = new Bitmap[7];
        // The background is fetched once here. onDrawPreview and onDrawBackground draw it into
        // backgroundBounds, which onSizeChanged must set first.
        backgroundBitmap = WatchFaceConfigUtils.getEngineBackgroundBitmap(context, config);
        // Setting the placeholder here means temperatureText starts as "- -" rather than null, so
        // no "null°C" is drawn before weather data arrives.
        defaultText = "- -";
        temperatureText = defaultText;
    }

    @Override
    public void onDrawPreview(Canvas canvas)
    {
        // Unlike onDrawInteractive, the preview paints the background itself and leaves out the
        // hour digits, minute text and second hand.
        canvas.drawBitmap(backgroundBitmap, null, backgroundBounds, drawPaint);

        String firstText;
        String secondText;
        if (uiMode == 1) {
            firstText = "- -";
            secondText = "- -";
        } else {
            firstText = Integer.toString(activityCurrentSecond);
            secondText = Integer.toString(activityCurrentFirst);
        }
        canvas.drawText(firstText, calendarLeftX4, calendarTopY4, timeTextPaint);

        canvas.drawText(secondText, calendarLeftX5, calendarTopY5, timeTextPaint);
        canvas.drawText(temperatureText + "°C", calendarLeftX6, calendarTopY6, timeTextPaint);
        // Same 20% step mapping as onDrawInteractive, sharing the same battery cache.
        int index = (batteryLevel + 19) / 20;
        if (batteryBitmaps[index] == null)
        {
            batteryBitmaps[index] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(context, "ic_battery_" + index));
        }
        canvas.drawBitmap(batteryBitmaps[index], null, batteryRect, drawPaint);

        drawWeek(canvas);
    }

    public final int resolveDrawableId(Context context, String name)
    {
        // Looks the name up as a drawable in the package of the passed context, using
        // this.context's Resources. Resources.getIdentifier returns 0 when no such name exists.
        return this.context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The bounds cover the whole surface from (0,0). They are shared with handElement, so the
        // background draws and the hands use the same area.
        backgroundBounds = new Rect(0, 0, width, height);
        if (handElement != null) {
            handElement.setBounds(backgroundBounds);
        }
    }

    @Override
    public void onDrawBackground(Canvas canvas, Rect rect) {
        canvas.drawBitmap(backgroundBitmap, null, backgroundBounds, drawPaint);
    }

    public final Rect createRect(int leftRes, int topRes, int wRes, int hRes) {
        // Each dimension is rounded to whole pixels before right and bottom are summed: left 10.4
        // and width 20.6 give left 10 and right 10 + 21 = 31.
        int left = Math.round(context.getResources().getDimension(leftRes));
        int top = Math.round(context.getResources().getDimension(topRes));
        int width = Math.round(context.getResources().getDimension(wRes));
        int height = Math.round(context.getResources().getDimension(hRes));
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    public float[][] getAmbientOffsets() {
        // Nine offsets: the origin, then the eight points 4 units out on each axis, taken in order
        // around the ring starting at (0, 4).
        float[][] offsets = new float[9][];
        offsets[0] = new float[]{0.0f, 0.0f};
        offsets[1] = new float[]{0.0f, 4.0f};
        offsets[2] = new float[]{4.0f, 4.0f};
        offsets[3] = new float[]{4.0f, 0.0f};
        offsets[4] = new float[]{4.0f, -4.0f};
        offsets[5] = new float[]{0.0f, -4.0f};
        offsets[6] = new float[]{-4.0f, -4.0f};
        offsets[7] = new float[]{-4.0f, 0.0f};
        offsets[8] = new float[]{-4.0f, 4.0f};
        return offsets;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday through 7, so the index runs 0..6 and matches
     * ic_week_0..ic_week_6.
     */
    public final void drawWeek(Canvas canvas) {
        drawPaint.setTextAlign(Paint.Align.CENTER);
        int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (weekBitmaps[weekIndex] == null)
        {
            weekBitmaps[weekIndex] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(context, "ic_week_" + weekIndex));
        }

        canvas.drawBitmap(weekBitmaps[weekIndex], null, weekRect, drawPaint);
        // MONTH counts from 0, so January indexes monthNames[0].
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        // The month index is kept in a field and also used for the label lookup.
        monthIndex = calendar.get(Calendar.MONTH);

        // For March 5 this builds monthNames[2] + "月5日". The day number is drawn as plain text,
        // not as a bitmap.
        String dateText = monthNames[monthIndex] + "月" + date + "日";
        canvas.drawText(dateText, dateLeftX, dateTopY, monthTextPaint);
    }
}

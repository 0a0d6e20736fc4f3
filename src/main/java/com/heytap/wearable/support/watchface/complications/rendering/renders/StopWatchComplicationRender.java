package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;

import com.heytap.wearable.support.watchface.complications.proto.CountdownData;

import java.util.Locale;

/**
 * Stopwatch complication: the icon above the elapsed time, which the clock's CountdownData payload
 * carries as its current duration in milliseconds. Icon, text layout, style, privacy mode and
 * locale are those of IconTextComplicationRender.
 */
public class StopWatchComplicationRender extends IconTextComplicationRender {

    public StopWatchComplicationRender(Context context) {
        super(context);
    }

    /**
     * "m:ss" below an hour, else "h:mm:ss", with the digits of the current locale.
     */
    public static String formatDuration(long millis) {
        // Negative durations clamp to 0 and sub-second parts are dropped. For example, 65,000 ms
        // gives "1:05", 3,725,000 ms gives "1:02:05" and -5 gives "0:00".
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60L, seconds % 60L);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Without a payload the data's own text stays.
        CountdownData data = (CountdownData) mComplicationData.getParcelData();
        if (data != null) {
            // This replaces the text that super.onDataChanged set.
            mText = formatDuration(data.getCurrentDuration());
        }
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        // Formats again so the digits follow the new locale. Nothing is formatted before the first
        // data.
        if (mComplicationData != null) {
            onDataChanged();
        }
    }
}

/*
 * Supplies the double-text renderer with the current time in a time zone named by the complication
 * data. The time uses HH:mm or hh:mm depending on the device's 24-hour setting. getText
 * re-resolves the zone on each call and returns "--" when isNoValue rejects it.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import core.binding.app.text.FieldBindingFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WorldClockIconTextComplicationRender extends NewDoubleTextComplicationRender {
    public static final String TAG = "WorldClockIconTextComplicationRender";

    public static final String DAY_TIME_24 = "HH:mm";

    public static final String DAY_TIME_12 = "hh:mm";

    public String mTimeZone;

    /**
     * Constructor.
     *
     * @param context To access resources
     */
    public WorldClockIconTextComplicationRender(Context context) {
        super(context);
    }

    @Override
    public String getText() {
        // When the data or its time zone field is null, mTimeZone keeps the value from an earlier
        // call.
        if (mComplicationData != null && mComplicationData.getTimeZone() != null) {
            mTimeZone = FieldBindingFactory.resolveText(mComplicationData.getTimeZone(), mContext);
        }
        if (isNoValue(mTimeZone)) {
            return "--";
        } else {
            return getTimeStr(mTimeZone);
        }
    }

    private String getTimeStr(String timeZone) {
        // An empty zone id falls back to the device's default zone.
        if (TextUtils.isEmpty(timeZone)) {
            timeZone = TimeZone.getDefault().getID();
        }

        return getTimezoneTime(timeZone);
    }

    private String getTimezoneTime(String timezone) {
        SimpleDateFormat sdf;
        Locale defaultLocale = Locale.getDefault();
        // The 12-hour pattern has no AM/PM marker, so 15:05 shows as 03:05.
        String timePattern = DateFormat.is24HourFormat(mContext) ? DAY_TIME_24 : DAY_TIME_12;
        sdf = new SimpleDateFormat(timePattern, defaultLocale);
        // TimeZone.getTimeZone returns GMT for an id it does not recognize, so a bad id shows GMT
        // time rather than failing.
        TimeZone timeZone = TimeZone.getTimeZone(timezone);
        sdf.setTimeZone(timeZone);
        Date date = new Date();
        return sdf.format(date);
    }
}

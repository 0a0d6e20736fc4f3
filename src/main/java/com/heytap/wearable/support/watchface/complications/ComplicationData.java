/*
 * Holds a complication's type plus a Bundle of named values, filled by the nested Builder and read
 * back through typed getters. A provider chains Builder setters, each putting one value under its
 * key, then calls build, which hands a copy of the collected Bundle to a new ComplicationData. The
 * object crosses processes as a Parcel holding the type int followed by the Bundle, and the
 * receiving side rebuilds it through CREATOR. Getters only read the Bundle. The colourful icon
 * falls back to the plain icon, and the activity arrays are cloned; every other getter returns
 * what was stored.
 */
package com.heytap.wearable.support.watchface.complications;

import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.support.watchface.complications.rendering.CalendarComplicationData;
import com.heytap.wearable.support.watchface.complications.rendering.utils.TimeUtil;

import java.util.ArrayList;

/**
 * Data a provider sends for one complication. The fields travel as one Bundle, so the keys are
 * the wire contract; a field that was never set reads as null, 0 or false.
 */
public class ComplicationData implements Parcelable {

    /**
     * Each getter must use the same key constant as its Builder setter. If they differ, the value
     * written is never found and reads as the type's default.
     */
    private static final String FIELD_TEXT = "TEXT";
    private static final String FIELD_TITLE = "TITLE";
    private static final String FIELD_TIME_ZONE = "TIME_ZONE";
    private static final String FIELD_CITY = "CITY";
    private static final String FIELD_ICON = "ICON";
    private static final String FIELD_COLORFUL_ICON = "COLORFUL_ICON";
    private static final String FIELD_WHITE_ICON = "WHITE_ICON";
    private static final String FIELD_COLORFUL_COLOR = "COLORFUL_COLOR";
    private static final String FIELD_BORDER_STYLE = "BORDER_STYLE";
    private static final String FIELD_TARGET_VALUE = "TARGET_VALUE";
    private static final String FIELD_PROGRESS_STYLE = "PROGRESS_STYLE";
    private static final String FIELD_VALUE = "VALUE";
    private static final String FIELD_MAX_VALUE = "MAX_VALUE";
    private static final String FIELD_PERCENTAGE = "PERCENTAGE";
    private static final String FIELD_START_TIME = "START_TIME";
    private static final String FIELD_END_TIME = "END_TIME";
    private static final String FIELD_RANGED_PROGRESS = "RANGED_PROGRESS";
    private static final String FIELD_NUMBER_TEXT = "NUMBER_TEXT";
    private static final String FIELD_SMALL_WIDGET = "SMALL_WIDGET";
    private static final String FIELD_ONLY_SHOW_ICON = "ONLY_SHOW_ICON";
    private static final String FIELD_UNCHANGED_COLORFUL = "UNCHANGED_COLORFUL";
    private static final String FIELD_DRAW_BG = "DRAW_BG";
    private static final String FIELD_EXTRA = "EXTRA";
    private static final String FIELD_PARCEL_DATA = "PARCEL_DATA";
    private static final String FIELD_TAP_ACTION = "TAP_ACTION";
    private static final String FIELD_JUMP_ACTION = "JUMP_ACTION";
    private static final String FIELD_STR_MIN_VALUE = "STR_MIN_VALUE";
    private static final String FIELD_STR_MAX_VALUE = "STR_MAX_VALUE";
    /**
     * Currents and targets sit under two keys, but setDailyActivityValues is the only setter for
     * either and always writes both together.
     */
    private static final String FIELD_ACTIVITY_TARGETS = "ACTIVITY_TARGETS";
    private static final String FIELD_ACTIVITY_CURRENTS = "ACTIVITY_CURRENTS";
    private static final String FIELD_CALENDAR = "CALENDAR";

    /**
     * Kept outside the Bundle and written to the Parcel first, so the reader has to read it first
     * too.
     */
    private final int mType;
    /**
     * Never replaced after construction. Builder.build hands each object its own Bundle, so setter
     * calls made on the same Builder afterwards do not show up here.
     */
    private final Bundle mFields;

    /**
     * Only Builder.build calls this, passing a fresh copy of the builder's Bundle.
     */
    private ComplicationData(int type, Bundle fields) {
        mType = type;
        mFields = fields;
    }

    /**
     * Reads in the order writeToParcel writes: the type int, then the Bundle. The class loader
     * lets the Bundle recreate the Parcelable values it carries, such as ComplicationText, Icon or
     * CalendarComplicationData, when they are read.
     */
    public ComplicationData(Parcel in) {
        mType = in.readInt();
        mFields = in.readBundle(ComplicationData.class.getClassLoader());
    }

    /**
     * Parcel and Bundle readers look this up to rebuild instances, so it has to stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ComplicationData> CREATOR =
            new Parcelable.Creator<ComplicationData>() {
                @Override
                public ComplicationData createFromParcel(Parcel in) {
                    return new ComplicationData(in);
                }

                @Override
                public ComplicationData[] newArray(int size) {
                    return new ComplicationData[size];
                }
            };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order must mirror the Parcel constructor. Swapping these two writes would make the
        // reader take Bundle bytes as the type.
        out.writeInt(mType);
        out.writeBundle(mFields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 0 means empty.
     */
    public int getType() {
        return mType;
    }

    public ComplicationText getText() {
        return mFields.getParcelable(FIELD_TEXT);
    }

    public ComplicationText getTitle() {
        return mFields.getParcelable(FIELD_TITLE);
    }

    public ComplicationText getTimeZone() {
        return mFields.getParcelable(FIELD_TIME_ZONE);
    }

    public ComplicationText getCity() {
        return mFields.getParcelable(FIELD_CITY);
    }

    public Icon getIcon() {
        return mFields.getParcelable(FIELD_ICON);
    }

    /**
     * Falls back to {@link #getIcon()} when the provider gave no colourful icon.
     */
    public Icon getColorfulModeIcon() {
        Icon icon = mFields.getParcelable(FIELD_COLORFUL_ICON);
        return icon != null ? icon : getIcon();
    }

    public Icon getWhiteIcon() {
        return mFields.getParcelable(FIELD_WHITE_ICON);
    }

    public int getColorfulModeColor() {
        // An unset colour reads as 0, which as an ARGB colour int is fully transparent.
        return mFields.getInt(FIELD_COLORFUL_COLOR);
    }

    public int getBorderStyle() {
        return mFields.getInt(FIELD_BORDER_STYLE);
    }

    public int getTargetValue() {
        return mFields.getInt(FIELD_TARGET_VALUE);
    }

    public int getProgressStyle() {
        return mFields.getInt(FIELD_PROGRESS_STYLE);
    }

    /**
     * Value, max value and percentage are stored separately as set. Nothing here derives one from
     * the others.
     */
    public float getValue() {
        return mFields.getFloat(FIELD_VALUE);
    }

    public float getMaxValue() {
        return mFields.getFloat(FIELD_MAX_VALUE);
    }

    /**
     * Progress from 0 to 1.
     */
    public float getPercentage() {
        return mFields.getFloat(FIELD_PERCENTAGE);
    }

    public long getStartTime() {
        return mFields.getLong(FIELD_START_TIME);
    }

    public long getEndTime() {
        return mFields.getLong(FIELD_END_TIME);
    }

    public boolean isActive(long now) {
        // Passes the raw start and end fields, 0 for any left unset, with the caller's now to
        // TimeUtil, which makes the decision.
        return TimeUtil.isActive(getStartTime(), getEndTime(), now);
    }

    public boolean isRangedProgressEnable() {
        return mFields.getBoolean(FIELD_RANGED_PROGRESS);
    }

    public boolean isNumberText() {
        return mFields.getBoolean(FIELD_NUMBER_TEXT);
    }

    public boolean isSmallWidget() {
        return mFields.getBoolean(FIELD_SMALL_WIDGET);
    }

    public boolean isOnlyShowIcon() {
        return mFields.getBoolean(FIELD_ONLY_SHOW_ICON);
    }

    public boolean isUnChangedColorful() {
        return mFields.getBoolean(FIELD_UNCHANGED_COLORFUL);
    }

    public boolean isDrawBg() {
        return mFields.getBoolean(FIELD_DRAW_BG);
    }

    public Bundle getExtra() {
        // Unlike the activity arrays, no copy is made here before returning.
        return mFields.getBundle(FIELD_EXTRA);
    }

    /**
     * The payload; callers cast it to the type their provider sends.
     */
    public Parcelable getParcelData() {
        return mFields.getParcelable(FIELD_PARCEL_DATA);
    }

    public String getTapAction() {
        return mFields.getString(FIELD_TAP_ACTION);
    }

    public String getJumpAction() {
        return mFields.getString(FIELD_JUMP_ACTION);
    }

    public String getStrMinValue() {
        return mFields.getString(FIELD_STR_MIN_VALUE);
    }

    public String getStrMaxValue() {
        return mFields.getString(FIELD_STR_MAX_VALUE);
    }

    /**
     * Each caller gets its own copy, since the activity drawable swaps the arrays it is given.
     */
    public int[] getDailyActivityTargetValues() {
        return copyOf(mFields.getIntArray(FIELD_ACTIVITY_TARGETS));
    }

    /**
     * Copied for the same reason as the targets. Returns null when setDailyActivityValues was
     * never called or was given null for this array.
     */
    public int[] getDailyActivityCurrentValues() {
        return copyOf(mFields.getIntArray(FIELD_ACTIVITY_CURRENTS));
    }

    /**
     * Null stays null. Otherwise clone gives a new int array with the same elements: {300, 8}
     * comes back as a separate {300, 8}, and writing to it leaves the Bundle's array unchanged.
     */
    private static int[] copyOf(int[] values) {
        return values == null ? null : values.clone();
    }

    public ArrayList<CalendarComplicationData> getCalendarData() {
        // Returns the stored list, or null when unset. No copy is made here.
        return mFields.getParcelableArrayList(FIELD_CALENDAR);
    }

    @Override
    public String toString() {
        return "ComplicationData{type=" + mType + ", fields=" + mFields + '}';
    }

    /**
     * Builds a {@link ComplicationData} of one type; each setter fills one field.
     */
    public static final class Builder {
        /**
         * Fixed at construction, so one Builder produces data of one type only.
         */
        private final int mType;
        /**
         * Collects values across setter calls. Setting a field twice keeps only the last value,
         * and build does not clear this Bundle, so several objects built from one Builder share
         * earlier settings.
         */
        private final Bundle mFields = new Bundle();

        public Builder(int type) {
            mType = type;
        }

        public Builder setText(ComplicationText text) {
            // A null argument is stored as a present key with a null value, and the getter reads
            // it back as null, just as for an unset field.
            mFields.putParcelable(FIELD_TEXT, text);
            return this;
        }

        public Builder setTitle(ComplicationText title) {
            mFields.putParcelable(FIELD_TITLE, title);
            return this;
        }

        public Builder setTimeZone(ComplicationText timeZone) {
            mFields.putParcelable(FIELD_TIME_ZONE, timeZone);
            return this;
        }

        public Builder setCity(ComplicationText city) {
            mFields.putParcelable(FIELD_CITY, city);
            return this;
        }

        public Builder setIcon(Icon icon) {
            mFields.putParcelable(FIELD_ICON, icon);
            return this;
        }

        public Builder setColorfulModeIcon(Icon icon) {
            mFields.putParcelable(FIELD_COLORFUL_ICON, icon);
            return this;
        }

        public Builder setWhiteIcon(Icon icon) {
            mFields.putParcelable(FIELD_WHITE_ICON, icon);
            return this;
        }

        public Builder setColorfulModeColor(int color) {
            // Storing 0 here cannot be told apart by the reader from never setting the colour.
            mFields.putInt(FIELD_COLORFUL_COLOR, color);
            return this;
        }

        public Builder setBorderStyle(int borderStyle) {
            mFields.putInt(FIELD_BORDER_STYLE, borderStyle);
            return this;
        }

        public Builder setTargetValue(int targetValue) {
            mFields.putInt(FIELD_TARGET_VALUE, targetValue);
            return this;
        }

        public Builder setProgressStyle(int progressStyle) {
            mFields.putInt(FIELD_PROGRESS_STYLE, progressStyle);
            return this;
        }

        public Builder setValue(float value) {
            mFields.putFloat(FIELD_VALUE, value);
            return this;
        }

        public Builder setMaxValue(float maxValue) {
            mFields.putFloat(FIELD_MAX_VALUE, maxValue);
            return this;
        }

        public Builder setPercentage(float percentage) {
            mFields.putFloat(FIELD_PERCENTAGE, percentage);
            return this;
        }

        public Builder setStartTime(long startTime) {
            // Start and end are stored independently, and their order is not checked here.
            mFields.putLong(FIELD_START_TIME, startTime);
            return this;
        }

        public Builder setEndTime(long endTime) {
            mFields.putLong(FIELD_END_TIME, endTime);
            return this;
        }

        public Builder setRangedProgressEnable(boolean enable) {
            mFields.putBoolean(FIELD_RANGED_PROGRESS, enable);
            return this;
        }

        public Builder setNumberText(boolean numberText) {
            mFields.putBoolean(FIELD_NUMBER_TEXT, numberText);
            return this;
        }

        public Builder setSmallWidget(boolean smallWidget) {
            mFields.putBoolean(FIELD_SMALL_WIDGET, smallWidget);
            return this;
        }

        public Builder setOnlyShowIcon(boolean onlyShowIcon) {
            mFields.putBoolean(FIELD_ONLY_SHOW_ICON, onlyShowIcon);
            return this;
        }

        public Builder setUnChangedColorful(boolean unChangedColorful) {
            mFields.putBoolean(FIELD_UNCHANGED_COLORFUL, unChangedColorful);
            return this;
        }

        public Builder setDrawBg(boolean drawBg) {
            mFields.putBoolean(FIELD_DRAW_BG, drawBg);
            return this;
        }

        public Builder setExtra(Bundle extra) {
            // The extra Bundle is nested under one key, so its own keys cannot clash with the
            // field keys.
            mFields.putBundle(FIELD_EXTRA, extra);
            return this;
        }

        public Builder setParcelData(Parcelable parcelData) {
            // Any Parcelable is accepted. The reader has to know its class to cast the result of
            // getParcelData.
            mFields.putParcelable(FIELD_PARCEL_DATA, parcelData);
            return this;
        }

        public Builder setTapAction(String tapAction) {
            mFields.putString(FIELD_TAP_ACTION, tapAction);
            return this;
        }

        public Builder setJumpAction(String jumpAction) {
            mFields.putString(FIELD_JUMP_ACTION, jumpAction);
            return this;
        }

        public Builder setStrMinValue(String value) {
            mFields.putString(FIELD_STR_MIN_VALUE, value);
            return this;
        }

        public Builder setStrMaxValue(String value) {
            mFields.putString(FIELD_STR_MAX_VALUE, value);
            return this;
        }

        public Builder setDailyActivityValues(int[] currents, int[] targets) {
            // Both arrays go in with one call, so currents and targets are always set together.
            // Their lengths are not compared.
            mFields.putIntArray(FIELD_ACTIVITY_CURRENTS, currents);
            mFields.putIntArray(FIELD_ACTIVITY_TARGETS, targets);
            return this;
        }

        public Builder setCalendarData(ArrayList<CalendarComplicationData> calendarData) {
            // The elements have to be Parcelable so the Bundle can write them. Passing null stores
            // a null list.
            mFields.putParcelableArrayList(FIELD_CALENDAR, calendarData);
            return this;
        }

        public ComplicationData build() {
            // Copies the collected mappings into a new Bundle, so setters called on this Builder
            // after build leave the returned object's keys unchanged.
            return new ComplicationData(mType, new Bundle(mFields));
        }
    }
}

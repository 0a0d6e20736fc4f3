/*
 * Supplies daily activity values to a watch-face widget. The widget asks for the daily activity
 * provider and starts from default or preview data. It then copies each DailyActivityData
 * payload's current and target arrays into its Data object. Data serves the four items as text, as
 * an index into a set of progress bitmaps, or as a sweep angle, all derived from the share of the
 * target reached. In privacy mode the current values read as the privacy string and every ratio is
 * 0, so bitmaps and arcs show their empty state.
 */
package com.heytap.wearable.support.watchface.data.widget;

import android.content.Context;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.ComplicationAP;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationProviderId;
import com.heytap.wearable.support.watchface.complications.proto.DailyActivityData;
import com.heytap.wearable.support.watchface.data.WFWidgetData;

/**
 * Daily activity rings from the activity complication: a current and a target value each for
 * calories, steps, activity times and exercise, in that order in the DailyActivityData payload.
 */
public class WFDailyActivityData extends WFWidgetData {
    public static final String TAG = "WFDailyActivityData";

    /**
     * Indexes into both value arrays of Data, matching the payload's order.
     */
    public static final int CALORIES = 0;
    public static final int STEPS = 1;
    public static final int ACTIVITY_TIMES = 2;
    public static final int EXERCISE = 3;

    /**
     * Targets used until a payload brings its own, indexed by the item constants above.
     */
    public static final int[] DEFAULT_TARGETS = {300, 8000, 12, 30};
    /**
     * Preview currents against the default targets give ratios 0.6, 0.75, about 0.67 and about
     * 0.67.
     */
    public static final int[] PREVIEW_CURRENTS = {180, 6000, 8, 20};

    public WFDailyActivityData(Context context) {
        super(context);
    }

    @Override
    public ComplicationAP getComplicationAP() {
        // Type id 8 selects the daily activity provider.
        return new ComplicationAP(mComplicationId, ComplicationProviderId.PROVIDER_ID_DAILY_ACTIVITY, mProviderMode);
    }

    @Override
    public Object createDefaultData() {
        // Default data has all currents at 0 and the default targets, so every ratio starts at 0.
        return new Data(false);
    }

    @Override
    public Object createPreviewData() {
        return new Data(true);
    }

    @Override
    public void onComplicationDataUpdate(ComplicationData complicationData) {
        // The parcel data is cast without a type check. A null payload only logs and keeps the
        // values already held.
        DailyActivityData dailyActivityData = (DailyActivityData) complicationData.getParcelData();
        if (dailyActivityData == null) {
            SdkDebugLog.e(TAG, "[onComplicationDataUpdate] dailyActivityData is null, return!");
            return;
        }
        SdkDebugLog.d(TAG, "[onComplicationDataUpdate]");
        ((Data) mData).setValues(dailyActivityData.getCurrentValues(), dailyActivityData.getTargetValues());
    }

    public class Data {
        /**
         * Four slots, one per item constant, starting at 0.
         */
        public final int[] mCurrentValues = new int[4];
        /**
         * Cloned so that payload updates never write into the shared DEFAULT_TARGETS array.
         */
        public final int[] mTargetValues = DEFAULT_TARGETS.clone();

        private Data(boolean isPreview) {
            if (isPreview) {
                // Only preview data fills the currents; targets stay at the defaults in both
                // cases.
                System.arraycopy(PREVIEW_CURRENTS, 0, mCurrentValues, 0, 4);
            }
        }

        // A shorter array leaves the values past its end unchanged.
        private void setValues(int[] currents, int[] targets) {
            // A null array skips its side entirely; the other array is still copied.
            for (int i = 0; i < 4; i++) {
                if (currents != null && i < currents.length) {
                    mCurrentValues[i] = currents[i];
                }
                if (targets != null && i < targets.length) {
                    mTargetValues[i] = targets[i];
                }
            }
        }

        // Privacy mode hides the current values, as in the other health widgets.
        private String currentStr(int item) {
            // Only current values are hidden in privacy mode; the target getters below always show
            // the number.
            return mIsPrivacyMode ? mPrivacyStr : String.valueOf(mCurrentValues[item]);
        }

        // Share of the target reached, from 0 to 1; a target of 0 counts as nothing reached.
        private float ratio(int item) {
            if (mIsPrivacyMode || mTargetValues[item] <= 0) {
                return 0f;
            }
            // The quotient is clamped to [0, 1]. Example: 9000 steps against 8000 gives 1.125,
            // which shows as 1; a negative current gives 0.
            return Math.min(Math.max((float) mCurrentValues[item] / mTargetValues[item], 0f), 1f);
        }

        // Maps the ratio onto one of total bitmaps: 0 only for nothing reached, the last for the
        // target met.
        private int bitmapIndex(int item, int total) {
            // With one bitmap or fewer there is no range to map onto, so index 0 is returned.
            if (total <= 1) {
                SdkDebugLog.w(TAG, "[bitmapIndex] num should be bigger than 1");
                return 0;
            }
            // Rounding up means any progress leaves bitmap 0. With total 11: ratio 0.01 gives
            // ceil(0.1) = 1, ratio 0.75 gives ceil(7.5) = 8, and ratio 1 gives 10.
            return (int) Math.ceil(ratio(item) * (total - 1));
        }

        /**
         * Targets are returned as plain numbers, even in privacy mode.
         */
        public String getTargetCaloriesStr() {
            return String.valueOf(mTargetValues[CALORIES]);
        }

        public String getTargetStepsStr() {
            return String.valueOf(mTargetValues[STEPS]);
        }

        public String getTargetActivityTimesStr() {
            return String.valueOf(mTargetValues[ACTIVITY_TIMES]);
        }

        public String getTargetExerciseStr() {
            return String.valueOf(mTargetValues[EXERCISE]);
        }

        public String getCurrentCaloriesStr() {
            return currentStr(CALORIES);
        }

        public String getCurrentStepsStr() {
            return currentStr(STEPS);
        }

        public String getCurrentActivityTimesStr() {
            return currentStr(ACTIVITY_TIMES);
        }

        public String getCurrentExerciseStr() {
            return currentStr(EXERCISE);
        }

        public int getCaloriesBitmapIndex(int total) {
            return bitmapIndex(CALORIES, total);
        }

        public int getStepsBitmapIndex(int total) {
            return bitmapIndex(STEPS, total);
        }

        public int getActivityTimesBitmapIndex(int total) {
            return bitmapIndex(ACTIVITY_TIMES, total);
        }

        public int getExerciseBitmapIndex(int total) {
            return bitmapIndex(EXERCISE, total);
        }

        /**
         * Angle = start + ratio * length. Example: start -90 and length 360 with calories 150 of
         * 300 give -90 + 0.5 * 360 = 90; in privacy mode the result is just start.
         */
        public float getCaloriesAngle(float start, float length) {
            return ratio(CALORIES) * length + start;
        }

        public float getStepsAngle(float start, float length) {
            return ratio(STEPS) * length + start;
        }

        public float getActivityTimesAngle(float start, float length) {
            return ratio(ACTIVITY_TIMES) * length + start;
        }

        public float getExerciseAngle(float start, float length) {
            return ratio(EXERCISE) * length + start;
        }
    }
}

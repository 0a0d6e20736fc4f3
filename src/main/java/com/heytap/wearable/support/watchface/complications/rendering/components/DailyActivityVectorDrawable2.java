/*
 * Draws four activity rings in a two-by-two grid, each a faint full circle under a clockwise arc
 * from twelve o'clock whose length is value divided by target. Targets and values arrive through
 * the single setters, updateData or setTargetAndCurrentValues, and all of them go through setMax
 * and setValue. Those keep mMaxValues, mValues and mProgressValues indexed alike. setBounds lays
 * out one RectF per ring and must run before draw. The style picks per-ring colours or white, and
 * a shadow drawable marks the arc head once a ring nears or passes a full turn.
 */
package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationStyle;

/**
 * There are four circles in this drawable.
 * <p>
 * <br>
 * {@link #drawBackgroundCircle} is responsible for drawing background circle with
 * specified color<br>
 * {@link #drawRealCircle} is responsible for drawing real value circle, include head.<br>
 * {@link #dataChange} swaps steps with energy and frequency with duration values
 * </p>
 */
public class DailyActivityVectorDrawable2 extends Drawable {
    public static final String TAG = "DailyActivityVectorDrawable";

    /**
     * Slots shared by mValues, mMaxValues, mProgressValues, mRectFs and the colour tables.
     * setBounds puts steps top left, energy top right, frequency bottom left and duration bottom
     * right.
     */
    public static final int ENERGY_INDEX = 1;
    public static final int STEPS_INDEX = 0;
    public static final int DURATION_INDEX = 3;
    public static final int FREQUENCY_INDEX = 2;

    /**
     * Number of rings; every per-ring array and both bulk setters use this length.
     */
    public static final int PATH_LENGTH = 4;

    // circle stroke width
    public static final int STROKE_WIDTH = 8;
    public static final float DEFAULT_PROGRESS = 0f;

    // inset of each circle inside its cell, also the outset of the head shadow
    public static final int STROKE_OFFSET = STROKE_WIDTH / 2;
    // the gap size between two circle
    public static final int GAP_SIZE = 3;
    // effectiveProgress maps [0, 0.5) to [0, 0.2) and [0.5, 1] to [0.2, 1]
    public static final float PRE_HALF_PROGRESS = 0.2f;
    public static final float HALF_PROGRESS = 0.5f;
    // indexed as steps, energy, frequency and duration
    public static final int[] BG_COLORS = {0x3312FF51, 0x33FF5926, 0x33FFFF26, 0x330CC3FF};
    // indexed as steps, energy, frequency and duration
    public static final int[] COLORS = {0xFF12FF51, 0xFFFF5926, 0xFFFFFF26, 0xFF0CC3FF};
    public static final int WHITE_BG_COLOR = 0x33FFFFFF;
    /**
     * Raw current value per slot, returned by the getters.
     */
    public int[] mValues;

    // 0 || 1
    // 2 || 3
    public RectF[] mRectFs;
    public ComplicationStyle mCurStyle = new ComplicationStyle(0);
    public Context mContext;
    public boolean mHasInit;
    public Paint mPaint;
    // progress of each circle, value / max
    public float[] mProgressValues = {0f, 0f, 0f, 0f};
    /**
     * Default target per slot, replaced through setMax; a target of 0 makes that ring's progress
     * 0.
     */
    public int[] mMaxValues = {8000, 300, 30, 12};
    /**
     * Pixel side of one grid cell, read from resources; each ring sits STROKE_OFFSET inside its
     * cell.
     */
    public int mCircleSize;
    // circle head shadow drawable
    public Drawable mShadow;

    public int mUiMode = 0;

    public DailyActivityVectorDrawable2(Context context) {
        mContext = context;
        mValues = new int[PATH_LENGTH];
        init();
    }

    /**
     * Swaps slots 0 and 1 and slots 2 and 3 in place, so the caller's arrays are changed as well.
     */
    private void dataChange(final int[] targetValues, final int[] currentValues) {
        //change steps with energy
        int itemTmp = targetValues[STEPS_INDEX];
        targetValues[STEPS_INDEX] = targetValues[ENERGY_INDEX];
        targetValues[ENERGY_INDEX] = itemTmp;
        int itemCurTmp = currentValues[STEPS_INDEX];
        currentValues[STEPS_INDEX] = currentValues[ENERGY_INDEX];
        currentValues[ENERGY_INDEX] = itemCurTmp;

        // change duration with frequency
        itemTmp = targetValues[FREQUENCY_INDEX];
        targetValues[FREQUENCY_INDEX] = targetValues[DURATION_INDEX];
        targetValues[DURATION_INDEX] = itemTmp;
        itemCurTmp = currentValues[FREQUENCY_INDEX];
        currentValues[FREQUENCY_INDEX] = currentValues[DURATION_INDEX];
        currentValues[DURATION_INDEX] = itemCurTmp;
    }

    private void drawBackgroundCircle(Canvas canvas, final RectF rect, final int chroma) {
        mPaint.setColor(chroma);
        canvas.drawCircle(rect.centerX(), rect.centerY(),
                rect.width() / 2f, mPaint);
    }

    /**
     * The sweep is progress × 360, capped at one full turn, e.g. 0.5 draws 180°. Past 320° the
     * canvas is rotated by the sweep mod 360 so the shadow, sized STROKE_OFFSET beyond the ring,
     * sits at the head. A 20° arc ending at the head is then redrawn over it. For progress 1.2 the
     * sweep is 432°, the head is at 72°, and the redrawn arc starts at 72 − 90 − 20 = −38°.
     */
    private void drawRealCircle(Canvas canvas, final RectF rect, final float progress, final int color) {
        float real = progress * 360f;
        mPaint.setColor(color);
        canvas.drawArc(rect, -90f, real > 360f ?
                360f : real, false, mPaint);
        float overflowFullArc = 20f;
        if (real > 320f) {
            // draw rectangle line behind shadow part
            float reserveValue = real % 360;
            float start = reserveValue - 90f - overflowFullArc;
            // draw shadow
            canvas.save();
            canvas.rotate(reserveValue, rect.centerX(), rect.centerY());
            // for shadowArc
            mShadow.setBounds((int)rect.left - STROKE_OFFSET, (int)rect.top - STROKE_OFFSET,
                    (int) rect.right + STROKE_OFFSET, (int)rect.bottom + STROKE_OFFSET);
            mShadow.draw(canvas);
            canvas.restore();
            //draw rectArc
            canvas.drawArc(rect, start, overflowFullArc, false, mPaint);
        }
    }

    /**
     * Piecewise-linear remap: inputs below 0.5 are scaled by 0.4, and inputs from 0.5 to 1 map
     * onto 0.2 to 1, e.g. 0.25 gives 0.1 and 0.75 gives 0.6. Inputs above 1 give 1, and negative
     * or NaN input gives 0.
     */
    private float effectiveProgress(final float progress) {
        float result = 0f;
        if (progress > 1f) {
            result = 1f;
        } else if (progress >= 0f && progress <= 1f) {
            if (progress < HALF_PROGRESS) {
                result = progress * PRE_HALF_PROGRESS / HALF_PROGRESS;
            } else {
                result = (progress - HALF_PROGRESS)
                        * (1f - PRE_HALF_PROGRESS) / HALF_PROGRESS + PRE_HALF_PROGRESS;
            }
        }
        return result;
    }

    private void init() {
        mCircleSize = mContext
                .getResources().getDimensionPixelSize(R.dimen.daily_activity_small_circle_size);
            mShadow = mContext.getResources().getDrawable(R.drawable.daily_activity_shadow, null);
        mPaint = new Paint();
        // Stroke style with round caps so arcs end in rounded heads; the width is in raw pixels
        // and is not scaled by density.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * Negative targets become 0. Changing a target does not recompute mProgressValues from
     * mValues, so a target should be set before its value, as the bulk setters do.
     */
    private synchronized void setMax(int target, int i) {
        if (target < 0) {
            target = 0;
        }
        if (target != mMaxValues[i]) {
            mMaxValues[i] = target;
            if (mProgressValues[i] > target) {
                mProgressValues[i] = target;
            }
        } else {
            mMaxValues[i] = target;
        }
    }

    /**
     * Progress is value / target, e.g. 4000 steps against 8000 gives 0.5. A zero target yields 0
     * instead of dividing by zero, and values above the target give progress over 1.
     */
    private void setValue(int value, int i) {
        mValues[i] = value;
        if (mMaxValues[i] == 0) {
            mProgressValues[i] = 0f;
        } else {
            mProgressValues[i] = (float) value / mMaxValues[i];
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // mRectFs is only built in setBounds, so drawing before that is skipped.
        if (!mHasInit) {
            return;
        }
        for (int i = 0;i < mRectFs.length;i++) {
            // Colourful style uses the per-slot tables, where each faint colour is the ring colour
            // at low alpha; otherwise every ring is white over translucent white.
            if (mCurStyle.isColorfulStyle()) {
                drawBackgroundCircle(canvas, mRectFs[i], BG_COLORS[i]);
                drawRealCircle(canvas, mRectFs[i], mProgressValues[i], COLORS[i]);
            } else {
                drawBackgroundCircle(canvas, mRectFs[i], WHITE_BG_COLOR);
                drawRealCircle(canvas, mRectFs[i], mProgressValues[i], Color.WHITE);
            }
        }
    }

    /**
     * The getters read slots after any swap done by setTargetAndCurrentValues, so they follow the
     * drawable's own slot order.
     */
    public int getCaloriesValue() {
        return mValues[ENERGY_INDEX];
    }

    public int getExerciseValue() {
        return mValues[FREQUENCY_INDEX];
    }

    public int getStandbyValue() {
        return mValues[DURATION_INDEX];
    }

    public int getStepsValue() {
        return mValues[STEPS_INDEX];
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * The 2×2 block of cells plus GAP_SIZE is centred in the bounds. With width 100 and cell side
     * 40 the offset is (100 − 80 − 3) / 2 = 8, so the columns start at left + 8 and left + 51.
     * Drawable.setBounds(Rect) routes here, so both overloads lay out the rings.
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        int side = mCircleSize;
        int horizontalOffset = (int) ((right - left - side * 2 - GAP_SIZE) / 2f);
        int verticalOffset = (int) ((bottom - top - side * 2 - GAP_SIZE) / 2f);
        int firstColumnLeft = left + horizontalOffset;
        int firstRowTop = top + verticalOffset;
        int secondRowTop = firstRowTop + side + GAP_SIZE;
        int secondColumnLeft = firstColumnLeft + side + GAP_SIZE;
        // Each rectangle is inset by half the stroke width so the stroked circle stays inside its
        // cell.
        mRectFs = new RectF[PATH_LENGTH];
        // top left
        // steps
        mRectFs[STEPS_INDEX] = new RectF(firstColumnLeft + STROKE_OFFSET,
                firstRowTop  + STROKE_OFFSET,
                firstColumnLeft + side - STROKE_OFFSET,
                firstRowTop + side - STROKE_OFFSET);

        //bottom left
        // frequency
        mRectFs[FREQUENCY_INDEX] = new RectF(firstColumnLeft + STROKE_OFFSET,
                secondRowTop + STROKE_OFFSET,
                firstColumnLeft + side - STROKE_OFFSET,
                secondRowTop + side -  STROKE_OFFSET);
        // top right
        // Energy
        mRectFs[ENERGY_INDEX] = new RectF(secondColumnLeft + STROKE_OFFSET,
                firstRowTop  + STROKE_OFFSET,
                secondColumnLeft + side - STROKE_OFFSET,
                firstRowTop + side - STROKE_OFFSET);
        // bottom right
        // duration
        mRectFs[DURATION_INDEX] = new RectF(secondColumnLeft + STROKE_OFFSET,
                secondRowTop + STROKE_OFFSET,
                secondColumnLeft + side - STROKE_OFFSET,
                secondRowTop + side -  STROKE_OFFSET);
        mHasInit = true;
    }

    /**
     * 设置大卡目标值
     *
     * @param target 目标
     */
    public void setCaloriesTarget(int target) {
        // Target setters do not invalidate; only the value setters request a redraw.
        setMax(target, ENERGY_INDEX);
    }

    /**
     * 设置大卡的值，0开始
     *
     * @param current 目前值
     */
    public void setCaloriesValue(int current) {
        setValue(current, ENERGY_INDEX);
        invalidateSelf();
    }

    /**
     * 设置锻炼次数的目标值
     *
     * @param target 目标
     */
    public void setExerciseTarget(int target) {
        setMax(target, FREQUENCY_INDEX);
    }

    /**
     * 设置锻炼次数的值
     *
     * @param current 目前值
     */
    public void setExerciseValue(int current) {
        setValue(current, FREQUENCY_INDEX);
        invalidateSelf();
    }

    /**
     * 设置久坐的目标值
     *
     * @param target 目标
     */
    public void setStandbyTarget(int target) {
        setMax(target, DURATION_INDEX);
    }

    /**
     * 设置久坐的值
     *
     * @param current 目前值
     */
    public void setStandbyValue(int current) {
        setValue(current, DURATION_INDEX);
        invalidateSelf();
    }

    /**
     * 设置步数的目标值
     *
     * @param target 目标
     */
    public void setStepsTarget(int target) {
        setMax(target, STEPS_INDEX);
    }

    /**
     * 设置步数的值
     *
     * @param current 目前值
     */
    public void setStepsValue(int current){
        setValue(current, STEPS_INDEX);
        invalidateSelf();
    }

    public void setStyle(ComplicationStyle style) {
        mCurStyle = style;
    }

    /**
     * 同时设置4个环的目标值和实际值，数组长度须为4:
     * <p>
     * 设置前会交换下标0与1、2与3的值
     *
     * @param targetValues  目标值
     * @param currentValues 当前值
     */
    public void setTargetAndCurrentValues(final int[] targetValues, final int[] currentValues) {
        // Null arrays count as length 0 and are rejected, as is any length other than 4, leaving
        // all state unchanged.
        final int targetLength = targetValues == null ? 0 : targetValues.length;
        final int currentLength = currentValues == null ? 0 : currentValues.length;
        if (targetLength != PATH_LENGTH || currentLength != PATH_LENGTH) {
            SdkDebugLog.e(TAG, "[setTargetAndCurrentValues] arrays length must be 4!");
            return;
        }
        // After the swap, input slot 0 lands in ENERGY_INDEX and slot 1 in STEPS_INDEX, and
        // likewise 2 in DURATION_INDEX and 3 in FREQUENCY_INDEX. Callers therefore pass energy,
        // steps, duration, frequency.
        dataChange(targetValues, currentValues);

        if (targetValues.length > 0) {
            for (int item : targetValues) {
                SdkDebugLog.d(TAG, "[setTargetAndCurrentValues] targetValues：" + item);
            }
        }
        if (currentValues.length > 0) {
            for (int item : currentValues) {
                SdkDebugLog.d(TAG, "[setTargetAndCurrentValues] currentValues：" + item);
            }
        }
        // The target goes in before the value in each slot so progress is computed against the new
        // target.
        for (int i = 0; i < PATH_LENGTH; i++) {
            setMax(targetValues[i], i);
            setValue(currentValues[i], i);
        }
        invalidateSelf();
    }

    public void setUiMode(final int mode) {
        mUiMode = mode;
    }

    /**
     * Unlike setTargetAndCurrentValues, this takes arrays already in the drawable's slot order and
     * leaves them unmodified. It requests a redraw after each of the four value setters.
     */
    public void updateData(final int[] targetValues, final int[] currentValues) {
        if (targetValues == null || targetValues.length != PATH_LENGTH || currentValues == null
                || currentValues.length != PATH_LENGTH) {
            SdkDebugLog.d(TAG, "[updateData] arguments is illegal");
            return;
        }
        setCaloriesTarget(targetValues[ENERGY_INDEX]);
        setCaloriesValue(currentValues[ENERGY_INDEX]);

        setStepsTarget(targetValues[STEPS_INDEX]);
        setStepsValue(currentValues[STEPS_INDEX]);

        setStandbyTarget(targetValues[DURATION_INDEX]);
        setStandbyValue(currentValues[DURATION_INDEX]);

        setExerciseTarget(targetValues[FREQUENCY_INDEX]);
        setExerciseValue(currentValues[FREQUENCY_INDEX]);
    }
}

/*
 * Draws a medium world clock. A scale drawable fills the bounds, the city name sits in a band
 * below the middle, and an indicator drawable is rotated about the center to the hour-hand angle
 * for the given time zone. onDataChanged resolves the zone and city and reloads both drawables.
 * onBoundsChanged sizes the text and places each element as a fraction of the bounds. onDraw
 * layers an optional rounded background, the scale, the city and the indicator, while style
 * changes recolor the indicator and background.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.VectorDrawable;
import android.text.TextPaint;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.HandUtil;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Medium world clock: a dial scale, the city name and an hour indicator
 * rotated to the time of the given time zone.
 */
public class WorldClockMediumComplicationRender extends ComplicationRender {
    public static final String TAG = "WorldClockMediumComplicationRender";

    /**
     * The size constants are fractions of the bounds: for 200x200 bounds they give text size 32.2,
     * a 44 px wide indicator, and a text band starting 126 px down and 32 px tall.
     */
    public static final float TEXT_SIZE_SCALE = 0.161f;

    public static final float ICON_SCALE = 0.22f;

    public static final float TEXT_MARGIN_TOP_SCALE = 0.634f;

    public static final float TEXT_RECT_HEIGHT_SCALE = 0.161f;

    public Context mContext;

    public String mCity;

    public TextRenderer mTextRender = new TextRenderer();

    public TextPaint mPaint;

    /**
     * Kept so onLocaleChanged can reapply the size to the paint that init recreates.
     */
    public float mTextSize = 0;

    public Drawable mScaleIcon;

    public Drawable mIndicatorIcon;

    public RectF mBackgroundBounds = new RectF();

    public Rect mScaleBounds = new Rect();

    public Rect mIconBounds = new Rect();

    public String mTimeZone;

    public Rect mTextRect = new Rect();

    public Paint mBackgroundPaint = new Paint();

    /**
     * Only stored by setBackgroundEnabled; drawBackground reads it on the next frame.
     */
    public boolean mBackgroundEnabled;

    /**
     * Constructor.
     *
     * @param context To access resources
     */
    public WorldClockMediumComplicationRender(Context context) {
        super(context);
        // mContext must be set before init and the drawable loaders, which read it.
        mContext = context;
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw order sets the stacking: background, then scale, then city text, with the rotated
        // indicator on top.
        drawBackground(canvas);
        drawScale(canvas);
        drawText(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setBackgroundEnabled(boolean backgroundEnabled) {
        mBackgroundEnabled = backgroundEnabled;
    }

    @Override
    public void onDataChanged() {
        mTimeZone = FieldBindingFactory.resolveText(mComplicationData.getTimeZone(), mContext);
        mCity = FieldBindingFactory.resolveText(mComplicationData.getCity(), mContext);
        // Each data change loads fresh, mutated drawables, which take the current stored bounds
        // and tint.
        loadBackgroundDrawable();
        loadIndicatorDrawable();
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        mTextSize = TEXT_SIZE_SCALE * bounds.width();
        // The subtraction is cast to int before the division, which is also integer: for width
        // 200, (200 - 44) / 2 gives a margin of 78.
        int iconMargin = (int) (bounds.width() - (ICON_SCALE * bounds.width())) / 2;
        int textRectHeight = (int) (bounds.height() * TEXT_RECT_HEIGHT_SCALE);
        // Both values are truncated, so 0.634 of 200 (126.8) becomes 126.
        int textMarginTop = (int) (bounds.height() * TEXT_MARGIN_TOP_SCALE);
        mPaint.setTextSize(mTextSize);
        mTextRect.set(bounds.left, bounds.top + textMarginTop, bounds.right, bounds.top + textMarginTop + textRectHeight);
        mTextRender.setPaint(mPaint);
        mScaleBounds.set(bounds);
        mBackgroundBounds.set(bounds);
        mIconBounds.set(bounds);
        // The indicator keeps the full height but is narrowed to the central strip left by the
        // margin on each side.
        mIconBounds.inset(iconMargin, 0);
        // Bounds can arrive before data has loaded the drawables, so they are set here only if
        // present; the loaders apply the stored bounds themselves.
        if (mScaleIcon != null) {
            mScaleIcon.setBounds(mScaleBounds);
        }

        if (mIndicatorIcon != null) {
            mIndicatorIcon.setBounds(mIconBounds);
        }
    }

    @Override
    public void onStyleChanged() {
        // Only vector indicators are tinted here, whereas drawIcon tints the indicator of any type
        // each frame.
        if (mIndicatorIcon instanceof VectorDrawable) {
            mIndicatorIcon.setTint(mCurStyle.getPrimaryColor());
        }

        mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
    }

    @Override
    public void onLocaleChanged() {
        init();
        // init replaces mPaint, so the saved size and the renderer's paint binding must be
        // reapplied.
        mPaint.setTextSize(mTextSize);
        mTextRender.setPaint(mPaint);
    }

    private void drawBackground(Canvas canvas) {
        if (mBackgroundEnabled) {
            // Radii of half the width and height turn the rounded rect into an oval, which is a
            // circle when the bounds are square.
            canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2, mBackgroundBounds.height() / 2, mBackgroundPaint);
        }
    }

    private void drawScale(Canvas canvas) {
        if (mScaleIcon != null) {
            mScaleIcon.draw(canvas);
        }
    }

    private void drawIcon(Canvas canvas) {
        canvas.save();
        // Rotates about the bounds' center by the zone's hour angle (0 when the zone is empty);
        // restore keeps the rotation away from later drawing.
        canvas.rotate(getTimeRotation(mTimeZone), mBackgroundBounds.centerX(), mBackgroundBounds.centerY());
        if (mIndicatorIcon != null) {
            mIndicatorIcon.setTint(mCurStyle.getPrimaryColor());
            mIndicatorIcon.draw(canvas);
        }
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        // The city text is set each frame from the last resolved data.
        mTextRender.setText(mCity);
        mTextRender.draw(canvas, mTextRect);
    }

    private void init() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTypeface(getTypeface());
        mPaint.setFakeBoldText(true);
        mBackgroundPaint.setAntiAlias(true);
    }

    private void loadBackgroundDrawable() {
        Icon icon = Icon.createWithResource(mContext, R.drawable.ic_complication_world_clock_medium_backgroud_vector);
        if (icon == null) {
            SdkDebugLog.d(TAG, "[loadBackgroundDrawable] background is null");
            return;
        }
        mScaleIcon = icon.loadDrawable(mContext);
        if (mScaleIcon == null) {
            SdkDebugLog.d(TAG, "[loadBackgroundDrawable] background drawable is null");
            return;
        }
        // mutate gives this drawable its own state, so setting bounds or tint does not affect
        // other drawables loaded from the same resource.
        mScaleIcon.mutate();
        mScaleIcon.setBounds(mScaleBounds);
    }

    private void loadIndicatorDrawable()	{
        Icon icon = Icon.createWithResource(mContext, R.drawable.ic_complication_world_clock_medium_indicator_vector);
        if (icon == null) {
            SdkDebugLog.d(TAG, "[loadIndicatorDrawable] icon is null");
            return;
        }
        mIndicatorIcon = icon.loadDrawable(mContext);
        if (mIndicatorIcon == null) {
            SdkDebugLog.d(TAG, "[loadIndicatorDrawable] icon drawable is null");
            return;
        }
        mIndicatorIcon.mutate();
        // Only a vector indicator gets the initial tint here.
        if (mIndicatorIcon instanceof VectorDrawable) {
            mIndicatorIcon.setTint(mCurStyle.getPrimaryColor());
        }
        mIndicatorIcon.setBounds(mIconBounds);
    }

    /**
     * get timezone rotation
     *
     * @param timeZone time Zone
     * @return rotation
     */
    public static float getTimeRotation(String timeZone) {
        // A null or empty zone leaves the indicator unrotated.
        if (TextUtils.isEmpty(timeZone)) {
            return 0.0f;
        }

        TimeZone tz = TimeZone.getTimeZone(timeZone);
        // The calendar holds the current instant. Switching its zone keeps that instant but
        // changes fields such as the hour, so HandUtil.getHourHandDegree receives the wall-clock
        // time of the target zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeZone(tz);
        return HandUtil.getHourHandDegree(calendar);
    }
}

/*
 * Draws an analog clock complication: a translucent pill-shaped background, an optional background
 * icon from the complication data, then hour and minute hand drawables rotated about the
 * background centre by angles HandUtil derives from a calendar in the default time zone. Drawables
 * are loaded in onDataChanged and positioned in onBoundsChanged. Both paths share mIconBounds,
 * which calcHandBounds narrows to a centred strip before the minute hand takes it, so the hour
 * hand must be handled first. Outside colorful style both hands are tinted white at draw time.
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

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.HandUtil;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 模拟时钟render
 */
public class ClockAnalogComplicationRender extends ComplicationRender {
    public static final String TAG = "ClockAnalogComplicationRender";

    // 背景图标
    public Drawable mBgIcon;
    // 时针、分针图标
    public Drawable mHourIcon;
    public Drawable mMinuteIcon;
    // 时分针图标绘制区域
    public Rect mIconBounds = new Rect();
    // 背景图标绘制区域
    public Rect mBgIconBounds = new Rect();

    // 绘制背景灰色的半透明
    public RectF mBackgroundBounds = new RectF();
    public Paint mBackgroundPaint = new Paint();

    public Context mContext;

    public ClockAnalogComplicationRender(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The order sets the stacking: the background fill at the back, then the background icon,
        // then the hands on top.
        drawBackground(canvas);
        drawBgIcon(canvas);
        drawIcon(canvas);
    }

    /**
     * 相关配置变化
     */
    @Override
    public void onStyleChanged() {
    }

    /**
     * 语言环境变化
     */
    @Override
    public void onLocaleChanged() {
        init();
    }

    /**
     * 边界变化
     */
    @Override
    public void onBoundsChanged(Rect rect) {
        // All three rectangles start as the full complication area; mIconBounds is narrowed below
        // only when an hour hand exists.
        mBgIconBounds.set(rect);
        mBackgroundBounds.set(rect);
        mIconBounds.set(rect);
        if (mBgIcon != null) {
            mBgIcon.setBounds(mBgIconBounds);
        }
        if (mHourIcon != null) {
            // The hands get their narrow strip within the new bounds.
            calcHandBounds();
        }
        // Runs after calcHandBounds, so the minute hand gets the same narrowed strip as the hour
        // hand; with no hour hand it spans the full area.
        if (mMinuteIcon != null) {
            mMinuteIcon.setBounds(mIconBounds);
        }
    }

    /**
     * 数据变化
     */
    @Override
    public void onDataChanged() {
        // The hour hand loads before the minute hand because loadHourDrawable narrows mIconBounds,
        // which loadMinuteDrawable then applies.
        loadBackgroundDrawable();
        loadHourDrawable();
        loadMinuteDrawable();
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        // Radii of half the width and half the height round the rectangle into a full pill, or a
        // circle when the bounds are square.
        canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2f, mBackgroundBounds.height() / 2f,
                mBackgroundPaint);
    }

    /**
     * 绘制背景图标
     */
    private void drawBgIcon(Canvas canvas) {
        if (mBgIcon != null) {
            mBgIcon.draw(canvas);
        }
    }

    /**
     * 绘制时分针
     */
    private void drawIcon(Canvas canvas) {
        float[] degrees = getTimeRotation();
        if (mHourIcon != null) {
            if (!mCurStyle.isColorfulStyle()) {
                mHourIcon.setTint(Color.WHITE);
            }
            // degrees[0] turns the hour hand and degrees[1] the minute hand; each rotation is
            // wrapped in save/restore so it does not carry over to the next hand.
            canvas.save();
            canvas.rotate(degrees[0], mBackgroundBounds.centerX(), mBackgroundBounds.centerY());
            mHourIcon.draw(canvas);
            canvas.restore();
        }
        if (mMinuteIcon != null) {
            if (!mCurStyle.isColorfulStyle()) {
                mMinuteIcon.setTint(Color.WHITE);
            }
            canvas.save();
            canvas.rotate(degrees[1], mBackgroundBounds.centerX(), mBackgroundBounds.centerY());
            mMinuteIcon.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 获取时针分针角度
     */
    private float[] getTimeRotation() {
        // The calendar holds the current instant in the device's default zone, so the hands follow
        // a zone change on the next frame.
        TimeZone timezone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeZone(timezone);
        return HandUtil.getHandDegrees(calendar);
    }

    /**
     * 初始化
     */
    private void init() {
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(0x26FFFFFF);
    }

    /**
     * 加载背景图标
     */
    private void loadBackgroundDrawable() {

        Icon bg = mComplicationData.getIcon();
        // With no icon, the previous background drawable, if any, is kept.
        if (bg == null) {
            SdkDebugLog.d(TAG, "[loadBackgroundDrawable] background is null");
            return;
        }

        mBgIcon = bg.loadDrawable(mContext);
        if (mBgIcon == null) {
            SdkDebugLog.d(TAG, "[loadBackgroundDrawable] background drawable is null");
            return;
        }
        // mutate gives this drawable its own state, so changes made to it do not spread to other
        // drawables that share the same resource state.
        mBgIcon.mutate();
        mBgIcon.setBounds(mBgIconBounds);
    }

    /**
     * 加载时针图标
     */
    private void loadHourDrawable() {

        Icon icon = mComplicationData.getWhiteIcon();
        if (icon == null) {
            SdkDebugLog.d(TAG, "[loadIndicatorDrawable] icon is null");
            return;
        }

        mHourIcon = icon.loadDrawable(mContext);
        if (mHourIcon == null) {
            SdkDebugLog.d(TAG, "[loadIndicatorDrawable] icon drawable is null");
            return;
        }
        calcHandBounds();
    }

    /**
     * Builds a vertical strip as tall as the background and half the hand's intrinsic width,
     * centred horizontally. For example, an intrinsic width of 40 and bounds of 0..100 give a
     * width of 20 and left = 50 - 10 = 40, so the strip spans 40..60. Requires mHourIcon to be
     * non-null. An intrinsic width of -1 becomes 0 by integer division, which gives a zero-width
     * strip.
     */
    private void calcHandBounds() {
        int width = mHourIcon.getIntrinsicWidth() / 2;
        int left = (int) (mBackgroundBounds.left + mBackgroundBounds.width() / 2f - width / 2);

        mIconBounds.set(left, (int) mBackgroundBounds.top, left + width, (int) mBackgroundBounds.bottom);
        mHourIcon.setBounds(mIconBounds);
    }

    /**
     * 加载分针图标
     */
    private void loadMinuteDrawable() {

        Icon icon = mComplicationData.getColorfulModeIcon();
        if (icon == null) {
            SdkDebugLog.d(TAG, "[loadIndicatorDrawable] icon is null");
            return;
        }

        mMinuteIcon = icon.loadDrawable(mContext);
        if (mMinuteIcon == null) {
            SdkDebugLog.d(TAG, "[loadIndicatorDrawable] icon drawable is null");
            return;
        }

        mMinuteIcon.setBounds(mIconBounds);
    }
}

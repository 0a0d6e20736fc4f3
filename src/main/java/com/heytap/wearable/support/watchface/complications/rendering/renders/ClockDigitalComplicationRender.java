/*
 * Draws a digital clock complication as two centred text rows, with the hour digits on top and the
 * minute digits below, over a translucent pill background and an optional background icon.
 * onBoundsChanged lays out both rows from dimension resources and configures the text paint, and
 * onDataChanged reloads the background icon. onDraw samples the colorful-style flag before drawing
 * the text that uses it. A static helper formats the current time in a named zone.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.text.TextPaint;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 数字时钟render
 */
public class ClockDigitalComplicationRender extends ComplicationRender {
    public static final String TAG = "ClockDigitalComplicationRender";

    public static final String SPLIT_SIGN = ":";

    public Context mContext;

    // 绘制文字利用
    public int mTextSize;
    public TextPaint mTextPaint;

    public boolean isColorfulStyle;

    // 绘制文字区域
    public Rect mTopRect = new Rect();
    public Rect mBottomRect = new Rect();

    // 背景icon
    public Drawable mBgIcon;
    public Rect mBgIconBounds = new Rect();

    public static final String DAY_TIME_24 = "HH:mm";

    // 绘制背景灰色的半透明
    public Paint mBackgroundPaint = new Paint();
    public RectF mBackgroundBounds = new RectF();

    public ClockDigitalComplicationRender(Context context) {
        super(context);
        mContext = context;
        initPaint();
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        // Must be read before drawText, which picks the hour row's colour from this flag.
        isColorfulStyle = mCurStyle.isColorfulStyle();
        drawBgIcon(canvas);
        drawText(canvas);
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
    }

    /**
     * 边界变化
     */
    @Override
    public void onBoundsChanged(Rect rect) {
        mBgIconBounds.set(rect);
        mBackgroundBounds.set(rect);
        if (mBgIcon != null) {
            mBgIcon.setBounds(mBgIconBounds);
        }
        // Both rows are offset from the top of the new bounds by their own padding and share one
        // height. For example, a top of 0, paddings of 20 and 60 and a height of 35 give rows of
        // 20..55 and 60..95.
        int textTopHeight = (int)ResourcesUtil.getDimension(mContext, R.dimen.clock_digital_toptext_toppadding);

        int textBottomHeight = (int)ResourcesUtil.getDimension(mContext, R.dimen.clock_digital_bottomtext_toppadding);

        int topTop = rect.top + textTopHeight;
        int bottomTop = rect.top + textBottomHeight;

        int textHeight = (int)ResourcesUtil.getDimension(mContext, R.dimen.clock_digital_text_height);

        mTopRect.set(rect.left, topTop, rect.right, topTop + textHeight);
        mBottomRect.set(rect.left, bottomTop, rect.right, bottomTop + textHeight);
        // Text size, alignment and typeface are set only here, so text drawn before the first
        // bounds change uses the paint's defaults.
        mTextSize = (int)ResourcesUtil.getDimension(mContext, R.dimen.clock_digital_text_size);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Align.CENTER);
        mTextPaint.setTypeface(FontUtils.getFont(mContext, "OPlusSans2.0-Clock-Medium.ttf"));
    }

    /**
     * 数据变更
     */
    @Override
    public void onDataChanged() {
        loadBackgroundDrawable();
    }

    /**
     * 初始化paint
     */
    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mBackgroundPaint.setAntiAlias(true);
        // ARGB white with alpha 0x26, a faint translucent fill.
        mBackgroundPaint.setColor(0x26FFFFFF);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2f, mBackgroundBounds.height() / 2f,
                mBackgroundPaint);
    }

    /**
     * 加载背景
     */
    private void loadBackgroundDrawable() {
        Icon bg = mComplicationData.getIcon();
        if (bg == null) {
            SdkDebugLog.d(TAG, "[loadBackgroundDrawable] background is null");
            // Clearing the field keeps a removed icon from still being drawn.
            mBgIcon = null;
            return;
        }

        mBgIcon = bg.loadDrawable(mContext);
        if (mBgIcon == null) {
            SdkDebugLog.d(TAG, "[loadBackgroundDrawable] background drawable is null");
            return;
        }

        mBgIcon.setBounds(mBgIconBounds);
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
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        // The array must hold at least four entries. The first two are joined into the top string
        // and the last two into the bottom one; for example, {0, 9, 4, 5} gives "09" and "45".
        int[] time = TimeUtil.getHourAndMinute(mContext, Calendar.getInstance(TimeZone.getDefault()));

        if (time.length < 4) {
            return; // wrong time array
        }
        String hourTime = String.valueOf(time[0]) + ("" + time[1]);
        String minuteTime = String.valueOf(time[2]) + ("" + time[3]);

        // In colorful style only the hour row takes the data's colorful-mode colour; the minute
        // row is always white.
        if (isColorfulStyle) {
            mTextPaint.setColor(mComplicationData.getColorfulModeColor());
        } else {
            mTextPaint.setColor(Color.WHITE);
        }

        // draw hour
        canvas.drawText(hourTime, mTopRect.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTopRect), mTextPaint);

        // Reset because both rows share this paint, which may still hold the colorful colour.
        mTextPaint.setColor(Color.WHITE);
        //draw minute
        canvas.drawText(minuteTime, mBottomRect.centerX(), TextUtil.getTextBaseLine(mTextPaint,mBottomRect), mTextPaint);

    }

    /**
     * 获取制定时区的时间字符串
     */
    public static String getTimezoneTime(String timeZoneId) {
        // Formats the current instant as 24-hour HH:mm in the given zone, using the default
        // locale; TimeZone.getTimeZone falls back to GMT for an unrecognised id instead of
        // failing.
        Locale defaultLocale = Locale.getDefault();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                DAY_TIME_24, defaultLocale);
        TimeZone timezone = TimeZone.getTimeZone(timeZoneId);
        dateFormat.setTimeZone(timezone);
        Date dateTime = new Date();
        return dateFormat.format(dateTime);
    }
}

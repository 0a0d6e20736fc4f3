/*
 * Draws a small world-clock complication: an optional oval background, then a city line and, below
 * it, the current HH:mm time in a chosen time zone. onBoundsChanged lays out both text rectangles
 * and the text size as fractions of the bounds. onDataChanged caches the zone and city that onDraw
 * then reads. Both lines share one TextPaint whose typeface comes from getTypeface on first draw
 * unless setTypeface supplied one, and style and locale callbacks recolor the paints.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WorldClockSmallComplicationRender extends ComplicationRender {
    public static final String TAG = "WorldClockSmallComplicationRender";

    public static final int MIN_CHAR_SHOWN = 5;

    public static final float TEXT_MARGIN_START_SCALE = 0.116f;
    public static final float TEXT_MARGIN_TOP_SCALE_TITLE = 0.223f;
    public static final float TEXT_MARGIN_TOP_SCALE_TEXT = 0.527f;
    public static final float TEXT_HEIGHT_SCALE = 0.25f;
    public static final float TEXT_SIZE_SCALE = 0.25f;
    public static final String DAY_TIME_24 = "HH:mm";
    public TextRenderer mTitleRender = new TextRenderer();
    public TextRenderer mTextRender = new TextRenderer();
    public TextPaint mTextPaint;
    public Paint mBackgroundPaint = new Paint();
    public RectF mBackgroundBounds = new RectF();
    public Rect mTextBounds = new Rect();
    public Rect mTitleBounds = new Rect();
    public String mTimeZone;
    public String mCity;
    public Context mContext;
    public boolean mBackgroundEnabled;
    public float mTextSize = 0;
    public Typeface mTypeface;

    public WorldClockSmallComplicationRender(Context context) {
        super(context);
        mContext = context;
        initPaint();
    }

    private void drawBackground(Canvas canvas) {
        if (mBackgroundEnabled) {
            // Corner radii of half the width and half the height round the whole rectangle, so the
            // background is an ellipse inscribed in the bounds.
            canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2, mBackgroundBounds.height() / 2, mBackgroundPaint);
        }
    }

    private void drawText(Canvas canvas) {
        if (mTypeface == null) {
            mTypeface = getTypeface();
        }
        // Title and time share this single paint, so they always use the same size, color and
        // typeface.
        mTextPaint.setTypeface(mTypeface);
        mTitleRender.setText(mCity);
        mTitleRender.setPaint(mTextPaint);
        mTitleRender.draw(canvas, mTitleBounds);

        // The time is rebuilt from the clock on every draw, so each frame shows the current
        // minute.
        String text = getTimeStr(mTimeZone);
        mTextRender.setText(text);
        mTextRender.setPaint(mTextPaint);
        mTextRender.draw(canvas, mTextBounds);

    }

    public static String getTimeStr(String timezoneId) {
        // A null or empty zone falls back to the device default zone.
        if (TextUtils.isEmpty(timezoneId)) {
            timezoneId = TimeZone.getDefault().getID();
        }
        return getTimezoneTime(timezoneId);
    }

    /**
     * Get the time of the timezone
     *
     * @param timezoneId timezoneID
     * @return time
     */
    public static String getTimezoneTime(String timezoneId) {
        Locale myLocale = Locale.getDefault();
        // A new formatter is built per call; "HH" gives 24-hour output whatever the device
        // setting, e.g. 21:05.
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(DAY_TIME_24, myLocale);
        // TimeZone.getTimeZone yields GMT for an unrecognized ID, so a bad zone string shows GMT
        // time rather than failing.
        formatter.setTimeZone(TimeZone.getTimeZone(timezoneId));
        return formatter.format(new Date());
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mBackgroundPaint.setAntiAlias(true);
        mTextRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);
        mTitleRender.setMinimumCharactersShown(MIN_CHAR_SHOWN);
    }


    @Override
    public void onBoundsChanged(Rect bounds) {
        mBackgroundBounds.set(bounds);
        // Example with 200x200 bounds: margin 23 (23.2 truncated), title top 44, time top 105,
        // line height 50. So the title spans top+44 to top+94 and the time top+105 to top+155,
        // both inset 23 on each side.
        final int textMarginStart = (int) (bounds.width() * TEXT_MARGIN_START_SCALE);

        final int textMarginTopTitle = (int) (bounds.height() * TEXT_MARGIN_TOP_SCALE_TITLE);
        final int textMarginTopTime = (int) (bounds.height() * TEXT_MARGIN_TOP_SCALE_TEXT);
        final int textHeight = (int) (bounds.height() * TEXT_HEIGHT_SCALE);
        mTitleBounds.set(
                bounds.left + textMarginStart,
                bounds.top + textMarginTopTitle,
                bounds.right - textMarginStart,
                bounds.top + textMarginTopTitle + textHeight);
        mTextBounds.set(
                bounds.left + textMarginStart,
                bounds.top + textMarginTopTime,
                bounds.right - textMarginStart,
                bounds.top + textMarginTopTime + textHeight);
        // Text size follows the width only, e.g. 50 for a 200-wide bounds.
        mTextSize = bounds.width() * TEXT_SIZE_SCALE;
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    public void onDataChanged() {
        mTimeZone = FieldBindingFactory.resolveText(mComplicationData.getTimeZone(), mContext);
        mCity = FieldBindingFactory.resolveText(mComplicationData.getCity(), mContext);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawText(canvas);
    }

    @Override
    public void onLocaleChanged() {
        // initPaint creates a fresh TextPaint, so size, color and typeface must be reapplied
        // afterward and both renderers pointed at the new paint.
        initPaint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        // The cached typeface is replaced too, so drawText keeps the new locale's typeface.
        mTypeface = getTypeface();
        mTextPaint.setTypeface(mTypeface);
        mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
        mTitleRender.setPaint(mTextPaint);
        mTextRender.setPaint(mTextPaint);
    }

    @Override
    public void onStyleChanged() {
        // Only colors change here; text size and typeface stay as they were.
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
    }

    @Override
    public void setBackgroundEnabled(boolean enable) {
        mBackgroundEnabled = enable;
    }

    public void setTypeface(Typeface typeface) {
        // A typeface set here is replaced by getTypeface on the next locale change.
        mTypeface = typeface;
    }

}

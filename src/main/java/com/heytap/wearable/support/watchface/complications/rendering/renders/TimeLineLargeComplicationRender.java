/*
 * Draws a large timeline card as three stacked text bands: a title, a body text and a time range,
 * all laid out inside the inherited background rect. onDataChanged casts the complication's parcel
 * payload to TimeLineData, and onBoundsChanged derives the three band rects from mBgRect and
 * dimension resources. onDraw draws the inherited card, then each band through its own
 * TextRenderer and TextPaint. The paints are built by init at construction and rebuilt on a locale
 * change, while a style change recolors only the title paint. In UI mode 1 the body shows a
 * privacy tip and the time band is skipped; the draw helpers read mTimeLineData, which
 * onDataChanged sets.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.proto.TimeLineData;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Large card that shows a timeline entry: title, text and time range.
 */
public class TimeLineLargeComplicationRender extends LargeCardRender {
    public static final String TAG = "TimeLineLargeComplicationRender";

    /**
     * Value of the all-day field that selects the localized all-day label instead of a
     * start-to-end range.
     */
    public static final int ALL_DAY_TIME = 1;

    /**
     * These are resource ids, not pixel sizes; ResourcesUtil.getDimension turns them into pixels
     * when the paints and rects are built.
     */
    public static final int TITLE_SIZE = R.dimen.y18;

    public static final int TEXT_SIZE = R.dimen.y34;

    public static final int TIME_SIZE = R.dimen.y28;

    public static final int TITLE_RECT_HEIGHT = R.dimen.y24;

    public static final int TEXT_RECT_HEIGHT = R.dimen.y53;

    public static final int TIME_RECT_HEIGHT = R.dimen.y38;

    public static final int TEXT_MARGIN_START = R.dimen.x32;

    public static final int TEXT_MARGIN_TOP = R.dimen.y16;

    public static final int TEXT_MARGIN = R.dimen.x4;

    public static final int TIME_MARGIN_TEXT_TOP = R.dimen.y35;

    /**
     * ARGB white with alpha 0x99 (153 of 255, about 60% opacity), so the time band reads dimmer
     * than the white body text.
     */
    public static final int TIME_TEXT_COLOR = 0x99FFFFFF;

    /**
     * Fixed 24-hour pattern used for both ends of the range, whatever the device's 12/24-hour
     * setting.
     */
    public static final String TIME_PATTERN = "HH:mm";

    /**
     * Filled by init from the privacy_mode_tips string, so it follows the current locale.
     */
    public String mPrivacyModeTips = "";

    public TimeLineData mTimeLineData;

    public TextPaint mTitlePaint;

    public TextRenderer mTitleRender = new TextRenderer();

    public TextPaint mTextPaint;

    public TextRenderer mTextRender = new TextRenderer();

    public TextPaint mTimePaint;

    public TextRenderer mTimeRender = new TextRenderer();

    public Rect mTitleRect = new Rect();

    public Rect mTextRect = new Rect();

    public Rect mTimeRect = new Rect();

    /**
     * Joins the two formatted times, for example "09:00 - 10:30".
     */
    public static final String TIME_DIVIDER = " - ";

    /**
     * Constructor.
     *
     * @param context To access resources
     */
    public TimeLineLargeComplicationRender(Context context) {
        super(context);
        // init reads the inherited mContext and mCurStyle, so it runs only after the super
        // constructor.
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        checkUpdate();
        drawTitle(canvas);
        drawText(canvas);
        drawTime(canvas);
    }

    @Override
    public void onDataChanged() {
        // The cast throws ClassCastException if the parcel payload is not a TimeLineData.
        mTimeLineData = (TimeLineData) mComplicationData.getParcelData();
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        super.onBoundsChanged(bounds);
        // The title band spans the full background width and starts TEXT_MARGIN_TOP below its top,
        // with height TITLE_RECT_HEIGHT. The inset then trims TEXT_MARGIN_START from both sides: a
        // background 0 to 300 wide with a 32 px margin gives 32 to 268.
        mTitleRect.set(
                (int) mBgRect.left,
                (int) (mBgRect.top + ResourcesUtil.getDimension(mContext, TEXT_MARGIN_TOP)),
                (int) mBgRect.right,
                (int) (mBgRect.top + ResourcesUtil.getDimension(mContext, TITLE_RECT_HEIGHT) + ResourcesUtil.getDimension(mContext, TEXT_MARGIN_TOP)));
        mTitleRect.inset((int) ResourcesUtil.getDimension(mContext, TEXT_MARGIN_START), 0);
        // The body band uses the title's horizontal span. Its top is pushed down by TEXT_MARGIN
        // but its bottom is not, so the gap shrinks the band: with a 4 px margin and a 53 px
        // height, it ends up 49 px tall.
        mTextRect.set(
                mTitleRect.left,
                mTitleRect.bottom + (int) ResourcesUtil.getDimension(mContext, TEXT_MARGIN),
                mTitleRect.right,
                mTitleRect.bottom + (int) ResourcesUtil.getDimension(mContext, TEXT_RECT_HEIGHT));
        // The time band starts right at the body's bottom, and its height comes from
        // TIME_MARGIN_TEXT_TOP.
        mTimeRect.set(
                mTextRect.left,
                mTextRect.bottom,
                mTextRect.right,
                mTextRect.bottom + (int) ResourcesUtil.getDimension(mContext, TIME_MARGIN_TEXT_TOP));
    }

    private void drawTitle(Canvas canvas) {
        mTitleRender.setPaint(mTitlePaint);
        // The title is resolved against the current time on every frame, so time-dependent text
        // stays current.
        mTitleRender.setText(mTimeLineData.getTitle().getText(mContext, System.currentTimeMillis()));
        mTitleRender.draw(canvas, mTitleRect);
    }

    /**
     * Shows the privacy tip in UI mode 1, otherwise the resolved body text. If the result is
     * empty, it logs and draws nothing for this band.
     */
    private void drawText(Canvas canvas) {
        String text;
        // UI mode 1 is the privacy mode
        if (getUiMode() == 1) {
            text = mPrivacyModeTips;
        } else {
            // A null result stays null, so the empty check below skips the line.
            text = Objects.toString(mTimeLineData.getText().getText(mContext, System.currentTimeMillis()), null);
        }
        if (TextUtils.isEmpty(text)) {
            SdkDebugLog.e(TAG, "[TimeLineLargeComplicationRender#drawText] text is null!");
            return;
        }
        mTextRender.setPaint(mTextPaint);
        mTextRender.setText(text);
        mTextRender.draw(canvas, mTextRect);
    }

    private void drawTime(Canvas canvas) {
        // The time range is hidden entirely in privacy mode.
        if (getUiMode() == 1) {
            return;
        }
        mTimeRender.setPaint(mTimePaint);
        String allDay = mContext.getString(R.string.time_line_all_day);
        // An all-day entry shows the localized label; any other value of the flag shows the
        // formatted range.
        if (mTimeLineData.getAllDay() == ALL_DAY_TIME) {
            mTimeRender.setText(allDay);
        } else {
            mTimeRender.setText(getTimeText());
        }
        mTimeRender.draw(canvas, mTimeRect);
    }

    private String getTimeText() {
        long startTime = mTimeLineData.getStartTime();
        long endTime = mTimeLineData.getEndTime();
        // A zero start or end counts as missing, and the default complication text is shown
        // instead of a range.
        if (startTime == 0 || endTime == 0) {
            SdkDebugLog.e(TAG, "[TimeLineLargeComplicationRender#drawText] start or end time is error");
            return mContext.getString(R.string.complicationDrawable_default_text);
        }

        // The times are epoch milliseconds, which SimpleDateFormat.format accepts as a Number and
        // renders in the default time zone. For example, 9:00 to 10:30 local time becomes "09:00 -
        // 10:30".
        return getFormatDate(startTime) + TIME_DIVIDER + getFormatDate(endTime);
    }

    private String getFormatDate(long time) {
        // A new formatter is made on each call, so it picks up the current default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    @Override
    public void onLocaleChanged() {
        // init rebuilds all three paints and re-reads the privacy tip for the new locale.
        init();
        mTitlePaint.setColor(mCurStyle.getPrimaryColor());
    }

    @Override
    public void onStyleChanged() {
        // Only the title follows the style's primary color; the body stays white and the time
        // stays translucent white.
        super.onStyleChanged();
        mTitlePaint.setColor(mCurStyle.getPrimaryColor());
    }

    /**
     * All three paints share the renderer's typeface, fake bold, anti-aliasing and left alignment,
     * and differ only in size and color.
     */
    private void init() {
        mTitlePaint = new TextPaint();
        mTextPaint = new TextPaint();
        mTimePaint = new TextPaint();
        Typeface typeface = getTypeface();

        mTitlePaint.setTextSize(ResourcesUtil.getDimension(mContext, TITLE_SIZE));
        mTitlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint.setTextAlign(Paint.Align.LEFT);
        mTitlePaint.setColor(mCurStyle.getPrimaryColor());
        mTitlePaint.setTypeface(typeface);
        mTitlePaint.setFakeBoldText(true);

        mTextPaint.setTextSize(ResourcesUtil.getDimension(mContext, TEXT_SIZE));
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(typeface);
        mTextPaint.setFakeBoldText(true);

        mTimePaint.setTextSize(ResourcesUtil.getDimension(mContext, TIME_SIZE));
        mTimePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTimePaint.setTextAlign(Paint.Align.LEFT);
        mTimePaint.setColor(TIME_TEXT_COLOR);
        mTimePaint.setTypeface(typeface);
        mTimePaint.setFakeBoldText(true);

        mTitleRender.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        mTextRender.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        mTimeRender.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        mPrivacyModeTips = mContext.getString(R.string.privacy_mode_tips);
    }
}

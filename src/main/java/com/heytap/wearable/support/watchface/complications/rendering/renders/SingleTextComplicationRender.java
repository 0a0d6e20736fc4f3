/*
 * Draws one line of text over a rounded translucent background, with an optional ranged progress
 * border between them. onBoundsChanged stores the rect used by the background, the text and the
 * border. onDataChanged resolves the title and, for non-numeric text on API 28 and up, shortens
 * text of four or more characters to fit the width with "...". Each draw chooses text size,
 * typeface and color from the widget size, API level, numeric flag, script and length, then hands
 * paint and text to the TextRenderer.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.TextRenderer;
import com.heytap.wearable.support.watchface.complications.rendering.components.RangedBorderRender;

public class SingleTextComplicationRender extends ComplicationRender {

    public static final String TAG = "SingleTextComplicationRender";

    public TextPaint mTextPaint;
    public Typeface mSystemTypeface;
    public Typeface mDataTypeface;
    public TextRenderer mTextRender;
    public Paint mBackgroundPaint;
    public String mText;
    public RangedBorderRender mRangedRender;

    public boolean isColorfulStyle;
    public final Rect mComplicationBounds = new Rect();
    public RectF mBackgroundBounds;
    public Rect mTextBounds;

    /**
     * Starts at 0, so the paint built by initPaint has zero text size until drawText or
     * dealLongText sets one.
     */
    public float mTextSize = 0;
    public static final int RECT_PADDING_LEFT_RIGHT = 3;
    public boolean mIsNumberText = false;

    //----for text, icon small size------
    // 字符小于2，英文比例
    public static final float SHORT_TEXT_SIZE_SCALE = 0.304f;
    // 字符大于2，英文比例
    public static final float LONG_TEXT_SIZE_SCALE = 0.25f;
    // 数字比例
    public static final float NUMBER_TEXT_SIZE_SCALE = 0.583f;
    //短文本最大长度
    public static final int SHORT_TEXT_MAX_LENGTH = 2;


    public SingleTextComplicationRender(Context context) {
        super(context);
        mTextRender = new TextRenderer();
        mBackgroundPaint = new Paint();
        mBackgroundBounds = new RectF();
        mTextBounds = new Rect();
        // Must run after mBackgroundPaint is created, because initPaint configures that paint too.
        initPaint();
    }


    @Override
    public void onBoundsChanged(Rect rect) {
        mComplicationBounds.set(rect);
        mBackgroundBounds.set(rect);
        mTextBounds = new Rect(rect);

    }

    @Override
    public void onDataChanged() {
        mText = FieldBindingFactory.resolveText(mComplicationData.getTitle(), mContext);
        mIsNumberText = mComplicationData.isNumberText();

        // Truncation measures against mComplicationBounds. If bounds are still empty, maxWidth is
        // -6, no width can fit, and long text is cut down to an empty string.
        dealLongText(mComplicationBounds);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The colorful flag is re-read on every draw, so drawText always uses the current style.
        isColorfulStyle = mCurStyle.isColorfulStyle();
        drawBackground(canvas);
        drawRangedProgress(canvas);
        drawText(canvas);
    }

    @Override
    public void onLocaleChanged() {
        // The paint is rebuilt from scratch so getTypeface is fetched again for the new locale;
        // this also resets the text size to the last mTextSize.
        initPaint();
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
        mTextRender.setPaint(mTextPaint);
    }

    @Override
    public void onStyleChanged() {
        mTextPaint.setColor(mCurStyle.getPrimaryColor());
    }

    public boolean isSmallWidget() {
        return mComplicationData.isSmallWidget();
    }


    private void drawRangedProgress(Canvas canvas) {
        if (mComplicationData.isRangedProgressEnable()) {
            // The previous instance is passed back in; a null result skips the border for this
            // frame.
            mRangedRender = RangedBorderRender.createRangedBorderRenderNeeded(mContext, mRangedRender, mComplicationData);
            if (mRangedRender != null) {
                updateRangedRenderFields();
                // ui mode 1 is the privacy mode
                mRangedRender.draw(canvas, 1 == getUiMode() && isSupportPrivacyMode());
            }
        }
    }

    private void updateRangedRenderFields() {
        // Bounds, style and data are pushed into the border render on every draw, so it always
        // matches the current state.
        mRangedRender.setBounds(mComplicationBounds);
        mRangedRender.setStyle(mCurStyle);
        mRangedRender.setComplicationData(mComplicationData);
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(mTextSize);
        mSystemTypeface = getTypeface();
        mTextPaint.setTypeface(mSystemTypeface);
        mTextPaint.setFakeBoldText(true);
        mDataTypeface = FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf");

        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(0x26ffffff);
    }

    public void drawBackground(Canvas canvas) {
        float width = mBackgroundBounds.width();
        float height = mBackgroundBounds.height();
        // Corner radii of half the width and half the height give fully rounded ends, and a circle
        // when the bounds are square.
        canvas.drawRoundRect(mBackgroundBounds, width / 2, height / 2, mBackgroundPaint);
    }

    private void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) {
            SdkDebugLog.e(TAG, "[drawText] text is empty");
            return;
        }
        boolean smallWidget = isSmallWidget();
        // Dynamic dimension-based sizing applies only on API 28 (P) and above, and only for small
        // widgets.
        boolean isSupportDynamic = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        boolean isChineseChar = isChineseChar(mText);
        if (isSupportDynamic && smallWidget) {
            if (mIsNumberText) {
                // Numbers shorter than four characters use the larger size; four or more use the
                // smallest.
                if (mText.length() < 4) {
                    mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_single_one_textsize);
                } else {
                    mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_single_four_text_textsize);
                }
            } else {
                // Non-Chinese text always uses the single-character size; Chinese text steps down
                // at 3 and at 4 or more characters.
                if (!isChineseChar) {
                    mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_single_one_textsize);
                } else {
                    if (mText.length() <= SHORT_TEXT_MAX_LENGTH) {
                        mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_single_two_text_textsize);
                    } else if (mText.length() == 3) {
                        mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_single_three_text_textsize);
                    } else {
                        mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_single_four_text_textsize);
                    }
                }
            }
        } else {
            float scale = NUMBER_TEXT_SIZE_SCALE;
            if (mIsNumberText) {
                scale = NUMBER_TEXT_SIZE_SCALE;
            } else {
                // Example with a background width of 120: a number gets 120 × 0.583 = 69.96, "ab"
                // gets 36.48, and "abc" gets 30.
                scale = mText.length() > SHORT_TEXT_MAX_LENGTH ? LONG_TEXT_SIZE_SCALE : SHORT_TEXT_SIZE_SCALE;
            }
            mTextSize = mBackgroundBounds.width() * scale;

        }
        // Chinese text uses the system typeface; anything else uses the data font.
        if (isChineseChar) {
            mTextPaint.setTypeface(mSystemTypeface);
        } else {
            mTextPaint.setTypeface(mDataTypeface);
        }
        mTextPaint.setTextSize(mTextSize);
        if (isColorfulStyle) {
            mTextPaint.setColor(mCurStyle.getPrimaryColor());
        } else {
            mTextPaint.setColor(Color.WHITE);
        }
        mTextRender.setPaint(mTextPaint);
        mTextRender.setText(mText);
        mTextRender.draw(canvas, mTextBounds);


    }

    private void dealLongText(Rect rect) {

        boolean isSupportDynamic = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

        // Numeric text and devices below API 28 skip truncation entirely.
        if (!mIsNumberText && isSupportDynamic) {
            boolean isChineseChar = isChineseChar(mText);

            SdkDebugLog.d(TAG, "dealLongText :" + isChineseChar + " mText:" + mText);
            if (mText.length() >= 4) {
                // Six pixels of total horizontal padding are taken from the available width.
                int padding = 6;
                int maxWidth = (rect.right - rect.left) - padding;
                // Measurement uses the three-character size and the system typeface.
                mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_single_three_text_textsize);
                mTextPaint.setTypeface(mSystemTypeface);
                mTextPaint.setTextSize(mTextSize);

                boolean addDot = false;

                // Each pass measures the current text; if it fits it stops, otherwise it drops the
                // last character and marks the text as cut. On a fit after cutting, Chinese text
                // loses one more character and other text loses two, then "..." is appended. For
                // example, "abcdef" that first fits as "abcd" becomes "ab...", while six Chinese
                // characters that fit at four become three plus "...".
                for (int i = mText.length() - 1; i >= 0; i--) {
                    int[] bounds = TextUtil.getTextBounds(mTextPaint, mText);
                    if (bounds[0] > 0 && bounds[0] < maxWidth) {
                        if (addDot && i >= 1) {
                            if(isChineseChar){
                                mText = new StringBuilder().append(mText.substring(0, i)).append("...").toString();
                            }else{
                                mText = new StringBuilder().append(mText.substring(0, i - 1)).append("...").toString();
                            }
                        }
                        break;
                    }
                    mText = mText.substring(0, i);
                    addDot = true;
                }

            }
        }

    }
}

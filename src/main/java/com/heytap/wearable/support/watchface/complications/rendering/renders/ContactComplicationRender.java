/*
 * Draws an emergency-contact complication: a translucent pill background, an optional title row,
 * and a short value text that is cut to a single character when it is longer than two.
 * onDataChanged resolves the title and text through FieldBindingFactory, and onBoundsChanged
 * stores the area; both then call setTextBounds, whose layout depends on the small-widget flag,
 * the title's script and whether the title and text are empty. onDraw re-reads the colorful flag,
 * picks colours from the data's extras and skips the title in small-widget mode. mTextSize is
 * scratch state that both draw methods reassign.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.utils.TextPaintUtil;

/**
 * 紧急联系人render类
 */
public class ContactComplicationRender extends ComplicationRender {
    public static final String TAG = "ContactComplicationRender";

    // 绘制背景
    public TextPaint mBackgroundPaint;
    // 标题
    public TextPaint mTitlePaint;
    // 应急电话字母、单个汉字
    public TextPaint mValuePaint;

    // 绘制背景区域
    public final Rect mBgRect = new Rect();
    // 标题绘制区域
    public final Rect mTitleBounds = new Rect();
    // 应急电话字母、单个汉字绘制区域
    public final Rect mTextBounds = new Rect();

    // 大小
    public int mTextSize;
    public int mTextHeight;
    /**
     * Fixed at construction from a dimension resource; every non-small title row has this height.
     */
    public final int mTitleHeight;

    // 文字字体
    public Typeface mSystemTypeface;
    public Typeface mDataTypeface;

    public String mTitle;

    public String mText;

    public Bundle mExtra;

    public boolean isColorfulStyle;

    public ContactComplicationRender(Context context) {
        super(context);
        // initPaint runs before mTitleHeight is assigned and resolves its dimensions through the
        // inherited mContext.
        initPaint();
        mTitleHeight = (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_title_height);
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Sampled before setPaintColor, which reads this flag.
        isColorfulStyle = mCurStyle.isColorfulStyle();
        drawBackground(canvas);
        setPaintColor();
        if (!isSmallWidget) {
            drawTitle(canvas);
        }
        drawValueText(canvas);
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
        // none op
    }

    /**
     * 数据变化
     */
    @Override
    public void onDataChanged() {
        mExtra = mComplicationData.getExtra();
        // Stored before setTextBounds runs below, because the flag selects the layout.
        isSmallWidget = mComplicationData.isSmallWidget();
        ComplicationText title = mComplicationData.getTitle();
        // A null title or text leaves the previously resolved string in place.
        if (title != null) {
            mTitle = FieldBindingFactory.resolveText(title,mContext);
        }

        ComplicationText text = mComplicationData.getText();
        if (text != null) {
            mText = FieldBindingFactory.resolveText(text,mContext);
        }
        SdkDebugLog.d(TAG, new StringBuilder("onDataChanged isSmallWidget:").append(isSmallWidget)
                .append(" mTitle:").append(mTitle).append(" mText:").append(mText).append(" mBgRect:")
                .append(mBgRect).toString());
        // Bounds are recomputed here as well as in onBoundsChanged, because the title's presence
        // and script change the layout even when the area stays the same.
        setTextBounds(mBgRect);
    }

    /**
     * 边界变化
     */
    @Override
    public void onBoundsChanged(Rect rect) {
        mBgRect.set(rect);
        setTextBounds(mBgRect);
    }

    /**
     * 绘制布局，主要用于初始化几个绘制的对象
     */
    private void initPaint() {
        // title size
        int titleSize = (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_title_textsize_new);
        mTextSize = titleSize;
        mBackgroundPaint = new TextPaint();
        mBackgroundPaint.setColor(0x26FFFFFF);
        mSystemTypeface = FontUtils.getFont(mContext, "sys-sans-en");
        mDataTypeface = FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf");
        mValuePaint = TextPaintUtil.getAntiAliasPaint();
        mValuePaint.setTextAlign(Align.CENTER);
        mValuePaint.setTypeface(mSystemTypeface);
        mValuePaint.setFakeBoldText(true);
        mValuePaint.setTextSize(mTextSize);

        mTitlePaint = TextPaintUtil.getAntiAliasPaint();
        mTitlePaint.setTextAlign(Align.CENTER);
        mTitlePaint.setTypeface(mSystemTypeface);
        mTitlePaint.setTextSize(titleSize);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        canvas.drawRoundRect(mBgRect.left, mBgRect.top, mBgRect.right, mBgRect.bottom,
                mBgRect.width() / 2, mBgRect.height() / 2, mBackgroundPaint);
    }

    /**
     * 设置元素的颜色
     */
    private void setPaintColor() {
        int titleTextColor = Color.WHITE;
        int textTextColor = Color.WHITE;

        if (isColorfulStyle) {
            // Bundle.getInt returns 0 for a missing key, which the checks below treat as unset.
            if(mExtra != null) {
                titleTextColor = mExtra.getInt("title_color");
                textTextColor = mExtra.getInt("text_color");
            }
        }

        // Both -1 and 0 fall back to white, so fully transparent black cannot be used as a colour.
        if (titleTextColor == -1 || titleTextColor == 0) {
            mTitlePaint.setColor(Color.WHITE);
        } else {
            mTitlePaint.setColor(titleTextColor);
        }

        if (textTextColor == -1 || textTextColor == 0) {
            mValuePaint.setColor(Color.WHITE);
        } else {
            mValuePaint.setColor(textTextColor);
        }
    }

    /**
     * 绘制应急联系人
     */
    private void drawValueText(Canvas canvas) {
        // Text text cant't null
        if (TextUtils.isEmpty(mText)) {
            return;
        }

        // Text of three or more code points is replaced by its first code point, so "ABC" becomes
        // "A", while text of one or two code points is kept. Counting by code point keeps
        // surrogate pairs whole. mText itself is overwritten, so the shortened value persists
        // until the next data change.
        if (mText.codePointCount(0, mText.length()) > 2) {
            int startIndex = mText.offsetByCodePoints(0, 0);
            int endIndex = mText.offsetByCodePoints(0, 1);
            mText = mText.substring(startIndex, endIndex);
        }

        mTextSize = isSmallWidget ? (int)ResourcesUtil.getDimension(mContext, R.dimen.contact_two_text_textsize) :
            (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_two_char_textsize);
        mValuePaint.setTextSize(mTextSize);
        // Small widgets centre the text vertically in the whole area through its baseline;
        // otherwise the text is placed from the top of its row with getTextTopLine.
        if (isSmallWidget) {
            canvas.drawText(mText, mTextBounds.centerX(), TextUtil.getTextBaseLine(mValuePaint, mTextBounds), mValuePaint);
        } else {
            canvas.drawText(mText, mTextBounds.centerX(), TextUtil.getTextTopLine(mValuePaint, mTextBounds), mValuePaint);
        }
    }

    /**
     * 绘制标题
     */
    private void drawTitle(Canvas canvas) {
        if (TextUtils.isEmpty(mTitle)) {
            return;
        }

        // When isChineseChar reports true, the title uses the system typeface and the three-text
        // size; otherwise it uses the data typeface and the contact title size.
        boolean isChineseCharacters = isChineseChar(mTitle);
        mTitlePaint.setTypeface(isChineseCharacters ? mSystemTypeface : mDataTypeface);
        mTextSize = isChineseCharacters ? (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_color_title_three_textsize) :
            (int)ResourcesUtil.getDimension(mContext, R.dimen.contact_title_textsize);
        mTitlePaint.setTextSize(mTextSize);
        canvas.drawText(mTitle, mTitleBounds.centerX(), TextUtil.getTextBaseLine(mTitlePaint, mTitleBounds), mTitlePaint);
    }

    /**
     * 设置绘制区域
     */
    private void setTextBounds(Rect rect) {
        SdkDebugLog.d(TAG, new StringBuilder("setTextBounds. mTitle:").append(mTitle).append(" mText:")
                .append(mText).append(" ismall:").append(isSmallWidget).append(" rect:").append(rect).toString());
        // In small-widget mode the value fills the whole area and the title bounds are left
        // untouched, because no title is drawn.
        if (isSmallWidget) {
            mTextBounds.set(rect);
        } else {
            // An empty title returns before either rectangle is updated, so both keep their
            // earlier values.
            if (TextUtils.isEmpty(mTitle)) {
                return;
            }

            boolean isChineseCharacters = isChineseChar(mTitle);
            int titlePaddingTop = isChineseCharacters? (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_title_toppadding) :
                    (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_title_english_toppadding);
            // For example, a rect.top of 100 with a padding of 20 and an mTitleHeight of 30 gives
            // a title row of 120..150.
            int titleTop = rect.top + titlePaddingTop;
            mTitleBounds.set(rect.left, titleTop, rect.right, titleTop + mTitleHeight);

            // Without value text, only the title row is laid out.
            if (TextUtils.isEmpty(mText)) {
                return;
            }

            mTextHeight = (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_text_height);
            // The value row starts a fixed padding below the top of the area, independent of the
            // title row.
            int currentTop = rect.top;
            int curTextPaddingTop = (int)ResourcesUtil.getDimension(mContext, R.dimen.doubletext_text_toppadding);
            currentTop += curTextPaddingTop;

            mTextBounds.set(rect.left, currentTop, rect.right, currentTop + mTextHeight);
        }
    }
}

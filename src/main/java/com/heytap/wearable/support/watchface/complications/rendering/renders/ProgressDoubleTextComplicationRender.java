/*
 * Renders a complication with a progress arc, a large value text and a title, in one of three
 * layouts chosen by the data's progress style. Style 0 shows a centred numeric title, style 1
 * shows the minimum and maximum at the left and right edges, and any other value shows a centred
 * string title. onBoundsChanged and onDataChanged compute the title and value text rectangles.
 * onDraw refreshes the colour style, then draws the value text, the ranged arc through
 * NewRangedPathImageBorderRender, and finally the title, so the title lands on top. The extra
 * Bundle carries the arc angles and, in range style, the two title colours, while mTextSize is
 * shared scratch state that each drawing step resets before use.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.ComplicationText;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.SpannableTextRenderer;
import com.heytap.wearable.support.watchface.complications.rendering.components.NewRangedPathImageBorderRender;

public class ProgressDoubleTextComplicationRender extends DefaultTextComplicationRender {
    public static final String TAG = "ProgressDoubleTextComplicationRender";
    /**
     * Copy of the latest bounds; the value text rectangle and the ranged arc are both laid out
     * from it.
     */
    public Rect mRect = new Rect();
    public String mText;
    public boolean isColorfulStyle;
    public Bundle mExtra;
    public TextPaint mLeftTextPaint;
    public Rect mNumberTitleBounds = new Rect();
    public NewRangedPathImageBorderRender mRangedRender;
    /**
     * 0 is a numeric title, 1 is a min/max range, anything else is a string title.
     */
    public int mProgressStyle;
    public Rect mStringTitleBounds = new Rect();
    public TextPaint mTextPaint;
    public int mTextSize;
    public String mTitle = "";
    public int mValueSymbolTextSize;
    public Rect mValueTextBounds = new Rect();
    public TextPaint mValueTextPaint;
    public SpannableTextRenderer mValueTextRender;
    /**
     * Builds three paints sharing one typeface and base size: centred value text, centred title
     * text, and left-aligned text used only for the range minimum.
     */
    private void initPaint() {
        Typeface typeface = FontUtils.getFont(this.mContext, "OPlusSans-Data-Medium.ttf");
        this.mTextSize = (int) this.mContext.getResources().getDimension(R.dimen.x18);
        this.mValueSymbolTextSize = (int) this.mContext.getResources().getDimension(R.dimen.x22);
        this.mValueTextPaint = new TextPaint();
        this.mValueTextPaint.setAntiAlias(true);
        this.mValueTextPaint.setStyle(Paint.Style.FILL);
        this.mValueTextPaint.setTypeface(typeface);
        this.mValueTextPaint.setColor(Color.WHITE);
        this.mValueTextPaint.setTextSize(this.mTextSize);
        this.mValueTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mTextPaint = new TextPaint();
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setStyle(Paint.Style.FILL);
        this.mTextPaint.setTypeface(typeface);
        this.mTextPaint.setTextSize(this.mTextSize);
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mLeftTextPaint = new TextPaint();
        this.mLeftTextPaint.setAntiAlias(true);
        this.mLeftTextPaint.setStyle(Paint.Style.FILL);
        this.mLeftTextPaint.setTypeface(typeface);
        this.mLeftTextPaint.setTextSize(this.mTextSize);
        this.mLeftTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void calcTitleBounds(Rect rect) {
        int toppadding;
        SdkDebugLog.d(TAG, "calc title:" + this.mTitle + " mProgressStyle:" + this.mProgressStyle);
        // Numeric titles of four or more characters get their own top padding; empty or shorter
        // titles use the normal one.
        if (this.mProgressStyle == 0) {
            if (TextUtils.isEmpty(this.mTitle) || this.mTitle.length() < 4) {
                toppadding = rect.top + ((int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_duobletext_number_title_toppadding));
            } else {
                toppadding = rect.top + ((int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_duobletext_number_title_four_toppadding));
            }
            this.mNumberTitleBounds.set(rect.left, toppadding, rect.right, rect.bottom);
        } else if (this.mProgressStyle == 1) {
            int top = rect.top + ((int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_duobletext_number_title_range_toppadding));
            // Insets 26 pixels on each side; drawColorText anchors the minimum to the left edge
            // and the maximum to the right edge of this rectangle.
            this.mNumberTitleBounds.set(rect.left + 26, top, rect.right - 26, rect.bottom);
        } else {
            // Only the string style writes mStringTitleBounds; the other two styles write
            // mNumberTitleBounds.
            this.mStringTitleBounds.set(rect.left, rect.top + ((int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_duobletext_title_toppadding)), rect.right, rect.bottom);
        }
    }

    private void calcValueTextBounds() {
        // With no text, the previous value bounds are kept unchanged.
        if (this.mRect != null && !TextUtils.isEmpty(this.mText)) {
            // Percentage text gets horizontal insets and a fixed-height band below its top
            // padding; other text spans the full width from its padding down to the bottom.
            if (this.mText.contains("%")) {
                int leftPadding = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_text_left_padding);
                int topPadding = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_percentage_text_top_padding);
                int heightPadding = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_texticon_text_height);
                this.mValueTextBounds.set(this.mRect.left + leftPadding, this.mRect.top + topPadding, this.mRect.right - leftPadding, this.mRect.top + topPadding + heightPadding);
                return;
            }
            this.mValueTextBounds.set(this.mRect.left, this.mRect.top + ((int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_text_top_padding)), this.mRect.right, this.mRect.bottom);
        }
    }

    private void drawColorText(Canvas canvas) {
        String title;
        float centerX;
        TextPaint paint;
        Rect textBounds;
        // Colours are set first because the two title paints are reused by every style.
        setPaintColor();
        if (this.mProgressStyle == 0) {
            this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_number_title_textsize);
            this.mTextPaint.setTypeface(FontUtils.getFont(this.mContext, "OPlusSans-Data-Bold.ttf"));
            this.mTextPaint.setTextAlign(Paint.Align.CENTER);
            this.mTextPaint.setTextSize(this.mTextSize);
            title = this.mTitle;
            centerX = this.mNumberTitleBounds.centerX();
            paint = this.mTextPaint;
            textBounds = this.mNumberTitleBounds;
        } else if (this.mProgressStyle == 1) {
            String leftText = this.mComplicationData.getStrMinValue();
            String rightText = this.mComplicationData.getStrMaxValue();
            // If either side is missing or a placeholder, both are shown as "--".
            if (TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText) || isNoData(leftText) || isNoData(rightText)) {
                this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_range_title_textsize);
                leftText = "--";
                rightText = "--";
            } else {
                // Negative values of three or more characters need the smaller text size
                if ((Integer.parseInt(leftText) >= 0 || leftText.length() < 3) && (Integer.parseInt(rightText) >= 0 || rightText.length() < 3)) {
                    this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_range_title_textsize);
                } else {
                    this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_range_title_three_textsize);
                }
            }
            this.mTextPaint.setTypeface(FontUtils.getFont(this.mContext, "OPlusSans-Data-Bold.ttf"));
            this.mTextPaint.setTextAlign(Paint.Align.RIGHT);
            this.mTextPaint.setTextSize(this.mTextSize);
            this.mLeftTextPaint.setTextSize(this.mTextSize);
            // The minimum uses the left-aligned paint at the left edge and the maximum uses the
            // right-aligned title paint at the right edge, so each grows inward.
            canvas.drawText(leftText, this.mNumberTitleBounds.left, TextUtil.getTextBaseLine(this.mLeftTextPaint, this.mNumberTitleBounds), this.mLeftTextPaint);
            canvas.drawText(rightText, this.mNumberTitleBounds.right, TextUtil.getTextBaseLine(this.mTextPaint, this.mNumberTitleBounds), this.mTextPaint);
            // Returns early because both range values are already drawn and there is no single
            // title.
            return;
        } else {
            // The locale check runs on every draw, so a language change takes effect on the next
            // frame.
            if (isEnglishRegion()) {
                this.mTextPaint.setTypeface(FontUtils.getFont(this.mContext, "OPlusSans-Data-Bold.ttf"));
            } else {
                this.mTextPaint.setTypeface(FontUtils.getFont(this.mContext, "sys-sans-en"));
            }
            this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_title_textsize);
            this.mTextPaint.setTextAlign(Paint.Align.CENTER);
            this.mTextPaint.setTextSize(this.mTextSize);
            title = this.mTitle;
            centerX = this.mStringTitleBounds.centerX();
            paint = this.mTextPaint;
            textBounds = this.mStringTitleBounds;
        }
        // The baseline comes from the bounds chosen above; both style 0 and the string style draw
        // with mTextPaint.
        canvas.drawText(title, centerX, TextUtil.getTextBaseLine(paint, textBounds), this.mTextPaint);
    }

    private void drawRangedProgress(Canvas canvas) {
        updateRangedRenderFields();
        // Without an extra Bundle no arc is drawn; a missing angle key reads as 0 through
        // Bundle.getInt.
        if (this.mExtra != null) {
            this.mRangedRender.draw(canvas, this.mExtra.getInt("start_angle"), this.mExtra.getInt("end_angle"));
        }
    }

    private void drawValueText(Canvas canvas) {
        // Empty or placeholder value text draws nothing.
        if (!TextUtils.isEmpty(this.mText) && !isNoData(this.mText)) {
            boolean isPercent = this.mText.contains("%");
            if (isPercent) {
                // Percent sizes depend on total length including the sign: "85%" (3 chars) uses
                // the three-character size and "100%" the four-character size; the sign size is
                // the same in both.
                if (this.mText.length() <= 3) {
                    this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_percentage_three_textsize);
                    this.mValueSymbolTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_percentage_Symbol_textsize);
                } else if (this.mText.length() >= 4) {
                    this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.icontext_color_percentage_four_textsize);
                    this.mValueSymbolTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_percentage_Symbol_textsize);
                }
            } else if (this.mText.length() <= 2) {
                this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_text_two_textsize);
            } else if (this.mText.length() == 3) {
                this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_text_three_textsize);
            } else if (this.mText.length() >= 4) {
                this.mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.progress_doubletext_text_four_textsize);
            }
            this.mValueTextPaint.setTextSize(this.mTextSize);
            if (isPercent) {
                // Created lazily on the first percentage value and reused on later frames.
                if (this.mValueTextRender == null) {
                    this.mValueTextRender = new SpannableTextRenderer(this.mContext);
                }
                // The first % splits the string, and every character from it to the end gets the
                // symbol size.
                int symbolIndex = this.mText.indexOf("%");
                SpannableString spanString = new SpannableString(this.mText);
                // The number and the % sign get separate absolute sizes.
                spanString.setSpan(new AbsoluteSizeSpan(this.mTextSize), 0, symbolIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan(this.mValueSymbolTextSize), symbolIndex, this.mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Left alignment is set for the span renderer; plain text below switches back to
                // centre because the paint is shared.
                this.mValueTextPaint.setTextAlign(Paint.Align.LEFT);
                this.mValueTextRender.setPaint(this.mValueTextPaint);
                this.mValueTextRender.setSpannableString(spanString, symbolIndex);
                this.mValueTextRender.draw(canvas, this.mValueTextBounds);
                return;
            }
            this.mValueTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(this.mText, this.mValueTextBounds.centerX(), TextUtil.getTextBaseLine(this.mValueTextPaint, this.mValueTextBounds), this.mValueTextPaint);
        }
    }

    private boolean isNoData(String value) {
        // Matches the two placeholder forms, the second having a non-breaking space between the
        // dashes.
        return value.equals("--") || value.equals("-\u00a0-");
    }

    private void setPaintColor() {
        int leftTextColor;
        int textColor;
        if (this.isColorfulStyle) {
            // In range style with extras, the left and right titles take the extra's start and end
            // colours; otherwise the left paint is white and the right follows the data's
            // colourful colour.
            if (this.mProgressStyle == 1 && this.mExtra != null) {
                leftTextColor = this.mExtra.getInt("start_color");
                textColor = this.mExtra.getInt("end_color");
            } else {
                leftTextColor = Color.WHITE;
                textColor = this.mComplicationData.getColorfulModeColor();
            }
        } else {
            leftTextColor = Color.WHITE;
            textColor = Color.WHITE;
        }
        SdkDebugLog.d(TAG, "setPaintColor leftTextColor:" + leftTextColor + " color:" + textColor);
        // A colour of 0, which is also what Bundle.getInt returns for a missing key, falls back to
        // white.
        if (textColor == 0) {
            textColor = Color.WHITE;
        }
        if (leftTextColor == 0) {
            leftTextColor = Color.WHITE;
        }
        this.mTextPaint.setColor(textColor);
        this.mLeftTextPaint.setColor(leftTextColor);
    }

    /**
     * Pushes the current data and mRect into the ranged renderer before each draw, so it draws
     * with the latest values.
     */
    private void updateRangedRenderFields() {
        this.mRangedRender.setComplicationData(this.mComplicationData);
        this.mRangedRender.setBounds(this.mRect);
    }

    public ProgressDoubleTextComplicationRender(Context context) {
        super(context);
        initPaint();
        // Built with mComplicationData as it stands at construction; onDataChanged and each draw
        // hand it the current data again.
        this.mRangedRender = new NewRangedPathImageBorderRender(this.mContext, this.mComplicationData);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");
        // mRect must be set before calcValueTextBounds, which reads it, while calcTitleBounds uses
        // the passed bounds directly.
        this.mRect.set(bounds);
        calcTitleBounds(bounds);
        calcValueTextBounds();
    }

    @Override
    public void onDataChanged() {
        // Runs the superclass update before reading mComplicationData below.
        super.onDataChanged();
        this.mRangedRender.setComplicationData(this.mComplicationData);
        this.mProgressStyle = this.mComplicationData.getProgressStyle();
        this.mExtra = this.mComplicationData.getExtra();
        ComplicationText titleComTxt = this.mComplicationData.getTitle();
        if (titleComTxt != null) {
            // A missing title becomes an empty string so later measuring and drawing get a
            // non-null value.
            this.mTitle = FieldBindingFactory.resolveText(titleComTxt, this.mContext);
        } else {
            this.mTitle = "";
        }
        this.mText = FieldBindingFactory.resolveText(this.mComplicationData.getText(), this.mContext);
        SdkDebugLog.d(TAG, "[onDataChanged]. mTitle:" + this.mTitle + " mText:" + this.mText + " mProgressStyle:" + this.mProgressStyle);
        // Base title size per style; only the string style also turns off fake bold on the title
        // paint.
        if (this.mProgressStyle == 0) {
            this.mTextSize = (int) this.mContext.getResources().getDimension(R.dimen.x18);
        } else if (this.mProgressStyle == 1) {
            this.mTextSize = (int) this.mContext.getResources().getDimension(R.dimen.x20);
        } else {
            this.mTextSize = (int) this.mContext.getResources().getDimension(R.dimen.x23);
            this.mTextPaint.setFakeBoldText(false);
        }
        this.mTextPaint.setTextSize(this.mTextSize);
        // Uses the superclass bounds field rather than mRect.
        calcTitleBounds(this.mBounds);
        calcValueTextBounds();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The style is read every frame, so setPaintColor and the ranged renderer pick up changes
        // without onStyleChanged doing anything.
        this.isColorfulStyle = this.mCurStyle.isColorfulStyle();
        this.mRangedRender.setColorfulStyle(this.isColorfulStyle);
        // Drawing order is value text, arc, then title, so later draws cover earlier ones.
        drawValueText(canvas);
        drawRangedProgress(canvas);
        drawColorText(canvas);
    }

    @Override
    public void onLocaleChanged() {
    }

    @Override
    public void onStyleChanged() {
    }
}

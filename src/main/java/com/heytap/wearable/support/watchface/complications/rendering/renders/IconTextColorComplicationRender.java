/*
 * Draws a complication as a large value, a ranged progress border and a short title along the
 * bottom edge. onBoundsChanged and onDataChanged both lay out three rectangles: the title rect,
 * the value rect, which in the number layout sits just above the title, and a placeholder rect for
 * text containing a dash. onDataChanged resolves the title and text, chooses the number or string
 * layout and the title weight, then recomputes those rects from the inherited bounds. Each onDraw
 * paints the value or placeholder bitmap, then the border using angles from the data's extras,
 * then the title on top.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import core.binding.app.text.FieldBindingFactory;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.SpannableTextRenderer;
import com.heytap.wearable.support.watchface.complications.rendering.components.RangedPathImageBorderRender;
import com.heytap.wearable.support.watchface.complications.rendering.utils.LayoutUtils;

public class IconTextColorComplicationRender extends ComplicationRender {
    public static final String TAG = "IconTextColorComplicationRender";
    /**
     * Fractions of the complication size used only by calcValueTextBounds in the number layout:
     * the value rect keeps 59% of the width, is 42.8% of the height tall and sits 7% of the height
     * above the title rect.
     */
    public static float VALUE_TEXT_LEFT_PADDING_SCALE = 0.59f;
    public static float VALUE_TEXT_SCALE = 0.428f;
    public static float VALUE_TEXT_VERTICAL_PADDING_SCALE = 0.07f;

    @Override
    public void onLocaleChanged() {
    }

    @Override
    public void onStyleChanged() {
    }

    public String OPPO_SANS_CLOCK_MEDIUM = "OPlusSans2.0-Clock-Medium.ttf";
    public String OPPO_MONTSERRAT_BOLD = "Montserrat-Medium-number.ttf";

    /**
     * Draws the progress border; it is handed the current complication data again on each data
     * change and before each ranged draw.
     */
    public RangedPathImageBorderRender mRangedRender;
    /**
     * Read from the current style at the start of each onDraw and used for the title color and the
     * border.
     */
    public boolean isColorfulStyle;
    public RectF mBackgroundBounds = new RectF();
    public Rect mComplicationBounds = new Rect();
    public Rect mDefaultValueBounds = new Rect();
    public Bitmap mDefaultBitmap;
    public Rect mNumberTitleBounds = new Rect();
    public Rect mStringTitleBounds = new Rect();
    public Bundle mExtra;
    public String mTitle = "";
    public String mText;
    public Rect mValueTextBounds = new Rect();
    /**
     * Chooses between the number layout, with the title band flush with the bottom edge and the
     * value above it, and the string layout; set from the data in onDataChanged.
     */
    public boolean mIsNumberText = true;
    /**
     * When true the value is drawn as mDefaultBitmap instead of text.
     */
    public boolean mIsNoValue;
    public TextPaint mValueTextPaint;
    public TextPaint mTextPaint;
    /**
     * Shared by title and value: onDataChanged sets a title size, drawValueText overwrites it with
     * the value size and drawColorText reloads the title size, so each draw step sets it before
     * use.
     */
    public int mTextSize;
    /**
     * Size of the percent sign and anything after it; reassigned only when the text contains a
     * percent sign.
     */
    public int mValueSymbolTextSize;
    public SpannableTextRenderer mValueTextRender;
    public boolean isBigWatchface;

    public IconTextColorComplicationRender(Context context) {
        super(context);
        initPaint();
        // Built with whatever data the base class holds at construction; later data reaches it
        // through onDataChanged and drawRangedProgress.
        this.mRangedRender = new RangedPathImageBorderRender(mContext, mComplicationData);
        isBigWatchface = LayoutUtils.isBigWatchface(context);
    }

    /**
     * For a 100x100 box at the origin, left is 30, offset 50, topoffset 2 and bottomoffset 5,
     * giving (30, 47, 70, 52): a strip 40 wide and 5 tall around the vertical center, into which
     * the placeholder bitmap is stretched.
     */
    private void calcDefaultValueBounds(Rect bounds) {
        int left = (int) (0.3f * bounds.width());
        int offset = (int) (0.5f * bounds.height());
        int topoffset= (int) (0.02f * bounds.height());
        int bottomoffset= (int) (0.05f * bounds.height());
        this.mDefaultValueBounds.set(bounds.left + left, bounds.top + offset + topoffset - bottomoffset, bounds.right - left, bounds.bottom - offset + topoffset);
    }

    /**
     * Only the bounds for the current title kind are recomputed, so the other rect keeps whatever
     * it held before; calcValueTextBounds reads mNumberTitleBounds and must run after this.
     */
    private void calcTextBounds(Rect bounds) {
        if (mIsNumberText) {
            // Number layout: for a 100x100 box the margins are 11 and 24, giving (10, 77, 89,
            // 100); the one-pixel shifts widen the band to the left and lower its top.
            int horizontalMargin = (int) (0.116f * bounds.width());
            int bottomMargin = (int) (0.246f * bounds.height());
            this.mNumberTitleBounds.set(bounds.left + horizontalMargin - 1, bounds.bottom - bottomMargin + 1, bounds.right - horizontalMargin, bounds.bottom);
        } else {
            // String layout: for a 100x100 box the rect is (11, 71, 89, 96), 25 tall and lifted 4
            // above the bottom edge.
            int horizontalMargin = (int) (0.116f * bounds.width());
            int bottomMargin = (int) (0.04f * bounds.height());
            int height = (int) (0.25f * bounds.height());
            this.mStringTitleBounds.set(bounds.left + horizontalMargin, bounds.bottom - bottomMargin - height, bounds.right - horizontalMargin, bounds.bottom - bottomMargin);
        }
    }

    private void calcValueTextBounds() {
        if (this.mComplicationBounds == null) {
            SdkDebugLog.d(TAG, "[calcIconBounds] mComplicationBounds is null");
            return;
        }
        // Both offsets are negative: in the string layout they widen the value rect past the
        // complication edges, and in the number layout they raise its top, by 2 pixels on big
        // watch faces and by 1 otherwise.
        int leftoffset = isBigWatchface ? -2 : -1;
        int textSizeOffset = isBigWatchface ? -2 : -1;
        // Trace for a 100x100 box on a small watch with the number title top at 77: marginleft is
        // (100 - 59) / 2 = 20, height is 42 and bottomMargin is 7, so the rect becomes (20, 27,
        // 80, 70).
        int marginleft = (this.mComplicationBounds.width() - ((int) (this.mComplicationBounds.width() * VALUE_TEXT_LEFT_PADDING_SCALE))) / 2;
        int height = (int) (this.mComplicationBounds.height() * VALUE_TEXT_SCALE);
        this.mValueTextBounds.set(this.mComplicationBounds);
        if (this.mIsNumberText) {
            this.mValueTextBounds.inset(marginleft, 0);
            int bottomMargin = (int) (this.mComplicationBounds.height() * VALUE_TEXT_VERTICAL_PADDING_SCALE);
            // Anchors the value to the number title's top, so mNumberTitleBounds must be current;
            // the string title rect is never consulted here.
            this.mValueTextBounds.bottom = this.mNumberTitleBounds.top - bottomMargin;
            this.mValueTextBounds.top = (this.mValueTextBounds.bottom - height) + textSizeOffset;
            return;
        }
        int topMargin = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_icontext_text_top_padding);
        int textHeight = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_icontext_text_height);
        int left = this.mComplicationBounds.left + leftoffset;
        int top = this.mComplicationBounds.top + topMargin;
        this.mValueTextBounds.set(left, top, this.mComplicationBounds.right - leftoffset, top + textHeight);
    }

    /**
     * Draws the title in the rect that matches the layout; the paint is center-aligned, so centerX
     * is the text's midpoint, and the baseline comes from the paint metrics and that rect.
     */
    private void drawColorText(Canvas canvas) {
        // Opaque white is used whenever the colorful style is off.
        this.mTextPaint.setColor(isColorfulStyle ? this.mComplicationData.getColorfulModeColor() : Color.WHITE);
        // The title size is reloaded on every draw, replacing both the size chosen in
        // onDataChanged and the value size left in mTextSize by drawValueText.
        if (this.mIsNumberText) {
            this.mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.icontext_color_number_title_textsize);
        } else {
            this.mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.icontext_color_title_textsize);
        }
        this.mTextPaint.setTextSize(this.mTextSize);
        float centerX = this.mIsNumberText ? this.mNumberTitleBounds.centerX() : this.mStringTitleBounds.centerX();
        float textBaseLine = TextUtil.getTextBaseLine(this.mTextPaint, this.mIsNumberText ? this.mNumberTitleBounds : this.mStringTitleBounds);
        canvas.drawText(this.mTitle, centerX, textBaseLine, this.mTextPaint);
    }

    private void drawRangedProgress(Canvas canvas) {
        if (this.mComplicationData.isRangedProgressEnable()) {
            updateRangedRenderFields();
            // Nothing is drawn without extras, even with ranged progress enabled; a missing angle
            // key reads as 0 through Bundle.getInt.
            if (this.mExtra != null) {
                this.mRangedRender.draw(canvas, this.mExtra.getInt("start_angle"), this.mExtra.getInt("end_angle"));
            }
        }
    }

    private void drawValueText(Canvas canvas) {
        boolean isHavePercentage = this.mText.contains("%");
        if (this.mIsNoValue) {
            canvas.drawBitmap(this.mDefaultBitmap, null, this.mDefaultValueBounds, null);
            return;
        }

        // Size by length: "7%" or "85%" (length up to 3) take the three-digit percentage size and
        // "100%" the four-digit one; without a percent sign "42" takes the two-character size and
        // "123" the three-character size.
        if (isHavePercentage) {
            if (this.mText.length() <= 3) {
                mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.icontext_color_percentage_three_textsize);
                mValueSymbolTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.icontext_color_percentage_Symbol_textsize);
            } else if (this.mText.length() >= 4) {
                mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.icontext_color_percentage_four_textsize);
                mValueSymbolTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.icontext_color_percentage_Symbol_textsize);
            }
        } else if (this.mText.length() <= 2) {
            mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.icontext_color_two_textsize);
        } else if (this.mText.length() >= 3) {
            mTextSize = (int) ResourcesUtil.getDimension(this.mContext, R.dimen.icontext_color_three_textsize);
        }
        this.mValueTextPaint.setTextSize(this.mTextSize);
        // The digits before the first "%" take mTextSize and the "%" with everything after it
        // takes mValueSymbolTextSize. The index is passed to the renderer as the boundary between
        // the two sizes.
        if (isHavePercentage) {
            // Created on the first percentage value and reused for later ones.
            if (mValueTextRender == null) {
                mValueTextRender = new SpannableTextRenderer(mContext);
            }
            // For "85%" the index is 2, so characters 0 and 1 get mTextSize and character 2 gets
            // mValueSymbolTextSize.
            int index = this.mText.indexOf("%");
            SpannableString spannableString = new SpannableString(this.mText);
            spannableString.setSpan(new AbsoluteSizeSpan(mTextSize), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(mValueSymbolTextSize), index, this.mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The same paint serves both paths, so left alignment is set here and center alignment
            // is set again on the plain path.
            this.mValueTextPaint.setTextAlign(Paint.Align.LEFT);
            mValueTextRender.setPaint(this.mValueTextPaint);
            mValueTextRender.setSpannableString(spannableString, index);
            mValueTextRender.draw(canvas, this.mValueTextBounds);
            return;
        }
        this.mValueTextPaint.setTextAlign(Paint.Align.CENTER);
        // Plain values are centered horizontally in the value rect, with the baseline computed
        // from the paint and that rect.
        canvas.drawText(this.mText, this.mValueTextBounds.centerX(), TextUtil.getTextBaseLine(this.mValueTextPaint, this.mValueTextBounds), this.mValueTextPaint);
    }

    /**
     * Sets up the value paint with the clock font in white and the title paint with the number
     * font, whose color is applied on each draw; both start center-aligned at the x18 size, with
     * x22 for the symbol until data arrives.
     */
    private void initPaint() {
        this.mTextSize = (int) mContext.getResources().getDimension(R.dimen.x18);
        this.mValueSymbolTextSize = (int) mContext.getResources().getDimension(R.dimen.x22);
        this.mValueTextPaint = new TextPaint();
        this.mValueTextPaint.setAntiAlias(true);
        this.mValueTextPaint.setStyle(Paint.Style.FILL);
        this.mValueTextPaint.setTypeface(FontUtils.getFont(mContext, this.OPPO_SANS_CLOCK_MEDIUM));
        this.mValueTextPaint.setColor(Color.WHITE);
        this.mValueTextPaint.setTextSize(this.mTextSize);
        this.mValueTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mTextPaint = new TextPaint();
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setStyle(Paint.Style.FILL);
        this.mTextPaint.setTypeface(FontUtils.getFont(mContext, this.OPPO_MONTSERRAT_BOLD));
        this.mTextPaint.setTextSize(this.mTextSize);
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void updateRangedRenderFields() {
        this.mRangedRender.setComplicationData(this.mComplicationData);
        this.mRangedRender.setBounds(this.mComplicationBounds);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");
        this.mComplicationBounds.set(bounds);
        this.mBackgroundBounds.set(bounds);
        // The title rect is computed before the value rect because the number layout hangs the
        // value off the title's top.
        calcTextBounds(bounds);
        calcValueTextBounds();
        calcDefaultValueBounds(bounds);
    }

    @Override
    public void onDataChanged() {
        this.mRangedRender.setComplicationData(this.mComplicationData);
        // Read first because the title weight and all the rect calculations below depend on it.
        this.mIsNumberText = this.mComplicationData.isNumberText();
        this.mExtra = this.mComplicationData.getExtra();
        this.mTitle = FieldBindingFactory.resolveText(this.mComplicationData.getTitle(), this.mContext);
        this.mText = FieldBindingFactory.resolveText(this.mComplicationData.getText(), this.mContext);
        SdkDebugLog.d(TAG, "[onDataChanged]. mTitle:" + mTitle + " mText:" +mText);
        // Number titles get the x18 size in fake bold and string titles x23 in regular weight;
        // drawColorText still replaces the size at draw time, while the bold flag persists.
        if (this.mIsNumberText) {
            this.mTextSize = (int) mContext.getResources().getDimension(R.dimen.x18);
            this.mTextPaint.setFakeBoldText(true);
        } else {
            this.mTextSize = (int) mContext.getResources().getDimension(R.dimen.x23);
            this.mTextPaint.setFakeBoldText(false);
        }
        // a "-" in the text means there is no value; a placeholder image is drawn instead
        this.mIsNoValue = this.mText.contains("-");
        if (this.mIsNoValue) {
            // Decoded once and kept for later data changes.
            if (this.mDefaultBitmap == null) {
                this.mDefaultBitmap = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.default_value_image);
            }
            calcDefaultValueBounds(this.mBounds);
        }
        this.mTextPaint.setTextSize(this.mTextSize);
        // Recomputed because switching between number and string text moves both the title and the
        // value rects.
        calcTextBounds(this.mBounds);
        calcValueTextBounds();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Style is read each frame, so a style switch takes effect without a data change; the
        // border gets the same flag before it draws.
        isColorfulStyle = this.mCurStyle.isColorfulStyle();
        mRangedRender.setColorfulStyle(isColorfulStyle);
        // Paint order: value or placeholder, then the border, then the title last so it sits above
        // both.
        drawValueText(canvas);
        drawRangedProgress(canvas);
        drawColorText(canvas);
    }
}

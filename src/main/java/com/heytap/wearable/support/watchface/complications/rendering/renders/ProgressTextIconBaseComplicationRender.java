/*
 * Draws a numeric value above a small icon. onBoundsChanged and onDataChanged lay out three areas
 * as fixed fractions and paddings of the bounds: a text band, a placeholder box, and an icon
 * pinned to the bottom edge. onDataChanged resolves the text, flags values containing "-" as
 * having no value, recomputes the layout and loads the icon. Each draw either shows a placeholder
 * bitmap (no value or privacy mode) or picks a text size from the text length and draws the text,
 * with a "%" sign drawn smaller through a span renderer; the icon is drawn last.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.VectorDrawable;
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
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.SpannableTextRenderer;

public class ProgressTextIconBaseComplicationRender extends ComplicationRender
{

    public static final String TAG = ProgressTextIconBaseComplicationRender.class.getSimpleName();

    /**
     * Font file loaded through FontUtils for the value text.
     */
    public final String OPPO_SANS_CLOCK_MEDIUM = "OPlusSans2.0-Clock-Medium.ttf";

    public Drawable mIconDrawable;

    /**
     * The icon is square: mIconWidth is used for both its width and its height.
     */
    public final Rect mIconBounds = new Rect();

    public int mTextSize = 0;

    public final Rect mTextBounds = new Rect();
    /**
     * Same band as mTextBounds, but with the top pushed down by a padding; it is used only for
     * percentage text.
     */
    public final Rect mPercentageTextBounds = new Rect();

    public int mTextHeight = 0;

    public int mIconWidth = 0;
    public int mDefaultTextWidth = 0;
    public int mDefaultTextHeight = 0;
    public int mDefaultTextLeftPadding = 0;
    public int mDefaultTextTopPadding = 0;

    public TextPaint mTextPaint;

    public Bitmap mDefaultBitmap;

    public String mValueText;

    /**
     * True when the resolved text contains "-"; the placeholder is then drawn instead of the text.
     */
    public boolean mIsNoValue = false;
    /**
     * Box for the placeholder bitmap, placed by fixed left and top paddings and a fixed size.
     */
    public final Rect mDefaultValueBounds = new Rect();
    /**
     * Size used for the "%" sign and anything after it.
     */
    public int mValueSymbolTextSize;

    /**
     * Created the first time percentage text is drawn, then reused.
     */
    public SpannableTextRenderer mValueTextRender;

    public ProgressTextIconBaseComplicationRender(Context context)
    {
        super(context);
        initPaint();
        mIconWidth = (int) context.getResources().getDimension(R.dimen.progress_icontext_icon_width_height);
        mTextHeight = (int) context.getResources().getDimension(R.dimen.progress_icontext_text_height);
        mDefaultTextWidth = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_defaut_text_width);
        mDefaultTextHeight = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_defaut_text_height);
        mDefaultTextLeftPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_defaut_text_left_padding);
        mDefaultTextTopPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_defaut_text_top_padding);
        mValueSymbolTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.icontext_color_percentage_Symbol_textsize);
        // Decoded once here and reused for every placeholder draw.
        mDefaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_value_image);
    }

    @Override
    public void onBoundsChanged(Rect rect)
    {
        SdkDebugLog.d(TAG, "[onBoundsChanged].");

        if (null == rect)
        {
            SdkDebugLog.e(TAG, "[onBoundsChanged] rect is null");
            return;
        }

        calcIconBounds(rect);

        calcDefaultValueBounds(rect);
        calcValueTextBounds(rect);
    }

    @Override
    public void onDataChanged()
    {
        mValueText = FieldBindingFactory.resolveText(mComplicationData.getText(), mContext);
        SdkDebugLog.d(TAG, new StringBuilder("[onDataChanged]. mText:").append(mValueText).toString());
        // With no bounds or empty text, the method returns before updating mIsNoValue, the layout
        // or the icon, so the previous values stay in place.
        if ((null == mBounds) || TextUtils.isEmpty(mValueText))
        {
            SdkDebugLog.e(TAG, "[onDataChanged] mBounds or text is null");
            return;
        }
        // For example, "--" sets the flag and the placeholder bitmap is shown instead of the text.
        mIsNoValue = mValueText.contains("-");
        calcDefaultValueBounds(mBounds);
        calcValueTextBounds(mBounds);

        calcIconBounds(mBounds);

        // When the data has no icon, loadIcon leaves any earlier drawable in place.
        loadIcon();
    }

    private void calcDefaultValueBounds(Rect rect)
    {
        int left = rect.left + mDefaultTextLeftPadding;
        int top = rect.top + mDefaultTextTopPadding;
        int right = left + mDefaultTextWidth;
        int bottom = top + mDefaultTextHeight;
        mDefaultValueBounds.set(left, top, right, bottom);
    }

    private void calcIconBounds(Rect rect)
    {
        // The icon starts 36.54% of the width in from the left: a width of 200 gives an offset of
        // 73 (73.08 truncated).
        int left = (int) (rect.width() * 0.3654f);
        mIconBounds.set(rect.left + left, rect.bottom - mIconWidth, rect.left + left + mIconWidth, rect.bottom);
    }

    private void calcValueTextBounds(Rect rect)
    {
        // The text band starts 34.7% of the height down: a height of 200 gives 69 (69.4
        // truncated).
        int top = (int) (rect.height() * 0.347f);
        mTextBounds.set(rect.left, rect.top + top, rect.right, rect.top + top + mTextHeight);
        // Read from the resources on every layout pass.
        int percentageTopPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_icontext_percentage_top_padding);
        mPercentageTextBounds.set(mTextBounds.left, mTextBounds.top + percentageTopPadding, mTextBounds.right, mTextBounds.bottom);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        drawValueText(canvas);
        drawIcon(canvas);
    }

    private void drawIcon(Canvas canvas)
    {
        if (null != mIconDrawable)
        {
            if (mIconDrawable instanceof VectorDrawable)
            {
                mIconDrawable.mutate();
                mIconDrawable.setTint(mCurStyle.getPrimaryColor());
            }
            mIconDrawable.setBounds(mIconBounds);
            mIconDrawable.draw(canvas);
        }
    }

    private void drawValueText(Canvas canvas)
    {
        boolean privacyMode = (1 == getUiMode()) && isSupportPrivacyMode();


        // The bitmap is scaled to fill mDefaultValueBounds, whatever its own size.
        if (mIsNoValue || privacyMode)
        {
            canvas.drawBitmap(mDefaultBitmap, null, mDefaultValueBounds, null);
            return;
        }

        if (TextUtils.isEmpty(mValueText))
        {
            return;
        }
        // a "%" or "." counts as an extra character when choosing the text size
        boolean hasPercent = mValueText.contains("%");
        boolean hasPoint = mValueText.contains(".");
        // Length tiers, where a "." or "%" adds one character of allowance: "12", "1.5" and "12%"
        // get the two-character size; "123", "12.5" and "100%" get the three; "1234" and "12.5%"
        // get the four; "12345" and anything longer get the five. Since the text is non-empty
        // here, exactly one tier always matches.
        if (mValueText.length() <= 2 || ((hasPoint || hasPercent) && mValueText.length() == 3))
        {
            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.icontext_color_two_textsize);
        }
        else if (mValueText.length() == 3 || ((hasPoint || hasPercent) && mValueText.length() == 4))
        {
            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.icontext_color_three_textsize);
        }
        else if (mValueText.length() == 4 || ((hasPoint || hasPercent) && mValueText.length() == 5))
        {
            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.icontext_color_four_textsize);
        }
        else if (mValueText.length() >= 5)
        {
            mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.icontext_color_five_textsize);
        }
        mTextPaint.setTextSize(mTextSize);
        if (hasPercent)
        {
            if (null == mValueTextRender)
            {
                mValueTextRender = new SpannableTextRenderer(mContext);
            }
            // Only the first "%" is used to split the text.
            int symbolIndex = mValueText.indexOf("%");
            SpannableString spannableString = new SpannableString(mValueText);
            // Text before the sign uses the chosen size, and the sign plus everything after it
            // uses the smaller size: for "85%" the ranges are 0..2 and 2..3.
            spannableString.setSpan(new AbsoluteSizeSpan(mTextSize), 0, symbolIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(mValueSymbolTextSize), symbolIndex, mValueText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The span renderer receives left-aligned text; the alignment is set back to centre in
            // the other branch because the paint is shared.
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mValueTextRender.setPaint(mTextPaint);
            mValueTextRender.setSpannableString(spannableString, symbolIndex);
            mValueTextRender.draw(canvas, mPercentageTextBounds);
        }
        else
        {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Text is centred horizontally in mTextBounds, with its baseline computed from the
            // paint and the band.
            canvas.drawText(mValueText, mTextBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTextBounds), mTextPaint);
        }
    }

    @Override
    public void onStyleChanged()
    {

    }

    @Override
    public void onLocaleChanged()
    {

    }

    private void loadIcon()
    {
        SdkDebugLog.d(TAG, "[loadIcon].");
        Icon icon = mComplicationData.getIcon();

        if (null == icon)
        {
            return;
        }

        mIconDrawable = icon.loadDrawable(mContext);
    }

    private void initPaint()
    {
        // Starting size only; drawValueText replaces it with a length-based size on every text
        // draw.
        mTextSize = (int) mContext.getResources().getDimension(R.dimen.x18);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(FontUtils.getFont(mContext, OPPO_SANS_CLOCK_MEDIUM));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }
}

/*
 * Renders a progress complication as a value text near the top and an icon pinned to the bottom
 * edge, both over the base renderer's drawing. onDataChanged resolves the text through
 * FieldBindingFactory, then lays out the text rects, loads the icon and places it. onBoundsChanged
 * redoes both layouts. drawValueText picks a text size from the value's length and whether it
 * holds a dot or percent sign. A value with a percent sign goes through a SpannableTextRenderer,
 * so the sign gets a smaller size.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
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
import com.heytap.wearable.support.watchface.complications.rendering.SpannableTextRenderer;

public class NewProgressComplicationRender extends DefaultTextComplicationRender {
    public static final String TAG = "NewProgressComplicationRender";
    public final Rect mIconBounds = new Rect();
    public final Rect mTextBounds = new Rect();
    /**
     * The text rect shifted by two paddings. It is used only when the value contains a percent
     * sign.
     */
    public final Rect mPercentageTextBounds = new Rect();
    public int mTextHeight = 0;
    public int mValueSymbolTextSize = 0;
    public TextPaint mTextPaint;
    //文案大小
    public int mTextSize;
    public Drawable mIconDrawable;
    public String mValueText;

    public NewProgressComplicationRender(Context context) {

        super(context);
        initPaint();

        mTextHeight = (int) context.getResources().getDimension(R.dimen.progress_texticon_text_height);
        // The size given to the percent sign and everything after it.
        mValueSymbolTextSize = (int) ResourcesUtil.getDimension(mContext,R.dimen.progress_texticon_percentage_Symbol_textsize);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        mValueText = FieldBindingFactory.resolveText(mComplicationData.getText(), mContext);
        SdkDebugLog.d(TAG, "[onDataChanged]. " + "mText:" + mValueText);
        // On this early return the text rects, the icon and the icon rect keep their earlier
        // values. With empty text, drawValueText then draws nothing.
        if (mBounds == null || TextUtils.isEmpty(mValueText)) {
            SdkDebugLog.e(TAG, "[onDataChanged] mBounds or text is null");
            return;
        }
        calcValueTextBounds(mBounds);
        loadIcon();
        calcIconBounds(mBounds);
    }

    private void calcValueTextBounds(Rect rect) {
        int textTopPadding = (int) ResourcesUtil.getDimension(mContext, R.dimen.new_progress_text_top_padding);
        // The band starts one padding below the top and is mTextHeight tall across the full width.
        // The percent rect copies it, moved left by one padding and with its top lowered by
        // another, keeping the same right and bottom edges.
        mTextBounds.set(rect.left, rect.top + textTopPadding, rect.right,
                rect.top + textTopPadding + mTextHeight);
        int percentage_left_padding = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_icontext_percentage_left_padding);
        int percentage_top_padding = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_icontext_percentage_top_padding_new);
        mPercentageTextBounds.set(mTextBounds.left - percentage_left_padding, mTextBounds.top + percentage_top_padding, mTextBounds.right, mTextBounds.bottom);
    }

    private void calcIconBounds(Rect rect) {
        if (mIconDrawable == null){
            return;
        }
        // The icon is half its intrinsic size, centred horizontally, with its bottom on the bottom
        // of the rect. Example: an intrinsic 40x40 icon in a rect with left 0, width 100 and
        // bottom 100 gives (40, 80, 60, 100).
        int iconWidth = mIconDrawable.getIntrinsicWidth() / 2;
        int iconHeight= mIconDrawable.getIntrinsicHeight() / 2;
        int x = rect.left + rect.width() / 2 - iconWidth / 2;
        mIconBounds.set(x, rect.bottom - iconHeight, x + iconWidth, rect.bottom);
        SdkDebugLog.d(TAG, "[setBounds] rect:" + rect + "mIconBounds:" + mIconBounds);
    }

    /**
     * Created for the first value that has a percent sign, then reused.
     */
    public SpannableTextRenderer mValueTextRender;

    private void drawValueText(Canvas canvas) {
        // Nothing is drawn in privacy mode, meaning UI mode 1 on a renderer that supports it.
        boolean isPrivacyMode = 1 == getUiMode() && isSupportPrivacyMode();
        if (!mIsNoValue && !isPrivacyMode) {
            if (TextUtils.isEmpty(mValueText)) {
                return;
            }
            boolean hasSymbol = mValueText.contains("%");
            boolean hasDot = mValueText.contains(".");

            // A dot or percent sign allows one more character per size. Up to 2 characters, or 3
            // with a sign ("85%"), use the two size. 3 without a sign ("100") or 4 with one
            // ("100%") use the three size. 4 without ("1234") or 5 with ("12.5%") use the four
            // size. Anything longer ("12345") uses the five size.
            if (mValueText.length() > 2 && (!(hasDot || hasSymbol) || mValueText.length() != 3)) {
                if (mValueText.length() == 3 || ((hasDot || hasSymbol) && mValueText.length() == 4)) {
                    mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_texticon_text_three_textsize);
                } else if (mValueText.length() == 4 || ((hasDot || hasSymbol) && mValueText.length() == 5)) {
                    mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_texticon_four_textsize);
                } else if (mValueText.length() >= 5) {
                    mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_texticon_five_textsize);
                }
            } else {
                mTextSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.progress_texticon_text_two_textsize);
            }

            mTextPaint.setTextSize(mTextSize);
            if (hasSymbol) {
                if (mValueTextRender == null) {
                    mValueTextRender = new SpannableTextRenderer(mContext);
                }
                // Only the first percent sign splits the text: characters before it take the value
                // size, and the sign and everything after it take the symbol size.
                int symbolIndex = mValueText.indexOf("%");
                SpannableString spannableString = new SpannableString(mValueText);
                spannableString.setSpan(new AbsoluteSizeSpan(mTextSize), 0, symbolIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(mValueSymbolTextSize), symbolIndex, mValueText.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Both branches set the alignment because the paint is shared. Without that, LEFT
                // from a percent value would carry over to later centred draws.
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                mValueTextRender.setPaint(mTextPaint);
                mValueTextRender.setSpannableString(spannableString, symbolIndex);
                mValueTextRender.draw(canvas, mPercentageTextBounds);
            } else {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mValueText, mTextBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTextBounds), mTextPaint);
            }
        }
    }

    private void drawIcon(Canvas canvas) {
        if (mIconDrawable != null) {
            // Only vector drawables are tinted with the style's primary colour, read on each draw.
            // mutate keeps the tint from reaching other drawables that share the loaded state.
            // Other drawables keep their own colours.
            if (mIconDrawable instanceof VectorDrawable) {
                mIconDrawable.mutate();
                mIconDrawable.setTint(mCurStyle.getPrimaryColor());
            }
            mIconDrawable.setBounds(mIconBounds);
            mIconDrawable.draw(canvas);
        }
    }
    private void initPaint() {
        // This is only a starting size; drawValueText sets a size from the value's length before
        // each draw.
        mTextSize = (int) mContext.getResources().getDimension(R.dimen.x18);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void loadIcon() {
        SdkDebugLog.d(TAG, "[loadIcon].");
        Icon icon = mComplicationData.getIcon();
        if (icon == null) {
            // A missing icon clears the previous one, so drawIcon and calcIconBounds skip it.
            mIconDrawable = null;
            return;
        }
        mIconDrawable = icon.loadDrawable(mContext);
    }

    @Override
    public void onStyleChanged() {

    }

    @Override
    public void onLocaleChanged() {

    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        SdkDebugLog.d(TAG, "[onBoundsChanged]. rect:" + bounds);
        if (bounds == null) {
            return;
        }
        calcIconBounds(bounds);
        calcValueTextBounds(bounds);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is drawn before the icon, so the icon lies on top wherever they overlap.
        drawValueText(canvas);
        drawIcon(canvas);
    }
}

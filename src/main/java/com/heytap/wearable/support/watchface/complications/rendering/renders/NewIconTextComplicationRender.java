/*
 * Renders a complication as an optional translucent oval backdrop, a data-supplied icon and a line
 * of text, drawn in that order over what the base renderer draws. Layout lives in cached
 * rectangles. onBoundsChanged stores the bounds and recomputes the text and icon rects.
 * onDataChanged reloads the icon, reads the text and recomputes the text rect, because the text's
 * top offset depends on its length. onStyleChanged only records whether the colorful style is
 * active, and drawIcon and drawText read that flag on every draw to choose tints and colours.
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
import android.text.TextPaint;
import android.text.TextUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.FontUtils;
import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.common.utils.TextUtil;
import com.heytap.wearable.support.watchface.complications.R;

public class NewIconTextComplicationRender extends DefaultTextComplicationRender {
    public static final String TAG = "NewIconTextComplicationRender";
    public TextPaint mTextPaint;
    public String mText = "";
    public Drawable mColorfulIconDrawable;
    /**
     * Set by onBoundsChanged, and calcIconBounds positions the icon against it. An icon loaded
     * before any bounds arrive is placed against the initial all-zero rect until onBoundsChanged
     * recomputes it.
     */
    public Rect mComplicationBounds = new Rect();
    public RectF mBackgroundBounds = new RectF();
    public Paint mBackgroundPaint = new Paint();
    public Rect mIconBounds = new Rect();
    public Rect mTextBounds = new Rect();
    //文案大小
    public float mTextSize = 0;
    /**
     * Stays false until onStyleChanged first runs, so until then the icon is tinted white and the
     * text stays white.
     */
    public boolean isColorfulStyle;

    public NewIconTextComplicationRender(Context context) {
        super(context);
        init();
    }


    private void init() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(getTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // drawText sets the colour to white at the start of every call, replacing this one.
        mTextPaint.setColor(mCurStyle.getPrimaryColor());

        mTextPaint.setTypeface(FontUtils.getFont(mContext, "OPlusSans-Data-Medium.ttf"));

        mBackgroundPaint.setAntiAlias(true);
        // 半透明白色背景
        mBackgroundPaint.setColor(0x26FFFFFF);
    }

    private void loadIcon() {
        Icon icon = mComplicationData.getIcon();
        if (null == icon) {
            SdkDebugLog.e(TAG, "[loadIcon] provider not set COLORFUL_ICON field");
            mColorfulIconDrawable = null;
            return;
        }
        // loadDrawable can return null. The field then stays null, drawIcon skips the icon and
        // onBoundsChanged skips its bounds.
        mColorfulIconDrawable = icon.loadDrawable(mContext);
        if (mColorfulIconDrawable == null) {
            SdkDebugLog.e(TAG, "[loadIcon] mColorfulIconDrawable is null");
            return;
        }
        calcIconBounds();
    }

    private void drawBackground(Canvas canvas) {
        // No backdrop is drawn when a ranged progress is enabled. The radii are half the width and
        // half the height, which makes a full oval: bounds of 120x60 give radii 60 and 30.
        if (!mComplicationData.isRangedProgressEnable()) {
            canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2,
                    mBackgroundBounds.height() / 2, mBackgroundPaint);
        }
    }

    private void drawIcon(Canvas canvas) {
        if (mColorfulIconDrawable == null) {
            return;
        }
        mColorfulIconDrawable.setBounds(mIconBounds);
        // The white tint is cleared again in colorful style, so the icon shows its own colors.
        if (!isColorfulStyle) {
            mColorfulIconDrawable.setTint(Color.WHITE);
        } else {
            mColorfulIconDrawable.setTintList(null);
        }
        mColorfulIconDrawable.draw(canvas);
    }

    public void drawText(Canvas canvas) {
        mTextPaint.setColor(Color.WHITE);
        if (isColorfulStyle){
            int colorfulModeColor = mComplicationData.getColorfulModeColor();
            // A colorful-mode colour of -1 or 0 is ignored, so the text stays white.
            if (colorfulModeColor != -1 && colorfulModeColor != 0) {
                mTextPaint.setColor(colorfulModeColor);
            }
        }
        int  textSize;
        // Small widgets give text of up to three characters its own size: "12" and "123" take the
        // three-text size, and "1234" takes the other size.
        if (isSmallWidget) {
            if (mText.length() <= 3) {
                textSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_newicontext_three_text_textsize);
            } else {
                textSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.small_newicontext_text_textsize);
            }
        }else{
            textSize = (int) ResourcesUtil.getDimension(mContext, R.dimen.newicontext_text_textsize);
        }
        mTextSize = textSize;
        mTextPaint.setTextSize(mTextSize);
        // The text is not drawn when the value counts as missing or the default text is shown, but
        // the paint's size and colour are still updated.
        if(!isNoValue(mText) && !isShowDefaultText()) {
            canvas.drawText(mText, mTextBounds.centerX(), TextUtil.getTextBaseLine(mTextPaint, mTextBounds), mTextPaint);
        }
    }

    private void calcIconBounds() {
        // The icon is drawn at half its intrinsic size, centred horizontally and offset from the
        // top by a padding that differs for small widgets. Example: an intrinsic 48x48 icon in
        // bounds with left 100 and width 80 becomes 24x24 at x = 100 + 40 - 12 = 128, spanning 128
        // to 152.
        int iconWidth = mColorfulIconDrawable.getIntrinsicWidth() / 2;
        int iconHeight = mColorfulIconDrawable.getIntrinsicHeight() / 2;
        int x = mComplicationBounds.left + mComplicationBounds.width() / 2 - iconWidth / 2;
        int y;
        if (isSmallWidget){
            y = mComplicationBounds.top + (int) ResourcesUtil.getDimension(mContext, R.dimen.small_newicontext_icon_top_padding);
        }else{
            y = mComplicationBounds.top + (int) ResourcesUtil.getDimension(mContext, R.dimen.newicontext_icon_top_padding);
        }
        mIconBounds.set(x, y, x + iconWidth, y + iconHeight);
    }

    private void calcTextBounds(Rect bounds) {
        // The default padding is kept for empty text and for one- or two-character text on regular
        // widgets. Otherwise small widgets use their own padding, five or more characters use the
        // five-text padding, and three or four characters use the four-text padding. The rect
        // spans the full width down to the bottom.
        int y = bounds.top + (int) ResourcesUtil.getDimension(mContext, R.dimen.newicontext_text_top_padding);
        if(!TextUtils.isEmpty(mText)) {
            if(isSmallWidget){
                y = bounds.top + (int) ResourcesUtil.getDimension(mContext, R.dimen.small_newicontext_text_top_padding);
            }else if (mText.length()>=5){
                y = bounds.top + (int) ResourcesUtil.getDimension(mContext, R.dimen.newicontext_five_text_top_padding);
            }else if (mText.length()==4 || mText.length()==3){
                y = bounds.top + (int) ResourcesUtil.getDimension(mContext, R.dimen.newicontext_four_text_top_padding);
            }
        }
        mTextBounds.set(bounds.left, y, bounds.right, bounds.bottom);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        mComplicationBounds.set(bounds);
        mBackgroundBounds.set(bounds);
        calcTextBounds(bounds);
        // The icon rect needs the drawable's intrinsic size, so it is recomputed only once an icon
        // has loaded.
        if (mColorfulIconDrawable != null) {
            calcIconBounds();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawIcon(canvas);
        drawText(canvas);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // The text is read before calcTextBounds because its length selects the top padding. Here
        // the rect is laid out against the base class's mBounds.
        loadIcon();
        mText = getText();
        calcTextBounds(mBounds);
        SdkDebugLog.d(TAG, "onDataChanged mText:" + mText + " isEnable:"
                + mComplicationData.isRangedProgressEnable()+" StartTime:"+mComplicationData.getStartTime()+" EndTime:"+mComplicationData.getEndTime());
    }

    @Override
    public void onStyleChanged() {
        isColorfulStyle = mCurStyle.isColorfulStyle();
    }

    @Override
    public int getDefaultValueY() {
        return isSmallWidget ? (int) ResourcesUtil.getDimension(mContext, R.dimen.small_doubletext_default_text_toppadding) :(int) ResourcesUtil.getDimension(mContext, R.dimen.doubletext_default_text_toppadding);
    }
}

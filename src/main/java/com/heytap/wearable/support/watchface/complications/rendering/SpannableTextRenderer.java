/*
 * Draws a SpannableString as consecutive runs along one baseline, giving each run the absolute
 * text size from its AbsoluteSizeSpan. When no spannable string is set, it falls back to the
 * inherited TextRenderer drawing. setSpannableString supplies the text and the index of the run
 * that receives an extra start offset. draw reads both and picks its start point from padding
 * dimensions, loaded in the constructor, according to the string's length.
 */
package com.heytap.wearable.support.watchface.complications.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;

import com.heytap.wearable.support.watchface.common.utils.ResourcesUtil;
import com.heytap.wearable.support.watchface.complications.R;

public class SpannableTextRenderer extends TextRenderer {

    public SpannableString mSpannableString;

    public int mLeftPadding;
    public int mTopPadding;
    public int mThreeLeftPadding;
    public int mOtherLeftPadding;
    public int mOtherTopPadding;
    /**
     * Start index of the run that is shifted right by mStartOffest; it stays 0 until
     * setSpannableString is called.
     */
    public int mIndex;
    public int mStartOffest;

    public SpannableTextRenderer(Context context) {
        mLeftPadding = (int) ResourcesUtil.getDimension(context, R.dimen.progress_spannable_text_left_padding);
        mThreeLeftPadding = (int) ResourcesUtil.getDimension(context, R.dimen.progress_spannable_three_text_left_padding);
        mOtherLeftPadding = (int) ResourcesUtil.getDimension(context, R.dimen.progress_spannable_other_text_left_padding);
        mTopPadding = (int) ResourcesUtil.getDimension(context, R.dimen.progress_spannable_text_top_padding);
        mOtherTopPadding = (int) ResourcesUtil.getDimension(context, R.dimen.progress_spannable_other_text_top_padding);
        mStartOffest = (int) ResourcesUtil.getDimension(context, R.dimen.progress_spannable_start_offset);
    }

    @Override
    public void draw(Canvas canvas, Rect rect) {
        if (mSpannableString == null) {
            super.draw(canvas, rect);
            return;
        }
        float x;
        float y;
        float beginX;
        // The start position depends on length: one or two characters use mLeftPadding, three use
        // mThreeLeftPadding, and any other length, including zero, uses the other paddings. An
        // empty string then draws nothing, because the loop below never runs.
        if (mSpannableString.length() == 1 || mSpannableString.length() == 2) {
            beginX = rect.left + mLeftPadding;
            y = rect.top + mTopPadding;
        } else if (mSpannableString.length() == 3) {
            beginX = rect.left + mThreeLeftPadding;
            y = rect.top + mTopPadding;
        } else {
            beginX = rect.left + mOtherLeftPadding;
            y = rect.top + mOtherTopPadding;
        }
        int startIndex, endIndex = 0;
        while (endIndex < mSpannableString.length()) {
            startIndex = endIndex;
            // nextSpanTransition returns either a position greater than endIndex or the string
            // length, so each run is non-empty and the loop ends.
            endIndex = mSpannableString.nextSpanTransition(endIndex, mSpannableString.length(),
                    CharacterStyle.class);
            AbsoluteSizeSpan[] spans = mSpannableString.getSpans(startIndex,endIndex,AbsoluteSizeSpan.class);
            if(spans.length>0){
                mPaint.setTextSize(spans[0].getSize());
                if(startIndex == mIndex){
                    beginX = beginX+mStartOffest;
                }
                // Example: with rect.left 10, a padding of 5 and a first run measuring 30, that
                // run draws at 15 and the next run starts at 45.
                x = beginX + mPaint.measureText(mSpannableString,startIndex,endIndex);
            }else{
                // Segments without a size span advance by their width at the paint's current size
                x = beginX + mPaint.measureText(mSpannableString,startIndex,endIndex);
            }
            canvas.drawText(mSpannableString,startIndex,endIndex,beginX,y,mPaint);
            beginX = x;
        }
    }

    public void setSpannableString(SpannableString spannableString,int index) {
        mIndex = index;
        mSpannableString = spannableString;
    }
}

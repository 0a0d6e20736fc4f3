package com.heytap.wearable.support.watchface.complications.rendering;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Draws one line of text fitted into a rect: the paint's size shrinks until the line fits the
 * rect's height and at least the minimum number of characters fits its width, and the rest is
 * ellipsized. The line is centred vertically and placed by the alignment horizontally.
 */
public class TextRenderer {

    public TextPaint mPaint;

    public CharSequence mText;

    public Layout.Alignment mAlignment = Layout.Alignment.ALIGN_CENTER;

    public int mMinCharactersShown;

    public void setPaint(TextPaint paint) {
        mPaint = paint;
    }

    public void setText(CharSequence text) {
        mText = text;
    }

    public void setAlignment(Layout.Alignment alignment) {
        mAlignment = alignment;
    }

    public void setMinimumCharactersShown(int count) {
        mMinCharactersShown = count;
    }

    public void draw(Canvas canvas, Rect rect) {
        if (TextUtils.isEmpty(mText) || mPaint == null || rect.isEmpty()) {
            return;
        }
        // Works on a copy, so the shrunken size and left alignment never change the shared paint.
        // CountDownComplicationRender gives one paint to two renderers.
        TextPaint paint = new TextPaint(mPaint);
        // x is computed as the line's left edge, so the paint must draw from the left.
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The scale only shrinks. With a 20 px line height and a 10 px tall rect, the size halves.
        float scale = Math.min(1f, rect.height() / (fm.descent - fm.ascent));
        int shown = Math.min(mMinCharactersShown, mText.length());
        if (shown > 0) {
            scale = Math.min(scale, rect.width() / paint.measureText(mText, 0, shown));
        }
        paint.setTextSize(paint.getTextSize() * scale);
        CharSequence text = TextUtils.ellipsize(mText, paint, rect.width(), TextUtils.TruncateAt.END);
        float width = paint.measureText(text, 0, text.length());
        float x = rect.left;
        if (mAlignment == Layout.Alignment.ALIGN_CENTER) {
            x += (rect.width() - width) / 2f;
        } else if (mAlignment == Layout.Alignment.ALIGN_OPPOSITE) {
            x = rect.right - width;
        }
        // Metrics are re-read after resizing. Subtracting the mean of ascent and descent puts the
        // glyphs' middle on the rect's centre.
        fm = paint.getFontMetrics();
        float y = rect.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, 0, text.length(), x, y, paint);
    }
}

/*
 * Small battery complication that draws an optional rounded background with a battery drawable on
 * top of it. The constructor reads the padding dimensions and creates the battery drawable; the
 * later callbacks depend on that drawable. Bounds, style and data changes are each passed on to
 * it, and onDraw paints the background first and then the battery.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.components.BatteryVectorDrawable;

public class BatterySmallComplicationRender extends ComplicationRender {

    public float mLeftPadding;
    public float mRightPadding;
    public float mVerticalOffset;

    public BatteryVectorDrawable mBatteryVectorDrawable;

    public RectF mBackgroundBounds;
    public final Paint mBackgroundPaint = new Paint();

    public int mBatteryLevel;

    public Rect mRect;

    public BatterySmallComplicationRender(Context context) {
        super(context);
        mBackgroundBounds = new RectF();
        mLeftPadding = context.getResources().getDimension(R.dimen.battery_small_rect_left_padding);
        mRightPadding = context.getResources().getDimension(R.dimen.battery_small_rect_right_padding);
        mVerticalOffset = context.getResources().getDimension(R.dimen.battery_small_rect_vertical_offset);
        initPaint();
        // Must run in the constructor, since every override below uses the drawable without a null
        // check.
        initDrawable();
    }

    private void drawBackground(Canvas canvas) {
        // The background is drawn only when ranged progress is off and background is enabled.
        if (!mComplicationData.isRangedProgressEnable() && isBackgroundEnabled()) {
            mBackgroundPaint.setColor(mCurStyle.getTertiaryColor());
            // Corner radii of half the width and half the height give fully rounded ends, whatever
            // the aspect ratio.
            canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2,
                    mBackgroundBounds.height() / 2, mBackgroundPaint);

        }
    }

    private void drawBattery(Canvas canvas) {
        mBatteryVectorDrawable.draw(canvas);
    }

    private void initDrawable() {
        mBatteryVectorDrawable = new BatteryVectorDrawable(mContext);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawBattery(canvas);
    }

    private void initPaint() {
        mBackgroundPaint.setAntiAlias(true);
    }

    @Override
    public void onBoundsChanged(Rect bounds) {
        mBackgroundBounds.set(bounds);
        // The battery is inset from the bounds by the paddings, and the casts truncate toward
        // zero; for example bounds 0,0,100,40 with left 10, right 12 and vertical 5 give
        // 10,5,88,35.
        mRect = new Rect((int) (bounds.left + mLeftPadding),
                (int) (bounds.top + mVerticalOffset), (int) (bounds.right - mRightPadding),
                (int) (bounds.bottom - mVerticalOffset));
        mBatteryVectorDrawable.setBounds(mRect);
    }

    @Override
    public void onStyleChanged() {
        mBatteryVectorDrawable.setStyle(mCurStyle);
    }

    @Override
    public void onDataChanged() {
        // Math.round rounds halves upward, so 57.5 becomes 58 and 57.4 becomes 57.
        mBatteryLevel = Math.round(mComplicationData.getValue());
        mBatteryVectorDrawable.setBatteryProgress(mBatteryLevel);
    }
}

/*
 * Draws a daily-activity complication: a translucent pill behind a DailyActivityVectorDrawable2.
 * The drawable receives the target and current values from the data and the current style, and it
 * is given the UI mode before each draw. The drawable gets inset bounds, while the background
 * keeps the full area.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationRender;
import com.heytap.wearable.support.watchface.complications.rendering.components.DailyActivityVectorDrawable2;

/**
 * 活力步数render类
 */
public class DailyActivity2ComplicationRender extends ComplicationRender {
    public static final String TAG = "DailyActivityComplicationRender";

    // 活力步数选择背景区域
    public static final float INSET = 3.3f;
    public static final float STROKE_WIDTH_SCALE = 0.3f;
    public static final int BG_COLOR = 0x26FFFFFF;

    // 活力步数矢量整图
    public DailyActivityVectorDrawable2 mDrawable;

    // 绘制边界色彩
    public Paint mBackgroundPaint = new Paint();
    public RectF mBackgroundBounds = new RectF();

    public DailyActivity2ComplicationRender(Context context) {
        super(context);
        mDrawable = new DailyActivityVectorDrawable2(context);
        initPaint();
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {

        // 1.绘制背景
        drawBackground(canvas);

        //2. 绘制线条
        mDrawable.setUiMode(getUiMode());
        mDrawable.draw(canvas);
    }

    /**
     * 相关配置变化
     */
    @Override
    public void onStyleChanged() {
        SdkDebugLog.d(TAG, new StringBuilder("[onStyleChanged] mCurStyle:")
                .append(String.format("#%08x", mCurStyle.getPrimaryColor())).toString());
        // 配置变化通知
        mDrawable.setStyle(mCurStyle);
    }

    /**
     * 边界变化
     */
    @Override
    public void onBoundsChanged(Rect rect) {
        SdkDebugLog.d(TAG, new StringBuilder("[onBoundsChanged] bounds:")
                .append(rect.toString()).toString());

        // Copied before the inset below, because Rect.inset changes the passed rect in place and
        // so also alters the caller's object.
        mBackgroundBounds.set(rect);
        // inset more, ensure inset the stroke area
        int size =(int)((rect.right-rect.left) / INSET);
        // For a 100-wide square area at 0..100, size = (int)(100 / 3.3) = 30, so the drawable
        // spans 30..70 on each axis.
        rect.inset(size,size);

        mDrawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * 数据变化
     */
    @Override
    public void onDataChanged() {
        // Without data, the drawable keeps its previous values.
        if (mComplicationData == null) {
            SdkDebugLog.e(TAG, "[onDataChanged] ComplicationData is null!");
            return;
        }

        int[] targets = mComplicationData.getDailyActivityTargetValues();
        int[] currents = mComplicationData.getDailyActivityCurrentValues();
        // The arrays are passed on exactly as the data returns them.
        mDrawable.setTargetAndCurrentValues(targets, currents);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        canvas.drawRoundRect(mBackgroundBounds, mBackgroundBounds.width() / 2f, mBackgroundBounds.height() / 2f,
                mBackgroundPaint);
    }

    private void initPaint() {
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(BG_COLOR);
    }
}

/*
 * Draws a battery icon whose frame and charge level come from two named paths in a vector drawable
 * resource, scaled to the drawable's bounds. setBounds(Rect) extracts and scales both paths and
 * marks the drawable ready. draw then strokes the frame and a leading segment of the progress path
 * whose length follows the battery percentage. The style supplies the one colour used for both.
 * setStyle and setBatteryProgress only store values, so callers must invalidate to get a redraw.
 */
package com.heytap.wearable.support.watchface.complications.rendering.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.vector.VectorDrawableCompatLocal;
import com.heytap.wearable.support.watchface.complications.R;
import com.heytap.wearable.support.watchface.complications.rendering.ComplicationStyle;

public class BatteryVectorDrawable extends Drawable {
    public static final String TAG = "BatteryVectorDrawable";
    /**
     * Measures the scaled progress path so draw can cut a segment proportional to the battery
     * percentage; its path is assigned in setBounds(Rect).
     */
    public PathMeasure mBatteryProgressMeasures;
    public Context mContext;
    public VectorDrawableCompatLocal mDrawable;

    public static final String PATH_BATTERY_FRAME = "battery_frame";
    public static final String PATH_BATTERY_PROGRESS = "battery_progress";
    /**
     * Stroke width of the charge bar in the vector's own units, multiplied by the vertical scale
     * in setBounds(Rect).
     */
    public float mBatteryHeight;
    public Paint mPaint;
    public Paint mPainProgress;
    public int mBatteryProgress;
    public Path mBatteryFramePath;
    public Path mBatteryProgressPath;
    public ComplicationStyle mCurStyle = new ComplicationStyle(0);
    /**
     * Set only by setBounds(Rect); until then draw returns at once because the paths and the
     * progress stroke are not built.
     */
    public boolean mHasInit;

    public BatteryVectorDrawable(Context context) {
        mContext = context;
        mBatteryHeight = mContext.getResources().getDimension(R.dimen.x12);
        init();
    }

    private void drawBatteryFrame(Canvas canvas) {
        mPaint.setColor(mCurStyle.getPrimaryColor());
        canvas.drawPath(mBatteryFramePath, mPaint);
    }

    private void drawBatteryProgress(Canvas canvas) {
        // The segment ends at length × percent / 100, e.g. 40 on a 200 px path draws the first 80
        // px. PathMeasure pins the end to the path length, and startWithMoveTo true makes the
        // segment a fresh subpath.
        float length = mBatteryProgressMeasures.getLength();
        mBatteryProgressPath.reset();
        mBatteryProgressMeasures.getSegment(0f, length * mBatteryProgress * 0.01f,
                mBatteryProgressPath, true);
        mPainProgress.setColor(mCurStyle.getPrimaryColor());
        canvas.drawPath(mBatteryProgressPath, mPainProgress);
    }

    private void init() {
        mDrawable = VectorDrawableCompatLocal.create(mContext.getResources(),
                R.drawable.ic_battery_new_widget, null);
        // create can return null, in which case setBounds logs and never sets mHasInit, so nothing
        // is drawn.
        if (mDrawable != null) {
            mDrawable.setAllowCaching(true);
        }
        mBatteryProgressMeasures = new PathMeasure();
        initPaints();
    }

    private void initPaints() {
        mPaint = new Paint();
        mPainProgress = new Paint();
        mPaint.setAntiAlias(true);
        mPainProgress.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mHasInit) {
            return;
        }
        drawBatteryFrame(canvas);
        drawBatteryProgress(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setStyle(ComplicationStyle style) {
        mCurStyle = style;
    }

    public void setBatteryProgress(int progress) {
        mBatteryProgress = progress;
    }

    /**
     * Drawable.setBounds(Rect) calls the four-int overload rather than the reverse, so only
     * callers passing a Rect reach this path setup.
     */
    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        if (mDrawable == null) {
            SdkDebugLog.e(TAG, "[setBounds] mDrawable is null");
            return;
        }
        float width = (bounds.right - bounds.left);
        float height = (bounds.bottom - bounds.top);
        // The scales map the vector's intrinsic size onto the bounds, e.g. a 48×24 vector in 96×36
        // bounds gives 2.0 and 1.5. Scaling is applied before translation so the vector's origin
        // lands on the bounds' top-left corner.
        float scaleWidth = width / mDrawable.getIntrinsicWidth();
        float scaleHeight = height / mDrawable.getIntrinsicHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        matrix.postTranslate(bounds.left, bounds.top);
        // The progress stroke grows with the vertical scale so the bar keeps its proportion inside
        // the frame.
        mPainProgress.setStrokeWidth(mBatteryHeight * scaleHeight);
        mPainProgress.setStyle(Paint.Style.STROKE);
        VectorDrawableCompatLocal.VFullPath pathFrame =
                (VectorDrawableCompatLocal.VFullPath) mDrawable.getTargetByName(PATH_BATTERY_FRAME);
        VectorDrawableCompatLocal.VFullPath pathProgress = (VectorDrawableCompatLocal.VFullPath)
                mDrawable.getTargetByName(PATH_BATTERY_PROGRESS);
        // Paths are rebuilt on each call, so repeated bound changes do not pile up old geometry;
        // tempPath is reset between the two extractions.
        Path tempPath = new Path();
        mBatteryFramePath = new Path();
        mBatteryProgressPath = new Path();
        pathFrame.toPath(tempPath);
        mBatteryFramePath.addPath(tempPath, matrix);
        tempPath.reset();
        pathProgress.toPath(tempPath);
        mBatteryProgressPath.addPath(tempPath, matrix);
        mBatteryProgressMeasures.setPath(mBatteryProgressPath, false);
        mHasInit = true;
    }
}

/*
 * Parses a vector XML resource into a flat list of named paths plus a size and a viewport, then
 * draws each path scaled from viewport to bounds with one shared Paint. create walks every start
 * tag and keeps only vector and path tags, so groups add nothing. A caller looks a path up with
 * getTargetByName, casts it to VFullPath, and recolours it or copies its geometry with toPath.
 * Alpha and colour filter apply to every path.
 */
package com.heytap.wearable.support.watchface.common.vector;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.PathParser;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A vector drawable read from the project's vector XML, whose named paths can be recoloured or
 * read back as a Path. It reads the vector's size and viewport and each path's name, pathData,
 * fill and stroke; groups are walked through without transforms.
 */
public class VectorDrawableCompatLocal extends Drawable {
    private static final String TAG = "VectorDrawableCompatLocal";

    /**
     * obtainAttributes returns values in this array's order, and the binarySearch in index needs
     * the array sorted. So ATTRS is sorted once, and index maps an attribute id to its slot.
     */
    private static final int[] ATTRS = sorted(android.R.attr.name, android.R.attr.pathData,
            android.R.attr.fillColor, android.R.attr.strokeColor, android.R.attr.strokeWidth,
            android.R.attr.strokeLineCap, android.R.attr.width, android.R.attr.height,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight);

    private final ArrayList<VFullPath> mPaths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mWidth;
    private int mHeight;
    private float mViewportWidth;
    private float mViewportHeight;
    /**
     * Ranges 0..255 and scales each path's own colour alpha in drawPath.
     */
    private int mAlpha = 255;

    /**
     * Returns null when the resource is not a vector XML that can be read.
     */
    public static VectorDrawableCompatLocal create(Resources res, int resId, Resources.Theme theme) {
        VectorDrawableCompatLocal drawable = new VectorDrawableCompatLocal();
        try (XmlResourceParser parser = res.getXml(resId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                // One TypedArray is read per start tag against the full attribute set, whatever
                // the tag; it is recycled at the end of the iteration.
                TypedArray attributes = res.obtainAttributes(parser, ATTRS);
                if ("vector".equals(parser.getName())) {
                    drawable.mWidth = attributes.getDimensionPixelSize(index(android.R.attr.width), 0);
                    drawable.mHeight = attributes.getDimensionPixelSize(index(android.R.attr.height), 0);
                    // The viewport defaults to the pixel size when unset. For example, a width of
                    // 48dp at density 2 with no viewportWidth gives a viewport width of 96.
                    drawable.mViewportWidth = attributes.getFloat(index(android.R.attr.viewportWidth), drawable.mWidth);
                    drawable.mViewportHeight = attributes.getFloat(index(android.R.attr.viewportHeight), drawable.mHeight);
                } else if ("path".equals(parser.getName())) {
                    VFullPath path = new VFullPath();
                    path.mPathName = attributes.getString(index(android.R.attr.name));
                    // An exception here or anywhere in the loop makes create return null rather
                    // than a partial drawable.
                    path.mPath = PathParser.createPathFromPathData(attributes.getString(index(android.R.attr.pathData)));
                    // A transparent default makes draw skip the fill, or the stroke below, for a
                    // path that doesn't set it.
                    path.mFillColor = attributes.getColor(index(android.R.attr.fillColor), Color.TRANSPARENT);
                    path.mStrokeColor = attributes.getColor(index(android.R.attr.strokeColor), Color.TRANSPARENT);
                    path.mStrokeWidth = attributes.getFloat(index(android.R.attr.strokeWidth), 0f);
                    // The int indexes Paint.Cap in declaration order: 0 BUTT, 1 ROUND, 2 SQUARE. A
                    // value outside 0..2 throws, so create returns null.
                    path.mStrokeCap = Paint.Cap.values()[attributes.getInt(index(android.R.attr.strokeLineCap), 0)];
                    drawable.mPaths.add(path);
                }
                attributes.recycle();
            }
        } catch (Exception e) {
            SdkDebugLog.e(TAG, "[create] " + resId + " --> " + e.getMessage());
            return null;
        }
        return drawable;
    }

    private static int[] sorted(int... attrs) {
        Arrays.sort(attrs);
        return attrs;
    }

    private static int index(int attr) {
        // Returns a negative number for an attribute not in ATTRS.
        return Arrays.binarySearch(ATTRS, attr);
    }

    /**
     * Paths are always drawn straight onto the canvas, so there is no cache to allow or refuse.
     */
    public void setAllowCaching(boolean allowCaching) {
    }

    /**
     * Returns the path with this name, or null when the vector has none.
     */
    public Object getTargetByName(String name) {
        // The first path with the name wins, so later paths with the same name can't be reached
        // here.
        for (VFullPath path : mPaths) {
            if (name.equals(path.mPathName)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Nothing is drawn for empty bounds or a non-positive viewport, which also keeps the scale
        // below from dividing by zero.
        if (bounds.isEmpty() || mViewportWidth <= 0 || mViewportHeight <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // For example, bounds of 200×200 over a 24×24 viewport scale by about 8.33, so viewport
        // point (12,12) lands at the centre of the bounds.
        canvas.scale(bounds.width() / mViewportWidth, bounds.height() / mViewportHeight);
        for (VFullPath path : mPaths) {
            // The fill is drawn before the stroke, so the stroke sits on top.
            if (Color.alpha(path.mFillColor) != 0) {
                drawPath(canvas, path, Paint.Style.FILL, path.mFillColor);
            }
            if (Color.alpha(path.mStrokeColor) != 0 && path.mStrokeWidth > 0) {
                // The stroke width is in viewport units; the canvas scale above enlarges it along
                // with the path.
                mPaint.setStrokeWidth(path.mStrokeWidth);
                mPaint.setStrokeCap(path.mStrokeCap);
                drawPath(canvas, path, Paint.Style.STROKE, path.mStrokeColor);
            }
        }
        canvas.restore();
    }

    private void drawPath(Canvas canvas, VFullPath path, Paint.Style style, int color) {
        mPaint.setStyle(style);
        mPaint.setColor(color);
        // The alpha is set after setColor, since setColor replaces it. For example, a fill alpha
        // of 128 with mAlpha 128 gives 128*128/255 = 64.
        mPaint.setAlpha(Color.alpha(color) * mAlpha / 255);
        canvas.drawPath(path.mPath, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the path colours.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * One path of the vector, in viewport coordinates.
     */
    public static class VFullPath {
        String mPathName;
        Path mPath;
        int mFillColor;
        int mStrokeColor;
        float mStrokeWidth;
        Paint.Cap mStrokeCap;

        /**
         * Path.set copies, so later changes to either path leave the other as it was.
         */
        public void toPath(Path path) {
            path.set(mPath);
        }

        /**
         * Takes effect on the next draw; nothing here invalidates the drawable.
         */
        public void setStrokeColor(int color) {
            mStrokeColor = color;
        }

        public void setFillColor(int color) {
            mFillColor = color;
        }
    }
}

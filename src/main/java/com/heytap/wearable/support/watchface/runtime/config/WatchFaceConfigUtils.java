/*
 * Loads the watch face's bitmaps and drawables from a style config: engine background, edit
 * background, preview and edit hand. Each comes either from an app drawable looked up by name
 * through getIdentifier or from a file path, and isFromSdcard selects which source is tried first.
 * Most loaders catch exceptions, log them and substitute getDefaultBitmap, a black WIDTH×HEIGHT
 * bitmap. The OsOne variant recolors a vector background with colors taken from the style's extra
 * JSON through createBackgroundVectorBitmap, then overlays a time preview with mergeBitmap.
 * drawableToBitmap rasterizes a drawable at its intrinsic size for these paths.
 */
package com.heytap.wearable.support.watchface.runtime.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.ColorSelectHelper;
import com.heytap.wearable.support.watchface.common.vector.VectorDrawableCompatLocal;
import com.heytap.wearable.support.watchface.common.vector.VectorDrawableCompatLocal.VFullPath;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatchFaceConfigUtils {
    public static final String TAG = "WatchFaceConfigUtils";
    /**
     * These dimensions are used only for the fallback bitmap built by getDefaultBitmap.
     */
    public static final int WIDTH = 402;
    public static final int HEIGHT = 476;
    public static final String DRAWABLE = "drawable";
    /**
     * PURE_TAG and PURE_B are matched as substrings of the engine background name in
     * createBackgroundVectorBitmap.
     */
    public static final String PURE_B = "pure_b";
    public static final String PURE_TAG = "pure_";

    /**
     * These are path names looked up inside the vector drawable so that their fill colors can be
     * replaced.
     */
    public static final String MAIN_COLOR = "mainColor";
    public static final String SECOND_COLOR = "secondColor";
    public static final String THIRD_COLOR = "thirdColor";
    /**
     * These are keys read from the style's extra JSON: the name of a time preview drawable, and an
     * array of integer colors.
     */
    public static final String TIME_PRE_VIEW = "mTimePreView";
    public static final String COLORS = "mColors";

    public static final String COLOR_BLACK = "#000000";

    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;

    /**
     * Each call allocates a new opaque black ARGB_8888 bitmap, which the caller then owns.
     */
    public static Bitmap getDefaultBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(COLOR_BLACK));
        return bitmap;
    }

    /**
     * The sdcard case decodes the edit background file path. The other case resolves the engine
     * background name as a drawable. An unknown name makes getIdentifier return 0, and a failed
     * decode or a thrown exception both end in the default black bitmap.
     */
    public static Bitmap getEngineBackgroundBitmap(Context context, WatchFaceConfig config) {
        Bitmap bitmap = null;
        try {
            WatchFaceStyleConfig styleConfig = config.getCurrentStyleConfig();
            SdkDebugLog.d(TAG, "[getEngineBackgroundBitmap] isFromSdcard = " + styleConfig.isFromSdcard());
            if (styleConfig.isFromSdcard()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                SdkDebugLog.d(TAG, "[getEngineBackgroundBitmap] --> getEditBackgroundPath = " + styleConfig.getEditBackgroundPath());
                bitmap = BitmapFactory.decodeFile(styleConfig.getEditBackgroundPath(), opts);
            } else {
                String engineBackground = styleConfig.getEngineBackground();
                SdkDebugLog.d(TAG, "getEngineBackgroundBitmap watchFaceBackground = " + engineBackground);
                int engineBackgroundId = context.getResources().getIdentifier(engineBackground, DRAWABLE,
                        context.getPackageName());
                BitmapFactory.Options opts = new BitmapFactory.Options();
                bitmap = BitmapFactory.decodeResource(context.getResources(), engineBackgroundId, opts);
            }

        } catch (Exception e) {
            SdkDebugLog.e(TAG, "[getEngineBackgroundBitmap] --> " + e.getMessage());
        }
        return bitmap == null ? getDefaultBitmap() : bitmap;
    }

    /**
     * A null context skips loading and yields the default bitmap. For sdcard styles, a named
     * resource is used only when the name is non-empty and resolves to an id above 0; otherwise
     * the file path is decoded. For other styles, a null name means the path is used, while an
     * empty name still goes to the resource lookup.
     */
    public static Bitmap getEditBackgroundBitmap(Context context, WatchFaceStyleConfig styleConfig) {
        Bitmap bitmap = null;
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                SdkDebugLog.d(TAG, "[getEditBackgroundBitmap] packageName = " + packageName + " isFromSdcard = " + styleConfig.isFromSdcard());
                Resources res = context.getResources();
                if (styleConfig.isFromSdcard()) {
                    if (!TextUtils.isEmpty(styleConfig.getEditBackground())) {
                        int resId = res.getIdentifier(styleConfig.getEditBackground(), DRAWABLE, packageName);
                        if (resId > 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            bitmap = BitmapFactory.decodeResource(res, resId, options);
                            // This early return still swaps a failed decode for the default
                            // bitmap.
                            return bitmap == null ? getDefaultBitmap() : bitmap;
                        }
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeFile(styleConfig.getEditBackgroundPath(), options);

                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    if (styleConfig.getEditBackground() == null) {
                        SdkDebugLog.d(TAG, "[getEditBackgroundBitmap] load edit background from path");
                        bitmap = BitmapFactory.decodeFile(styleConfig.getEditBackgroundPath(), options);
                    } else {
                        SdkDebugLog.d(TAG, "[getEditBackgroundBitmap] load edit background from resources");
                        int resId = res.getIdentifier(styleConfig.getEditBackground(), DRAWABLE, packageName);
                        bitmap = BitmapFactory.decodeResource(res, resId, options);
                    }
                }

            } catch (Exception e) {
                SdkDebugLog.e(TAG, "[getEditBackgroundBitmap] --> " + e.getMessage());
            }
        }
        return bitmap == null ? getDefaultBitmap() : bitmap;
    }

    /**
     * Non-sdcard styles load the same way as in getEditBackgroundBitmap. For sdcard styles, a
     * resolvable edit resource is returned as decoded, even when the decode gives null. Otherwise
     * the engine background is recolored from the extra JSON. If that JSON cannot be parsed at the
     * time preview step, the exception is caught and the result is the default bitmap.
     */
    public static Bitmap getEditBackgroundBitmapOsOne(Context context, WatchFaceStyleConfig styleConfig) {
        Bitmap bitmap = null;
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                Resources res = context.getResources();
                if (styleConfig.isFromSdcard()) {
                    String extraJson = styleConfig.getExtraJson();
                    if (styleConfig.getEditBackground() != null) {
                        int resId = res.getIdentifier(styleConfig.getEditBackground(), DRAWABLE, packageName);
                        if (resId > 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            bitmap = BitmapFactory.decodeResource(res, resId, options);
                            return bitmap;
                        }
                    }
                    int engineBackgroundId = res.getIdentifier(styleConfig.getEngineBackground(), DRAWABLE,
                            packageName);
                    Bitmap engineBitmap = createBackgroundVectorBitmap(context, styleConfig.getEngineBackground(),
                            engineBackgroundId, extraJson);
                    //叠加时间预览图
                    String timePreview = new JSONObject(extraJson).optString(TIME_PRE_VIEW);
                    // With no time preview key in the JSON, the recolored background is returned
                    // without any overlay.
                    if (TextUtils.isEmpty(timePreview)) {
                        return engineBitmap;
                    }
                    int previewId = res.getIdentifier(timePreview, DRAWABLE, packageName);
                    if (previewId > 0) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap bitmapPreview = BitmapFactory.decodeResource(res, previewId, options);
                        // mergeBitmap returns null if either input is null or recycled. In that
                        // case the final line returns the default bitmap, not the recolored
                        // background.
                        bitmap = mergeBitmap(engineBitmap, bitmapPreview);
                    } else {
                        return engineBitmap;
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    if (styleConfig.getEditBackground() == null) {
                        SdkDebugLog.d(TAG, "load edit background from path");
                        bitmap = BitmapFactory.decodeFile(styleConfig.getEditBackgroundPath(), options);
                    } else {
                        int resId = res.getIdentifier(styleConfig.getEditBackground(), DRAWABLE, packageName);
                        bitmap = BitmapFactory.decodeResource(res, resId, options);
                    }
                }

            } catch (Exception e) {
                SdkDebugLog.e(TAG, "[getEditBackgroundBitmap] --> " + e.getMessage());
            }
        }
        return bitmap == null ? getDefaultBitmap() : bitmap;
    }

    /**
     * The source order is reversed between branches. Sdcard styles prefer a non-empty resource
     * name and return that decode directly, with no default fallback, and otherwise use the path.
     * Other styles prefer a non-null path and otherwise use the resource name.
     */
    public static Bitmap getPreviewBitmap(Context context, WatchFaceStyleConfig styleConfig) {
        Bitmap bitmap = null;
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                Resources res = context.getResources();
                if (styleConfig.isFromSdcard()) {
                    if (!TextUtils.isEmpty(styleConfig.getPreviewResName())) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        int resId = res.getIdentifier(styleConfig.getPreviewResName(), DRAWABLE, packageName);
                        return BitmapFactory.decodeResource(res, resId, options);
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        bitmap = BitmapFactory.decodeFile(styleConfig.getPreviewResNamePath(), options);
                    }

                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    if (styleConfig.getPreviewResNamePath() != null) {
                        SdkDebugLog.d(TAG, "[getPreviewBitmap] load edit background from path");
                        bitmap = BitmapFactory.decodeFile(styleConfig.getPreviewResNamePath(), options);
                    } else {
                        SdkDebugLog.d(TAG, "[getPreviewBitmap] load edit background from resources");
                        int resId = res.getIdentifier(styleConfig.getPreviewResName(), DRAWABLE, packageName);
                        bitmap = BitmapFactory.decodeResource(res, resId, options);
                    }
                }

            } catch (Exception e) {
                SdkDebugLog.e(TAG, "[getPreviewBitmap] --> " + e.getMessage());
            }
        }
        return bitmap == null ? getDefaultBitmap() : bitmap;
    }

    /**
     * Returns null for a null context, a null drawable name or any failure. An unknown name
     * resolves to id 0, getDrawable then throws, and the catch leaves the result null.
     */
    public static Drawable getEditHandDrawable(Context context, WatchFaceStyleConfig styleConfig) {
        Drawable drawable = null;
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                Resources res = context.getResources();

                String editHandDrawable = styleConfig.getEditHandDrawable();
                if (editHandDrawable == null) {
                    return null;
                }
                int editHandResId = res.getIdentifier(editHandDrawable, DRAWABLE, packageName);
                drawable = res.getDrawable(editHandResId, null);
            } catch (Exception e) {
                SdkDebugLog.e(TAG, "[getEditHandDrawable] --> " + e.getMessage());
            }
        }
        return drawable;
    }

    /**
     * The bitmap takes the drawable's intrinsic width and height, so a drawable without an
     * intrinsic size (-1) or with a zero size makes createBitmap throw. This method does not catch
     * that; createBackgroundVectorBitmap does.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Turns on anti-aliasing and bitmap filtering for every draw on this canvas without
        // changing the drawable's own paints.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The three blocks run in order, and each later block overwrites the earlier ones. The net
     * result is that three colors set main, second and third from indexes 0, 1 and 2; two colors
     * set main and second; one color sets only main. Paths missing from the drawable are skipped.
     * A missing COLORS key leaves jsonArray null, and the resulting exception falls through to the
     * default bitmap.
     */
    public static Bitmap createBackgroundVectorBitmap(Context context, String engineBackground, int resId, String extraJson) {
        try {
            VectorDrawableCompatLocal vectorDrawableCompat = VectorDrawableCompatLocal.create(context.getResources(),
                    resId, null);

            JSONArray jsonArray = new JSONObject(extraJson).optJSONArray(COLORS);
            vectorDrawableCompat.setAllowCaching(false);
            VFullPath mainColor = (VFullPath) vectorDrawableCompat.getTargetByName(MAIN_COLOR);
            VFullPath secondColor = (VFullPath) vectorDrawableCompat.getTargetByName(SECOND_COLOR);
            VFullPath thirdColor = (VFullPath) vectorDrawableCompat.getTargetByName(THIRD_COLOR);

            if (jsonArray.length() > 2) {
                if (null != mainColor) {
                    mainColor.setFillColor(jsonArray.getInt(INDEX_0));
                }

                if (null != secondColor) {
                    secondColor.setFillColor(jsonArray.getInt(INDEX_1));
                }

                if (null != thirdColor) {
                    thirdColor.setFillColor(jsonArray.getInt(INDEX_2));
                }
            }

            if (jsonArray.length() > 1) {
                if (null != mainColor) {
                    mainColor.setFillColor(jsonArray.getInt(INDEX_0));
                }

                if (null != secondColor) {
                    secondColor.setFillColor(jsonArray.getInt(INDEX_1));
                }
            }

            if (jsonArray.length() > 0) {
                if (null != mainColor) {
                    mainColor.setFillColor(jsonArray.getInt(INDEX_0));
                }

                //pure_ 背景的副色和第三色由主色换算
                if (null != engineBackground && engineBackground.contains(PURE_TAG)) {
                    int colorTarget = ColorSelectHelper.getConvertColor(jsonArray.getInt(INDEX_0));
                    // Any name that also contains "pure_b" switches to the B-category conversion
                    // of the same main color.
                    if (engineBackground.contains(PURE_B)) {
                        SdkDebugLog.d(TAG,"[createBackgroundVectorBitmap] --> category = b or d");
                        colorTarget = ColorSelectHelper.getBCategoryConvertColor(jsonArray.getInt(INDEX_0));
                    }
                    if (null != secondColor) {
                        secondColor.setFillColor(colorTarget);
                    }
                    if (null != thirdColor) {
                        thirdColor.setFillColor(colorTarget);
                    }
                }
            }

            return drawableToBitmap(vectorDrawableCompat);
        } catch (Exception e) {
            SdkDebugLog.e(TAG, "[createBackgroundVectorBitmap] --> return black bitmap ,message=" + e.getMessage());
            return getDefaultBitmap();
        }
    }

    /**
     * Returns null if either bitmap is null or recycled. The background is copied into a mutable
     * ARGB_8888 bitmap, so neither input is changed. The overlay is scaled to fill the
     * background's full rectangle; for example, a 200×200 overlay on a 402×476 background is
     * stretched to 402×476.
     */
    public static Bitmap mergeBitmap(Bitmap backgroundBitmap, Bitmap overlayBitmap) {
        if (backgroundBitmap == null || backgroundBitmap.isRecycled() ||
                overlayBitmap == null || overlayBitmap.isRecycled()) {
            SdkDebugLog.e(TAG, "[mergeBitmap] --> error");
            return null;
        }
        Bitmap bitmap = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Rect baseRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        Rect overlayRect = new Rect(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
        canvas.drawBitmap(overlayBitmap, overlayRect, baseRect, null);
        return bitmap;
    }
}

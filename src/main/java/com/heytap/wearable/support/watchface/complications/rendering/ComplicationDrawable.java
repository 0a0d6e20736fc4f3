/*
 * A Drawable that hands drawing, bounds, alpha, color filter, locale and UI mode to a
 * ComplicationRender. Whenever incoming ComplicationData has a different type from the current
 * render, setComplicationData asks ComplicationRenderFactory for a new render. A single
 * ComplicationStyle is shared with the render: it holds the builder's fixed color when style
 * changes are disabled, otherwise it follows setStyle, and it is refreshed from each piece of
 * data. Taps are hit-tested against the bounds, enlarged in mode 0, and a hit launches the tap
 * intent with a scale-up animation from the bounds center. Instances come from the nested Builder.
 */
package com.heytap.wearable.support.watchface.complications.rendering;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.utils.ColorUtils;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.ComplicationTapUtils;

/**
 * 视图控件类,提供统一的创建引导
 */
public class ComplicationDrawable extends Drawable {

    /**
     * 选中后缩进大小
     */
    public static final float ZOOM_IN_FACTOR = 0.25F;

    public static final String TAG = "ComplicationDrawable";

    public static final String EXTRA_CITY_ID = "extra_city_id";

    public static final String EXTRA_COMPLICATION_ID = "EXTRA_COMPLICATION_ID";

    public boolean mChangeStyleEnabled;
    public boolean mChangeProviderEnabled;
    public boolean mBackgroundEnabled;
    public boolean mIsStub;

    public Context mContext;

    /**
     * Mode 0 makes taps count inside an area enlarged around the bounds; any other value uses the
     * bounds exactly.
     */
    public int mMode;

    public ComplicationRender mRender;
    public ComplicationStyle mStyle;

    /**
     * Kept so that renders created later in setComplicationData start in the same UI mode.
     */
    public int mUiMode = 0;

    /**
     * A render passed to the builder is adopted without setType, setUiMode or
     * setComplicationDrawable; those calls are made only for renders created in
     * setComplicationData.
     */
    private ComplicationDrawable(Builder builder) {
        mContext = builder.mContext;
        mRender = builder.mRender;

        mChangeStyleEnabled = builder.mChangeStyleEnabled;

        // When style changes are disabled, the builder's fixed color is applied once here and
        // setStyle ignores later colors.
        mStyle = new ComplicationStyle(-1);
        if (!mChangeStyleEnabled) {
            // 不可变，使用builder设定值
            mStyle.updateStyle(builder.mFixedColor);
        }
        mChangeProviderEnabled = builder.mChangeProviderEnabled;
        mBackgroundEnabled = builder.mBackgroundEnabled;
        mIsStub = builder.mIsStub;
        mMode = builder.mMode;
    }

    /**
     * The ImageView is never shown; it only carries the data's icon as the source view for the
     * animation. Bounds (100,100,200,200) give 100x100 params with both margins at 150, the bounds
     * center.
     */
    private ActivityOptions getActivityOptions(ComplicationData data) {
        ImageView imageView = new ImageView(mContext);
        Icon icon = data.getIcon();
        if (icon != null) {
            imageView.setImageIcon(icon);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getBounds().width(), getBounds().height());

        params.leftMargin = (getBounds().left + getBounds().right) / 2;
        params.topMargin = (getBounds().top + getBounds().bottom) / 2;
        imageView.setLayoutParams(params);

        return getActivityOptions(imageView);
    }

    /**
     * Mode 0 is the only case that enlarges the hit area.
     */
    private Rect getClickAreaBounds() {
        if(mMode == 0) {
            // 选中区域
            return zoomInBounds(getBounds());
        } else {
            return getBounds();
        }
    }

    /**
     * 将Rect 按照ZOOM_IN_FACTOR 进行缩放
     */
    private Rect zoomInBounds(Rect drawBounds) {

        int right = drawBounds.right;
        int left = drawBounds.left;
        // Each side moves out by a quarter of the size. Bounds (100,100,200,200) give an offset of
        // 25 and a result of (75,75,225,225), 1.5 times as wide. The int casts truncate fractional
        // offsets.
        float widthOffset = (right - left) * ZOOM_IN_FACTOR;
        int bottom = drawBounds.bottom;
        int top = drawBounds.top;
        float heightOffset = (bottom - top) * ZOOM_IN_FACTOR;

        return new Rect((int) (left - widthOffset), (int) (top - heightOffset),
                (int) (right + widthOffset), (int) (bottom + heightOffset));
    }

    @Override
    public void draw(Canvas canvas) {
        if (null != mRender) {
            mRender.draw(canvas);
        }
    }

    /**
     * 生成 ActivityOptions 配置
     */
    public ActivityOptions getActivityOptions(ImageView imageView) {
        // The bounds center is passed as the start coordinates, with a zero start width and
        // height.
        return ActivityOptions.makeScaleUpAnimation(imageView,
                (getBounds().left + getBounds().right) / 2,
                (getBounds().top + getBounds().bottom) / 2,
                0, 0);
    }

    @Override
    public int getOpacity() {
        // Translucent is reported whatever the render draws, so the drawable is never treated as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The render is resized here for later changes; setComplicationData pushes the bounds itself
     * because a render it has just created has none yet.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        if (null != mRender) {
            mRender.setBounds(bounds);
        }
    }

    public void onLocaleChanged() {
        if (null != mRender) {
            mRender.onLocaleChanged();
        }
    }

    /**
     * 点击消息响应
     * @param x 触摸点x坐标
     * @param y 触摸点y坐标
     * @return 是否消耗事件
     */
    public boolean onTap(int x, int y) {
        // There is no render after a stub drawable gets data or after render creation fails, so
        // such a tap is not consumed.
        if (null == mRender) {
            return false;
        }

        if (getClickAreaBounds().contains(x, y)) {
            Intent intent = ComplicationTapUtils.buildTapIntent(mContext, mRender.getComplicationData());
            if (null != intent) {
                ActivityOptions options = getActivityOptions(mRender.getComplicationData());
                PackageManager packageManager = mContext.getPackageManager();
                // If no activity resolves, the tap is only logged but still reported as consumed
                // below; false comes back only for a null intent or a point outside the area.
                if (packageManager == null || packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    SdkDebugLog.e(TAG, "[onTap] not found activity");
                } else {
                    mContext.startActivity(intent, options.toBundle());
                }
                return true; // 表示消耗了这个点击事件
            } else {
                SdkDebugLog.w(TAG, "[onTap] tap intent is null");
                return false;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        if (null != mRender) {
            mRender.setAlpha(alpha);
        }
    }

    /**
     * The flag is stored as well so that renders created later receive it.
     */
    public void setBackgroundEnabled(boolean enable) {
        mBackgroundEnabled = enable;
        if (null != mRender) {
            mRender.setBackgroundEnabled(enable);
        }
    }

    /**
     * Only later setStyle calls are affected; the current style stays as it is.
     */
    public void setChangeStyleEnabled(boolean changeStyleEnabled) {
        mChangeStyleEnabled = changeStyleEnabled;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (null != mRender) {
            mRender.setColorFilter(colorFilter);
        }
    }

    public void setComplicationData(ComplicationData data) {
        SdkDebugLog.d(TAG, " setComplicationData isstub:" + mIsStub);
        // A stub drops any render it had, including one from the builder, so draw and onTap do
        // nothing from then on.
        if (mIsStub) {
            SdkDebugLog.e(TAG, "[setComplicationData] the ComplicationDrawable not need show ui");
            mRender = null;
            return;
        }

        if (null != mRender) {
            SdkDebugLog.d(TAG, " setComplicationData RenderType:" + mRender.getType() + " complicationDataType:" + data.getType());
        }
        // The render is reused when its type matches the data type, so a same-type update keeps
        // it; otherwise a new one replaces it.
        if (null == mRender ||
                mRender.getType() != data.getType()) {
            SdkDebugLog.e(TAG, "[setComplicationData] create render");
            mRender = ComplicationRenderFactory.createRenderer(mContext, data.getType());
            // mRender stays null after a failed creation, leaving draw and onTap as no-ops until
            // data of a type the factory can build arrives.
            if (null == mRender) {
                SdkDebugLog.e(TAG, "[setComplicationData] create render occurred exception");
                return;
            }
            mRender.setType(data.getType());
            mRender.setUiMode(mUiMode);
            mRender.setComplicationDrawable(this);
        }
        // These settings are pushed on every call so that a newly created render gets the
        // background flag, current bounds, data and style.
        mRender.setBackgroundEnabled(mBackgroundEnabled);
        mRender.setBounds(getBounds());
        mRender.setComplicationData(data);
        // The style is refreshed from the data whether or not style changes are enabled, then
        // handed to the render.
        mStyle.updateColorfulStyle(data);
        mRender.setStyle(mStyle);
    }

    /**
     * 文字,背景色渐变,显示样式设置
     */
    public void setStyle(int color) {
        SdkDebugLog.d(TAG, "[setStyle] " + ColorUtils.int2ArgbString(color));
        if (!mChangeStyleEnabled) {
            SdkDebugLog.d(TAG, "[setStyle] style is disabled");
            return;
        }
        // The style is updated even when there is no render yet; setComplicationData later gives
        // it to any render it creates.
        mStyle.updateStyle(color);
        if (null != mRender) {
            SdkDebugLog.d(TAG, "[setStyle] mCurStyle:" + String.format("#%08x", mStyle.getPrimaryColor()));
            mRender.setStyle(mStyle);
        }
    }

    public void setUiMode(int uiMode) {
        // Stored first so that a render created afterwards also gets this mode.
        mUiMode = uiMode;

        if (null != mRender) {
            mRender.setUiMode(uiMode);
        }
    }

    /**
     * Unset fields keep Java defaults: mode 0, so taps use the enlarged area, and style changes,
     * background and stub are all disabled.
     */
    public static final class Builder {

        public Context mContext;
        public ComplicationRender mRender;

        public boolean mChangeStyleEnabled;
        public boolean mChangeProviderEnabled;

        public int mFixedColor;

        public int mMode;
        public boolean mIsStub;

        // 是否绘制背景
        public boolean mBackgroundEnabled;

        public ComplicationDrawable build() {
            return new ComplicationDrawable(this);
        }

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置是否绘制背景
         */
        public Builder setBackgroundEnabled(boolean backgroundEnabled) {
            mBackgroundEnabled = backgroundEnabled;
            return this;
        }

        public Builder setChangeProviderEnabled(boolean changeProviderEnabled) {
            mChangeProviderEnabled = changeProviderEnabled;
            return this;
        }

        public Builder setChangeStyleEnabled(boolean changeStyleEnabled) {
            mChangeStyleEnabled = changeStyleEnabled;
            return this;
        }

        /**
         * 不可变style颜色设置
         * changeStyle == false 时生效
         *
         * @param color 颜色
         */
        public Builder setFixedColor(int color) {
            mFixedColor = color;
            return this;
        }

        /**
         * A render set here is replaced by the first data whose type differs from the render's
         * type.
         */
        public Builder setRender(ComplicationRender render) {
            mRender = render;
            return this;
        }

        public Builder setMode(int mode) {
            mMode = mode;
            return this;
        }

        /**
         * A stub drawable discards its render at the first setComplicationData and then draws
         * nothing.
         */
        public Builder setIsStub(boolean isStub) {
            mIsStub = isStub;
            return this;
        }
    }
}

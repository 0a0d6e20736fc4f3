/*
 * Draws a progress pointer over a background icon. createDrawable picks the pointer drawable and
 * the background icon from the style flags and the data, then lays both out inside the given
 * bounds. draw paints the background and then rotates the pointer around its own centre, using an
 * angle derived from the data's percentage. createDrawable must run before draw: until it has run,
 * or after it has found no icon, the background and the pointer rect are null and nothing is
 * painted.
 */
package com.heytap.wearable.support.watchface.complications.rendering.renders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;
import com.heytap.wearable.support.watchface.common.vector.VectorDrawableCompatLocal;
import com.heytap.wearable.support.watchface.common.vector.VectorDrawableCompatLocal.VFullPath;
import com.heytap.wearable.support.watchface.complications.ComplicationData;
import com.heytap.wearable.support.watchface.complications.R;

public class ProgressPointRender {

  public static final String TAG = ProgressPointRender.class.getSimpleName();

  /**
   * Name of the path inside the vector pointer whose stroke colour is set from the data.
   */
  public static final String RANGED_PROGRESS_NAME = "primaryColor";

  public Context mContext;

  public Drawable mPointDrawable;

  public Drawable mBgDrawable;

  public Rect mPointRect;

  public Rect mRect;

  /**
   * Total swing of the pointer in degrees, split evenly on both sides of upright.
   */
  public static final float PROGRESS_FULL_ANGLE = 280.0f;

  /**
   * Assigned only when the pointer drawable is a VectorDrawableCompatLocal.
   */
  public VFullPath mPointPath;

  public ProgressPointRender(Context context) {
    mContext = context;
  }

  public void createDrawable(Rect bounds, ComplicationData data, boolean isColorfulStyle) {
    // Uses the older drawables, because isNewStyle is false.
    createDrawable(bounds,data,isColorfulStyle,false);
  }

  public void createDrawable(Rect bounds, ComplicationData data, boolean isColorfulStyle, boolean
  isNewStyle) {
    mRect = bounds;
    Icon icon = null;
    SdkDebugLog.d(TAG, "createDrawable isNewStyle:" + isNewStyle + " isColorfulStyle:" +
    isColorfulStyle);

    // The two flags select the drawables: new plus colourful, new plus white, old plus white (a
    // platform drawable), or old plus colourful. The background icon is always the colourful-mode
    // icon or the white icon to match.
    if (isNewStyle) {
      if (isColorfulStyle) {
        icon = data.getColorfulModeIcon();
        mPointDrawable = VectorDrawableCompatLocal.create(mContext.getResources(), R.drawable.ic_complication_ranged_color_point_new,
                                                          null);
      } else {
        icon = data.getWhiteIcon();
        mPointDrawable = VectorDrawableCompatLocal.create(mContext.getResources(), R.drawable
                                                              .ic_complication_ranged_color_point_white,
                                                          null);
      }
    } else if (!isColorfulStyle) {
      icon = data.getWhiteIcon();
      mPointDrawable = mContext.getDrawable(R.drawable.ic_complication_ranged_white_point);
    } else {
      icon = data.getColorfulModeIcon();
      mPointDrawable = VectorDrawableCompatLocal.create(mContext.getResources(), R.drawable.ic_complication_ranged_color_point, null);
    }

    // Without an icon neither drawable gets bounds; the earlier background and pointer bounds are
    // dropped, so nothing is drawn.
    if (null == icon) {
      mBgDrawable = null;
      mPointRect = null;
      return;
    }

    mBgDrawable = icon.loadDrawable(mContext);
    // The pointer is a vertical strip half its intrinsic width wide, centred horizontally. For an
    // intrinsic width of 20 and a rect with left 0 and width 200: width 10, left = 100 - 5 = 95,
    // right = 105.
    int width = mPointDrawable.getIntrinsicWidth() / 2;
    int left = mRect.left + mRect.width() / 2 - width / 2;
    int right = left + width;
    // The strip spans the full height, so its centre, the pivot used in drawProgressPoint, is the
    // centre of the bounds.
    mPointRect = new Rect(left, mRect.top, right, mRect.bottom);
    // The background icon fills the whole bounds.
    mBgDrawable.setBounds(mRect);
    mPointDrawable.setBounds(mPointRect);
    if (mPointDrawable instanceof VectorDrawableCompatLocal) {
      mPointPath = (VFullPath) ((VectorDrawableCompatLocal) mPointDrawable).getTargetByName
          (RANGED_PROGRESS_NAME);
    }
  }

  public void draw(Canvas canvas, ComplicationData data, boolean isPrivacy) {
    if (null != mBgDrawable) {
      mBgDrawable.draw(canvas);
    }

    drawProgressPoint(canvas, data, isPrivacy);
  }

  private void drawDefaultProgress(Canvas canvas) {
    if (null == mBgDrawable) {
      return;
    }
    mBgDrawable.draw(canvas);
  }

  private void drawProgressPoint(Canvas canvas, ComplicationData data, boolean isPrivacy) {
    if (null == mPointDrawable || null == data || null == mPointRect) {
      return;
    }
    float degrees = 0;
    float percent = 0;

    // In privacy mode, or when the data is inactive, percent is 0 and the pointer rests at the far
    // left end.
    if (isPrivacy) {
      percent = 0;
    } else {
      if (data.isActive(System.currentTimeMillis())) {
        percent = data.getPercentage();

        // Clamped to 0..1, so a value of 1.3 draws as 1 and a value of -0.2 draws as 0.
        if (percent < 0) {
          percent = 0;
        } else if (percent >= 1) {
          percent = 1f;
        }
      } else {
        percent = 0;
      }
    }

    if (null != mPointPath) {
      mPointPath.setStrokeColor(data.getColorfulModeColor());
    }

    // the point swings symmetrically around the top: -140 to +140 degrees
    float value = percent * PROGRESS_FULL_ANGLE;
    float halfAngle = PROGRESS_FULL_ANGLE / 2;
    // Maps the position onto the swing: percent 0.25 gives value 70 and degrees -70, and percent
    // 0.75 gives value 210 and degrees 70.
    if (value < halfAngle) {
      degrees = -(halfAngle - value);
    } else if (value == halfAngle) {
      degrees = 0;
    } else {
      degrees = value - halfAngle;
    }

    // save and restore keep the rotation from affecting anything drawn later on the same canvas.
    canvas.save();
    canvas.rotate(degrees, mPointRect.centerX(), mPointRect.centerY());
    mPointDrawable.draw(canvas);
    canvas.restore();
  }
}

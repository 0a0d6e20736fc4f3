/*
 * Base drawable for watch-face elements that listens for local broadcasts turning screenshot mode
 * on and off. In debuggable hosts the constructor registers a ScreenshotModeReceiver with the
 * launcher context's LocalBroadcastManager. The receiver forwards each action to
 * setScreenshotMode, which subclasses override. Drawing, alpha and colour filter are no-ops here.
 */
package watchface.clock.style;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import app.host.LauncherContextHolder;

import base.common.util.ClockUtils;

import com.heytap.wearable.support.watchface.common.log.SdkDebugLog;

/**
 * 表盘元素Drawable的基类
 * <p>通过ScreenshotModeReceiver接收截图模式的开关</p>
 */

public class ScreenshotDrawable extends Drawable {

  /**
   * 开启截图模式
   */
  static final String ACTION_SCREENSHOT_MODE_ENABLE =
      "heywatchface.action.SCREENSHOT_MODE_ENABLE";

  /**
   * 关闭截图模式
   */
  static final String ACTION_SCREENSHOT_MODE_DISABLE =
      "heywatchface.action.SCREENSHOT_MODE_DISABLE";
  public BroadcastReceiver receiver;
  public Context context;

  /**
   * Shared by subclasses; HandElement gives it to its hand animator.
   */
  public Interpolator interpolator = ClockUtils.createInterpolator(0.21f, 0.00f, 0.36f, 1f);

  public ScreenshotDrawable(Context context) {
    this.receiver = new ScreenshotModeReceiver(this);
    this.context = context;
    // The receiver is created in every case but registered only when the host reports a debuggable
    // build.
    if(LauncherContextHolder.getInstance(context).isDebuggable(context)) {

      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(ACTION_SCREENSHOT_MODE_ENABLE);
      intentFilter.addAction(ACTION_SCREENSHOT_MODE_DISABLE);
      Context hostContext = LauncherContextHolder.getInstance(context).launcherContext;
      String message;
      if (hostContext == null) {
        message = "[registerLocalReceiver]:context is null";
      } else {
        try {
          androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(hostContext).registerReceiver(receiver, intentFilter);
          // A successful registration returns here and skips the error log below.
          return;
        } catch (NullPointerException e) {
          message = "[registerLocalReceiver]:exception:" + e.getMessage();
        }
      }
      // Reached both when the host context is missing and when registration throws a
      // NullPointerException.
      SdkDebugLog.e("HostApp", message);
    }

  }

  /**
   * Called by ScreenshotModeReceiver with true or false; the base ignores it.
   */
  public void setScreenshotMode(boolean screenshot) {
  }

  @Override public void draw(Canvas canvas) {

  }

  public int getIntrinsicHeight() {
    return super.getIntrinsicHeight();
  }

  @Override public int getIntrinsicWidth() {
    // The width follows the current bounds, so it is 0 until setBounds is called.
    return this.getBounds().width();
  }

  @Override public int getOpacity() {
    // The base draws nothing, so it reports itself as fully transparent.
    return PixelFormat.TRANSPARENT;
  }

  @Override public void setAlpha(int alpha) {

  }

  @Override public void setColorFilter(ColorFilter colorFilter) {

  }

  @Override public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
  }
}

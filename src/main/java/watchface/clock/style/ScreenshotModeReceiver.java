/*
 * Broadcast receiver that maps the two screenshot-mode actions to setScreenshotMode(true) or
 * setScreenshotMode(false) on the drawable that owns it. Intents with any other action are
 * ignored.
 */
package watchface.clock.style;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 截图模式广播
 *
 * <p>打开关闭截图模式</p>
 */

public class ScreenshotModeReceiver extends BroadcastReceiver {

  public final ScreenshotDrawable owner;

  public ScreenshotModeReceiver(ScreenshotDrawable owner) {
    this.owner = owner;
  }

  @Override public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // A null action cannot be switched on, since a string switch would throw, so it is dropped
    // first.
    if (action == null) return;
    switch (action) {
      case ScreenshotDrawable.ACTION_SCREENSHOT_MODE_ENABLE:
        owner.setScreenshotMode(true);
        break;
      case ScreenshotDrawable.ACTION_SCREENSHOT_MODE_DISABLE:
        owner.setScreenshotMode(false);
        break;
    }
  }

}

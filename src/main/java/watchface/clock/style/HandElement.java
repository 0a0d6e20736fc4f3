/*
 * Watch hand drawable that animates the hands between the live time and a fixed preview pose.
 * startRollback stops the engine's time updates and animates from the current angles to the
 * preview angles. stopRollback animates back, and HandAnimatorListener resumes time updates when
 * that return ends. Each animation frame only asks the engine's front view to redraw. On
 * construction the element registers itself in CallbackRegistry under its engine's id.
 */
package watchface.clock.style;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.host.CallbackRegistry;

import app.watchface.engine.StyledWatchFaceEngine;
import app.watchface.engine.WatchFaceLog;

import com.heytap.wearable.support.watchface.common.utils.HandUtil;

import java.util.Calendar;
import java.util.TimeZone;

public class HandElement extends ScreenshotDrawable implements CallbackRegistry.Registration {

  public boolean rollingBack = false;
  /**
   * Read by HandAnimatorListener when the animation ends to choose between notifying and resuming
   * time updates, so it must be set before start.
   */
  public int rollbackMode;
  public ValueAnimator animator;
  public StyledWatchFaceEngine engine;
  /**
   * Used both as the animator's duration and as the look-ahead in currentHandDegrees.
   */
  public long duration = 400L;

  public float halfWidth = 0;

  public Animator.AnimatorListener animatorListener = new HandAnimatorListener(this);

  @Override public void setScreenshotMode(boolean screenshot) {
    if (engine != null) engine.frontView.postInvalidate();
  }

  /**
   * Interpolates three hand angles by fraction and truncates each to a whole number; for example,
   * 10 to 20 at 0.55 gives 15.5, stored as 15.
   */
  class FloatArrayEvaluator implements TypeEvaluator {

    public Object evaluate(float fraction, Object startValue, Object endValue) {
      float[] start = (float[]) startValue;
      float[] end = (float[]) endValue;

      return new float[] {
          (int) (start[0] + (end[0] - start[0]) * fraction), (int) (start[1] + (end[1] - start[1])
          * fraction), (int) (start[2] + (end[2] - start[2]) * fraction)
      };
    }
  }

  /**
   * The engine must be non-null here, because its id is read for registration; the null checks
   * later only guard a cleared engine.
   */
  public HandElement(Context context, StyledWatchFaceEngine engine) {
    super(context);
    new RectF();
    context.getResources();
    this.engine = engine;
    CallbackRegistry registry = CallbackRegistry.getInstance();
    String engineId = this.engine.getId();
    registry.registrations.put(engineId, this);
    ValueAnimator animator = new ValueAnimator();
    this.animator = animator;
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);
    // Each animated value only triggers a redraw of the front view.
    animator.addUpdateListener(animation -> {
      float[] degree = (float[]) animation.getAnimatedValue();
      if (this.engine != null) {
        this.engine.frontView.postInvalidate();
      }
    });
    animator.addListener(animatorListener);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setFilterBitmap(true);
  }

  final static int ROLLBACK = 0;
  final static int ROLLFORWARD = 1;

  public boolean startRollback() {
    WatchFaceLog.debug("HandElement", "notifyStartRollback");
    if (engine == null) {
      WatchFaceLog.error("HandElement", "[notifyStartRollback] mWatchFaceEngine is null");
      return false;
    }
    // rollingBack is set here and cleared only by the end listener after a roll-forward.
    rollingBack = true;
    engine.stopUpdateTime();
    float[] from = currentHandDegrees();
    float[] to = previewHandDegrees();
    animator.setObjectValues(from, to);
    animator.setEvaluator(new FloatArrayEvaluator());
    // Set before start so the end listener takes the notify branch.
    rollbackMode = ROLLBACK;
    animator.start();
    return true;
  }

  public void stopRollback() {
    if (engine == null) {
      WatchFaceLog.error("HandElement", "[notifyStopRollback] mWatchFaceEngine is null");
      return;
    }
    // The reverse of startRollback; it does not stop time updates, since the end listener restarts
    // them.
    float[] from = previewHandDegrees();
    float[] to = currentHandDegrees();
    animator.setObjectValues(from, to);
    animator.setEvaluator(new FloatArrayEvaluator());
    // ROLLFORWARD makes the end listener restart time updates and clear rollingBack.
    rollbackMode = ROLLFORWARD;
    animator.start();
  }

  public static int getRollbackMode(HandElement hand) {
    return hand.rollbackMode;
  }

  public static boolean setRollingBack(HandElement hand, boolean rollingBack) {
    return hand.rollingBack = rollingBack;
  }

  public static StyledWatchFaceEngine getEngine(HandElement hand) {
    return hand.engine;
  }

  public final float[] currentHandDegrees() {
    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    // Aims at the time the hands will show when the animation ends, 400 ms ahead, so they meet the
    // live hands without a jump.
    calendar.setTimeInMillis(System.currentTimeMillis() + duration);
    return HandUtil.getHandDegrees(calendar);
  }

  public float[] previewHandDegrees() {
    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    // Calendar.HOUR is the 12-hour field, so the pose is 10:08:36 in the current half of the day.
    calendar.set(Calendar.HOUR, 10);
    calendar.set(Calendar.MINUTE, 8);
    calendar.set(Calendar.SECOND, 36);
    return HandUtil.getPreviewTimeHandDegrees(calendar);
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    new Rect(bounds);
    new RectF(bounds.centerX() - this.halfWidth, bounds.top,
        bounds.centerX() + this.halfWidth, bounds.bottom);
  }
}

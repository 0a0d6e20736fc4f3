/*
 * Maps a TimedAnimator's elapsed time to an eased value between startValue and endValue, and hands
 * that value to each ElementUpdater's drawable on every frame. Frame timing comes from
 * TimedAnimator.
 */
package watchface.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import watchface.clock.style.ClockStyleDrawable;
import watchface.clock.style.ElementUpdater;

import java.util.ArrayList;

public class InterpolatedAnimator extends TimedAnimator {
  public TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
  public float startValue;
  public float endValue;
  public InterpolatedAnimator() {
    fps = 60;
    // Integer division: 1000 / 60 gives 16 ms per frame.
    frameInterval = 1000 / fps;
    duration = 1000;
    startValue = 0f;
    endValue = 1f;
  }

  @Override public void onUpdate() {
    if (frameListeners!= null) {
      // The frame handler caps elapsed at duration, so progress runs from 0 to 1; for example, 500
      // of 1000 gives 0.5 before easing.
      float progress = (float) elapsed / duration;
      progress = interpolator.getInterpolation(progress);
      float value =
          startValue + (endValue - startValue) * progress;
      for (FrameUpdateCallback listener : frameListeners) {
        // Every entry is cast to ElementUpdater, so the list must hold only that type.
        ClockStyleDrawable.passThrough(((ElementUpdater) listener).element, value);
        ClockStyleDrawable.reset(((ElementUpdater) listener).element);
      }
    }
  }

  public void setInterpolator(TimeInterpolator interpolator) {
    // A null argument selects linear timing instead of leaving no interpolator.
    if (interpolator == null) {
      interpolator = new LinearInterpolator();
    }
    this.interpolator = interpolator;
  }

  public void setDuration(int durationMillis) {
    // Zero or negative values are ignored, which keeps the division in onUpdate from using them.
    if (durationMillis <= 0) return;
    duration = durationMillis;
  }

  public ArrayList<FrameUpdateCallback> frameListeners;

}

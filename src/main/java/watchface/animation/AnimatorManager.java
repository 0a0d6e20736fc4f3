/*
 * Keeps every TimedAnimator it creates in one list so they can be torn down together:
 * createAnimator builds and records an instance, and releaseAll drops its queued frames, detaches
 * its handler and quits its looper thread.
 */
package watchface.animation;

import android.os.HandlerThread;

import app.watchface.engine.WatchFaceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来管理animator的生命周期.
 */

public class AnimatorManager {
  public List<TimedAnimator> animators = new ArrayList<>();

  //销毁全部动画
  public void releaseAll() {
    for (TimedAnimator animator : animators) {
      animator.cancelPendingFrames();
      animator.handler = null;
      if (animator.handlerThread != null) {
        if (animator.handlerThread.getLooper() != null) {
          animator.handlerThread.getLooper().quit();
          // The thread reference is cleared only when a looper was found; a thread without a
          // looper stays referenced.
          animator.handlerThread = null;
        }
      }
    }
  }
  public <T extends TimedAnimator> T createAnimator(Class<T> cls) {
    TimedAnimator animator = null;
    try {
      // Uses the no-argument constructor; on failure the error is logged, nothing is added and
      // null is returned.
      animator = (TimedAnimator) Class.forName(cls.getName()).newInstance();
      animators.add(animator);
    } catch (ReflectiveOperationException e) {
      WatchFaceLog.error("WFAnimatorManager", "[obtain] " + e);
    }
    return (T) animator;
  }
}

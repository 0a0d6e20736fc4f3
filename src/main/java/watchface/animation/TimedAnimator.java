/*
 * Base for frame-stepped animations driven by an Android Handler. start resets elapsed, draws one
 * frame and posts message 2. FrameCallback then adds frameInterval on each message, calls onUpdate
 * and posts again until duration is reached, then notifies the end listeners. The handler must be
 * attached from outside, or nothing runs past the first frame. stop and cancelPendingFrames clear
 * everything queued on that handler.
 */
package watchface.animation;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TimedAnimator {
  public Handler handler;

  public ArrayList<FrameListener> listeners;
  public HandlerThread handlerThread;

  public int duration;

  public int fps;

  public int frameInterval;

  public int frameCount;

  public int elapsed = 0;

  public boolean running = false;

  public int startDelay;

  public ArrayList<AnimationItem> animations;

  /**
   * Drops the queued frames and tells the listeners the animation was cancelled.
   */
  public void stop() {
    cancelPendingFrames();
    if (listeners != null) {
      for (FrameListener listener : listeners) {
        listener.onCancel();
      }
    }
  }

  public interface AnimationItem {
    void cancel();

    void reset();
  }

  public void cancelPendingFrames() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  public void setFps(int fps) {
    // Values outside 1 to 60 are ignored; for example, 30 gives a 33 ms interval.
    if (fps >= 1 && fps <= 60) {
      this.fps = fps;
      frameInterval = 1000 / this.fps;
    }
  }

  public void start() {
    // While running, a second start does nothing; the first frame is drawn at once, before any
    // delay.
    if (running) return;
    running = true;
    elapsed = 0;
    if (listeners != null) {
      for (FrameListener listener : listeners) {
        listener.onStart();
      }
    }
    onUpdate();
    if (handler != null) handler.sendEmptyMessageDelayed(2, frameInterval);
  }

  public void onUpdate() {
  }

  public
  static abstract class FrameListener {
    public void onStart() {
    }

    public void onEnd() {
    }

    public void onCancel() {
    }
  }

  public interface FrameUpdateCallback {
  }

  public static class FrameCallback implements Handler.Callback {
    /**
     * Held weakly so that a queued message does not keep the animator alive; a collected owner
     * makes the message a no-op.
     */
    public final WeakReference<TimedAnimator> owner;

    public FrameCallback(TimedAnimator owner) {
      this.owner = new WeakReference<>(owner);
    }

    // 消息 1: 启动动画, 2: 推进一帧
    @Override
    public boolean handleMessage(Message message) {
      TimedAnimator animator = owner.get();
      if (animator == null) return false;
      switch (message.what) {
        case 1:
          animator.start();
          break;
        case 2:
          // Each step is clamped so the last frame lands exactly on duration. For example, with
          // duration 1000 and interval 16, 62 steps reach 992, and the 63rd clamps 1008 to 1000.
          animator.elapsed += animator.frameInterval;
          if (animator.elapsed > animator.duration) {
            animator.elapsed = animator.duration;
          }
          animator.onUpdate();
          if (animator.elapsed == animator.duration) {
            // running is cleared before onEnd runs, so an end listener can start the animation
            // again.
            animator.running = false;
            if (animator.listeners != null) {
              for (FrameListener listener : animator.listeners) {
                listener.onEnd();
              }
            }
          } else {
            if (animator.handler != null) {
              animator.handler.sendEmptyMessageDelayed(2, animator.frameInterval);
            }
          }
          break;
      }
      // Returning false lets the Handler's own handleMessage also receive the message.
      return false;
    }
  }
}

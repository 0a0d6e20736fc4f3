/*
 * Finishes a HandElement hand animation according to its rollback mode. After rolling back to the
 * preview pose, it notifies the listener registered under the engine's id. After rolling forward,
 * it restarts the engine's time updates and clears the rolling-back flag.
 */
package watchface.clock.style;

import android.animation.Animator;

import app.host.CallbackRegistry;

public class HandAnimatorListener implements Animator.AnimatorListener {
  public final HandElement hand;
  public HandAnimatorListener(HandElement hand) {
    this.hand = hand;
  }
  @Override public void onAnimationStart(Animator animation) {
  }

  @Override public void onAnimationEnd(Animator animation) {
    if (HandElement.getRollbackMode(hand) == HandElement.ROLLBACK) {
      CallbackRegistry registry = CallbackRegistry.getInstance();
      String engineId = HandElement.getEngine(hand).getId();
      CallbackRegistry.Listener listener = registry.callbacks.get(engineId);
      // If no listener is registered for this engine, nothing is notified.
      if (listener != null) {
        listener.onChanged();
      }
      return;
    }
    if (HandElement.getRollbackMode(hand) == HandElement.ROLLFORWARD){
      //回到当前时间后恢复时间更新
      HandElement.getEngine(hand).startUpdateTime();
      HandElement.setRollingBack(hand, false);
      return;
    }
  }

  @Override public void onAnimationCancel(Animator animation) {

  }

  @Override public void onAnimationRepeat(Animator animation) {

  }
}

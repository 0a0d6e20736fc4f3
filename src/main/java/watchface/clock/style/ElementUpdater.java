/*
 * Carries the drawable that InterpolatedAnimator passes each frame's eased value to; it has no
 * behaviour of its own.
 */
package watchface.clock.style;

import watchface.animation.TimedAnimator;

//callback的过渡方式 0-1
public class ElementUpdater implements TimedAnimator.FrameUpdateCallback {
  public final ClockStyleDrawable element;

  public ElementUpdater(ClockStyleDrawable element) {
    this.element = element;
  }


}

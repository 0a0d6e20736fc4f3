/*
 * Ties one ClockStyleDrawable to a TimedAnimator's end event; on start and on cancel it keeps the
 * base no-op behaviour.
 */
package watchface.clock.style;

import watchface.animation.TimedAnimator;

//动画结束时把元素设为最终值1
public class ElementEndListener extends TimedAnimator.FrameListener {
  public final ClockStyleDrawable element;

  public ElementEndListener(ClockStyleDrawable element) {
    super();
    this.element = element;
  }

  @Override public void onEnd() {
    ClockStyleDrawable.passThrough(element, 1f);
  }
}

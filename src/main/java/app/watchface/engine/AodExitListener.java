package app.watchface.engine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of the AOD fade-out: the AOD layer hides once the fade has ended.
 */
public class AodExitListener extends AnimatorListenerAdapter {
    public final WatchFaceLayout layout;

    public AodExitListener(WatchFaceLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        StyledWatchFaceEngine engine = WatchFaceLayout.engineOf(this.layout);
        if (engine != null && engine.aodView != null) {
            // INVISIBLE keeps the view's layout space. It is hidden only at the end, so the
            // fade-out stays visible.
            engine.aodView.setVisibility(View.INVISIBLE);
        }
    }
}

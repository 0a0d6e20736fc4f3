package app.watchface.engine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener of the AOD fade-in: the AOD layer, hidden until then, shows when the fade starts.
 */
public class AodEnterListener extends AnimatorListenerAdapter {
    public final WatchFaceLayout layout;

    public AodEnterListener(WatchFaceLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The engine or its AOD view may be null; the listener then does nothing.
        StyledWatchFaceEngine engine = WatchFaceLayout.engineOf(this.layout);
        if (engine != null && engine.aodView != null) {
            engine.aodView.setVisibility(View.VISIBLE);
        }
    }
}

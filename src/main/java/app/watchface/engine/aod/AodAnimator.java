package app.watchface.engine.aod;

/**
 * The AOD layer's animator, held by WatchFaceEngine.aodAnimator; the engine's AOD fade runs in
 * WatchFaceLayout.animateForAod, so no engine sets one.
 */
public class AodAnimator {
}

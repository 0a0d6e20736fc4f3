/*
 * Empty abstract base type with no fields or methods.
 */
package watchface.model;

public abstract class WatchFaceModelBase {
}

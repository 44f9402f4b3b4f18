/*
 * An item of the camera graph's queue of pending requests (pruned by TaskDispatcher's default
 * kind): a Link, a Marker, a PrimaryMarker or a Group.
 */
package unnamed;

public interface Entry {
}

/*
 * Adds no members; it narrows BaseListener by type only.
 */
package unnamed;

public interface ListenerMarker extends BaseListener {
}

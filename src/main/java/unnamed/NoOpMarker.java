/*
 * Empty MarkerInterface implementation with no state or behaviour.
 */
package unnamed;

public final class NoOpMarker implements MarkerInterface {
    public NoOpMarker() {
    }
}

/*
 * Declares a final ArrayPools subclass that adds no members.
 */
package unnamed;

public final class DefaultCameraConfig extends ArrayPools {
}

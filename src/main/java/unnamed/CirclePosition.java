/*
 * Center and radius of a circle in pixels, such as the status badge of an avatar.
 */
package unnamed;

public final class CirclePosition {
    public int x;
    public int y;
    public int radius;
}

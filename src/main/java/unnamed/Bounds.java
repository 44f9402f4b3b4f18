/*
 * A mutable rectangle of edges; left 2 and right 10 give width 8.
 */
package unnamed;

public final class Bounds {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public final int getWidth() {
        return right - left;
    }

    public final int getHeight() {
        return bottom - top;
    }
}

/*
 * One item laid out by a layout pass; reset clears what the last pass measured for it.
 */
package unnamed;

public final class LayoutItem {
    public int width;
    public int height;
    public boolean measured;

    public final void reset() {
        width = 0;
        height = 0;
        measured = false;
    }
}

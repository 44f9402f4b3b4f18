/*
 * One side of a layout widget (SIDE_LEFT, SIDE_TOP, SIDE_RIGHT or SIDE_BOTTOM), optionally
 * connected to another widget's anchor as its target, with a margin kept from that target.
 */
package unnamed;

public final class WidgetAnchor {
    public static final int SIDE_LEFT = 0;
    public static final int SIDE_TOP = 1;
    public static final int SIDE_RIGHT = 2;
    public static final int SIDE_BOTTOM = 3;

    public final LayoutWidget owner;
    public final int side;
    public WidgetAnchor target;
    public int margin;

    public WidgetAnchor(LayoutWidget owner, int side) {
        this.owner = owner;
        this.side = side;
    }
}

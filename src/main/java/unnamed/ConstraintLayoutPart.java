/*
 * The layout part of one constraint-set entry: the view's size and margins, and for a helper
 * view its helper type i0 (1 for a barrier) with the barrier's type g0, margin h0 and referenced
 * view ids j0.
 */
package unnamed;

public class ConstraintLayoutPart {
    public int width;
    public int height;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public int i0 = -1;
    public int g0;
    public int h0;
    public int[] j0;
}

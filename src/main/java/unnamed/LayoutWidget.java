/*
 * A layout widget as the dependency-graph runs see it: its four anchors, its horizontal run
 * (chainRun) and vertical run, and the match-constraint settings the runs solve its size from.
 * widthMatchDefault is how a match-constraint width is found (0 spread, 1 wrap, 2 percent of
 * horizontalChainOwner's width, given by horizontalWeight, 3 ratio) and widthMatchMode the same
 * for the height; dimensionRatio with dimensionRatioSide (-1 unknown, 0 horizontal, 1 vertical)
 * is the ratio. The min and max dimensions bound a match-constraint size (a max of 0 means no
 * bound), the bias percents place the widget between its targets, and x is its solved left edge.
 */
package unnamed;

public class LayoutWidget {
    public final WidgetAnchor leftAnchor = new WidgetAnchor(this, WidgetAnchor.SIDE_LEFT);
    public final WidgetAnchor topAnchor = new WidgetAnchor(this, WidgetAnchor.SIDE_TOP);
    public final WidgetAnchor rightAnchor = new WidgetAnchor(this, WidgetAnchor.SIDE_RIGHT);
    public final WidgetAnchor bottomAnchor = new WidgetAnchor(this, WidgetAnchor.SIDE_BOTTOM);
    public RunNode chainRun;
    public RunNode verticalRun;
    public LayoutWidget horizontalChainOwner;
    public int widthMatchDefault;
    public int widthMatchMode;
    public float horizontalWeight = 1.0f;
    public float verticalWeight = 1.0f;
    public float dimensionRatio;
    public int dimensionRatioSide = -1;
    public int matchMinDimension;
    public int matchMaxDimension;
    public int matchMinHeight;
    public int matchMaxHeight;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;
    public int x;
    public String debugName;

    /**
     * In a horizontal chain when the left or right anchor's target points straight back at it,
     * which is how two chained widgets connect to each other.
     */
    public boolean isInChain() {
        return (this.leftAnchor.target != null && this.leftAnchor.target.target == this.leftAnchor)
                || (this.rightAnchor.target != null && this.rightAnchor.target.target == this.rightAnchor);
    }
}

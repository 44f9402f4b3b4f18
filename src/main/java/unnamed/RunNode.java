/*
 * The base of a widget run: the start, end and size nodes of one widget on one axis, solved
 * through the dependency graph. behavior is the widget's DimensionMode on this axis and matchMode
 * how a match-constraint size is found (0 spread, 1 wrap, 2 percent, 3 ratio). orientation holds
 * the run's connection type as an int code (1 none, 2 start, 3 end, 4 centre; 0 unset), read
 * through LogUtils.getDimensionType. runGroup is the group the run is solved in.
 */
package unnamed;

public abstract class RunNode implements GraphDependency {
    public LayoutWidget widget;
    public Object runGroup;
    public DimensionMode behavior;
    public int matchMode;
    public int orientation;
    public boolean resolved;
    public final DependencyNode start = new DependencyNode();
    public final DependencyNode end = new DependencyNode();
    public final DependencyNode dimension = new DependencyNode();

    public RunNode(LayoutWidget widget) {
        this.widget = widget;
    }

    public abstract void reset();

    public abstract boolean canResolve();

    public abstract void updateWidget();

    /**
     * Bounds a size by the widget's match-constraint min and max for the orientation (0
     * horizontal, 1 vertical): the min raises it, a positive max caps the unraised size.
     */
    protected final int getLimitedDimension(int dimension, int orientation) {
        int max = orientation == 0 ? this.widget.matchMaxDimension : this.widget.matchMaxHeight;
        int min = orientation == 0 ? this.widget.matchMinDimension : this.widget.matchMinHeight;
        int value = Math.max(min, dimension);
        if (max > 0) {
            value = Math.min(max, dimension);
        }
        return value;
    }

    /** The node an anchor's target stands for: the start or end of its owner's run. */
    protected final DependencyNode getTarget(WidgetAnchor anchor) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        switch (target.side) {
            case WidgetAnchor.SIDE_LEFT:
                return target.owner.chainRun.start;
            case WidgetAnchor.SIDE_RIGHT:
                return target.owner.chainRun.end;
            case WidgetAnchor.SIDE_TOP:
                return target.owner.verticalRun.start;
            case WidgetAnchor.SIDE_BOTTOM:
                return target.owner.verticalRun.end;
            default:
                return null;
        }
    }

    /**
     * Places a widget connected on both sides once both targets are resolved: the span between
     * them (less margins) fixes a match-constraint size, and the free space is split by the bias;
     * both anchors on one node centre the widget on it.
     */
    protected void applyChainConstraints(WidgetAnchor startAnchor, WidgetAnchor endAnchor, int orientation) {
        DependencyNode startTarget = getTarget(startAnchor);
        DependencyNode endTarget = getTarget(endAnchor);
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved) {
            return;
        }
        int startPos = startTarget.value + startAnchor.margin;
        int endPos = endTarget.value - endAnchor.margin;
        int distance = endPos - startPos;
        if (!this.dimension.resolved && this.behavior == DimensionMode.MATCH_CONSTRAINT) {
            resolveDimension(orientation, distance);
        }
        if (!this.dimension.resolved) {
            return;
        }
        if (this.dimension.value == distance) {
            this.start.resolve(startPos);
            this.end.resolve(endPos);
            return;
        }
        float bias = orientation == 0 ? this.widget.horizontalBiasPercent : this.widget.verticalBiasPercent;
        if (startTarget == endTarget) {
            startPos = startTarget.value;
            endPos = endTarget.value;
            bias = 0.5f;
        }
        this.start.resolve((int) (0.5f + startPos + (endPos - startPos - this.dimension.value) * bias));
        this.end.resolve(this.start.value + this.dimension.value);
    }

    private void resolveDimension(int orientation, int distance) {
        if (this.matchMode == 0) {
            this.dimension.resolve(getLimitedDimension(distance, orientation));
        } else if (this.matchMode == 1) {
            this.dimension.resolve(Math.min(getLimitedDimension(this.dimension.maxValue, orientation), distance));
        } else if (this.matchMode == 2) {
            LayoutWidget parent = this.widget.horizontalChainOwner;
            RunNode parentRun = parent == null ? null : (orientation == 0 ? parent.chainRun : parent.verticalRun);
            if (parentRun != null && parentRun.dimension.resolved) {
                float percent = orientation == 0 ? this.widget.horizontalWeight : this.widget.verticalWeight;
                this.dimension.resolve(getLimitedDimension((int) (0.5f + parentRun.dimension.value * percent), orientation));
            }
        } else if (this.matchMode == 3) {
            RunNode other = orientation == 0 ? this.widget.verticalRun : this.widget.chainRun;
            // Both sizes given by the ratio of the other: neither can start.
            if (other == null || (other.behavior == DimensionMode.MATCH_CONSTRAINT && other.matchMode == 3)) {
                return;
            }
            if (other.dimension.resolved) {
                float ratio = this.widget.dimensionRatio;
                this.dimension.resolve(orientation == 1
                        ? (int) (0.5f + other.dimension.value / ratio)
                        : (int) (0.5f + ratio * other.dimension.value));
            }
        }
    }
}

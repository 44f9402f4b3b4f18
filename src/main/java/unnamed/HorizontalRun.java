/*
 * Resolves the horizontal position and width of one layout widget from the anchors it depends on.
 * apply() first tries to fix an unresolved match-constraint width. The width can come from a
 * weighted share of a chain owner, from the vertical size and a ratio, or from the space between
 * targets. apply() then places start and end using the horizontal bias. The ratio cases also read
 * and write the widget's verticalRun dimension, so the horizontal and vertical runs feed each
 * other. The static dimensions array is shared scratch space, and updateWidget copies the resolved
 * start back into the widget's x.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends RunNode {
    /**
     * Output of computeDimensions: index 0 is the horizontal size and index 1 the vertical size.
     * It is shared by every instance and overwritten on each call, so callers read it straight
     * after computing.
     */
    public static final int[] dimensions = new int[2];

    public HorizontalRun(LayoutWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Fits a ratio box into the horizontal span (space) and the vertical span (contentSpace),
     * rounding with +0.5f before the int cast. With side -1 it first tries width =
     * contentSpace*ratio and keeps contentSpace as the height if that width fits in space;
     * otherwise it tries height = space/ratio and keeps space as the width. If neither fits, the
     * array is left unchanged. Example: space 100, contentSpace 50, ratio 1.5 gives 50*1.5+0.5 =
     * 75.5, which fits, so the result is {75, 50}. Side 0 derives the width from contentSpace,
     * side 1 derives the height as space*ratio, and any other side writes nothing.
     */
    public static void computeDimensions(int[] targetDimensions, int containerStartPos, int containerEndPos, int contentStartPos, int contentEndPos, float ratio, int dimensionRatioSide) {
        int space = containerEndPos - containerStartPos;
        int contentSpace = contentEndPos - contentStartPos;
        if (dimensionRatioSide == -1) {
            int possibleContentDimRight = (int) (contentSpace * ratio + 0.5f);
            int possibleContentDimLeft = (int) ((space / ratio) + 0.5f);
            if (possibleContentDimRight <= space) {
                targetDimensions[0] = possibleContentDimRight;
                targetDimensions[1] = contentSpace;
            } else if (possibleContentDimLeft <= contentSpace) {
                targetDimensions[0] = space;
                targetDimensions[1] = possibleContentDimLeft;
            }
        } else if (dimensionRatioSide == 0) {
            targetDimensions[0] = (int) (contentSpace * ratio + 0.5f);
            targetDimensions[1] = contentSpace;
        } else if (dimensionRatioSide == 1) {
            targetDimensions[0] = space;
            targetDimensions[1] = (int) (space * ratio + 0.5f);
        }
    }

    /**
     * Clears all three nodes and also drops the runGroup link, so the run is solved from scratch;
     * invalidate keeps the group.
     */
    @Override
    public final void reset() {
        this.runGroup = null;
        this.start.reset();
        this.end.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    /**
     * Only a match-constraint width whose widthMatchDefault is not 0 reports that it cannot
     * resolve; every other behavior is resolvable.
     */
    @Override
    public final boolean canResolve() {
        if (this.behavior != DimensionMode.MATCH_CONSTRAINT) {
            return true;
        }
        return this.widget.widthMatchDefault == 0;
    }

    /**
     * Writes back only the left position; while start is unresolved, widget.x keeps its old value.
     */
    @Override
    public final void updateWidget() {
        if (this.start.resolved) {
            this.widget.x = this.start.value;
        }
    }

    /**
     * The dependency argument is not used: every call re-derives the run from the current state of
     * start, end and the widget's nodes. Each early return leaves the run partly solved until a
     * later call supplies more resolved nodes.
     */
    @Override
    public final void apply(GraphDependency dependency) {
        // Orientation type 3 is handed entirely to applyChainConstraints on the left and right
        // anchors, skipping both phases below.
        if (LogUtils.getDimensionType(this.orientation) == 3) {
            LayoutWidget constraintWidget = this.widget;
            applyChainConstraints(constraintWidget.leftAnchor, constraintWidget.rightAnchor, 0);
            return;
        }
        DependencyNode start = this.start;
        DependencyNode end = this.end;
        if (!this.dimension.resolved && this.behavior == DimensionMode.MATCH_CONSTRAINT) {
            LayoutWidget constraintWidget = this.widget;
            int matchDefault = constraintWidget.widthMatchDefault;
            if (matchDefault == 2) {
                // size taken as a share of the owner's resolved dimension
                LayoutWidget owner = constraintWidget.horizontalChainOwner;
                if (owner != null) {
                    DependencyNode ownerDimension = owner.chainRun.dimension;
                    if (ownerDimension.resolved) {
                        float weight = constraintWidget.horizontalWeight;
                        // Rounds to the nearest pixel: an owner width of 300 with weight 0.25
                        // gives (int)(75 + 0.5) = 75.
                        this.dimension.resolve((int) (ownerDimension.value * weight + 0.5f));
                    }
                }
            } else if (matchDefault == 3) {
                int ratioMode = constraintWidget.widthMatchMode;
                // widthMatchMode 0 and 3 go to the anchor-based branch below; any other mode reads
                // verticalRun.dimension.value directly.
                if (ratioMode != 0 && ratioMode != 3) {
                    // size derived from the vertical dimension and the ratio
                    int side = constraintWidget.dimensionRatioSide;
                    int size;
                    // Sides -1 and 1 multiply the height by the ratio and side 0 divides it:
                    // height 200 with ratio 2 gives 400 or 100. Any other side resolves the width
                    // to 0.
                    if (side == -1 || side == 1) {
                        size = (int) (constraintWidget.verticalRun.dimension.value * constraintWidget.dimensionRatio + 0.5f);
                    } else if (side == 0) {
                        size = (int) (constraintWidget.verticalRun.dimension.value / constraintWidget.dimensionRatio + 0.5f);
                    } else {
                        size = 0;
                    }
                    this.dimension.resolve(size);
                } else {
                    RunNode verticalRun = constraintWidget.verticalRun;
                    DependencyNode verticalStart = verticalRun.start;
                    DependencyNode verticalEnd = verticalRun.end;
                    boolean hasLeft = constraintWidget.leftAnchor.target != null;
                    boolean hasTop = constraintWidget.topAnchor.target != null;
                    boolean hasRight = constraintWidget.rightAnchor.target != null;
                    boolean hasBottom = constraintWidget.bottomAnchor.target != null;
                    int side = constraintWidget.dimensionRatioSide;
                    // With all four anchors attached, the ratio is fitted into both spans through
                    // computeDimensions. Which of the three attempts below runs depends on which
                    // nodes are resolved or only have ready targets.
                    if (hasLeft && hasTop && hasRight && hasBottom) {
                        float ratio = constraintWidget.dimensionRatio;
                        // Vertical positions are known: the horizontal span comes from the first
                        // targets plus margins. The method returns here whether or not it could
                        // solve.
                        if (verticalStart.resolved && verticalEnd.resolved) {
                            if (start.readyToSolve && end.readyToSolve) {
                                computeDimensions(dimensions, ((DependencyNode) start.targets.get(0)).value + start.margin, ((DependencyNode) end.targets.get(0)).value - end.margin, verticalStart.value + verticalStart.margin, verticalEnd.value - verticalEnd.margin, ratio, side);
                                this.dimension.resolve(dimensions[0]);
                                this.widget.verticalRun.dimension.resolve(dimensions[1]);
                                return;
                            }
                            return;
                        }
                        // Horizontal positions are known: the vertical span comes from the
                        // vertical targets. Control then falls through, and the next attempt may
                        // resolve both dimensions again from targets alone.
                        if (start.resolved && end.resolved) {
                            if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                return;
                            }
                            computeDimensions(dimensions, start.value + start.margin, end.value - end.margin, ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin, ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, side);
                            this.dimension.resolve(dimensions[0]);
                            this.widget.verticalRun.dimension.resolve(dimensions[1]);
                        }
                        // Neither side is resolved: both spans come from the first targets, so all
                        // four nodes need ready targets.
                        if (!start.readyToSolve || !end.readyToSolve || !verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                            return;
                        }
                        computeDimensions(dimensions, ((DependencyNode) start.targets.get(0)).value + start.margin, ((DependencyNode) end.targets.get(0)).value - end.margin, ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin, ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, side);
                        this.dimension.resolve(dimensions[0]);
                        this.widget.verticalRun.dimension.resolve(dimensions[1]);
                    } else if (hasLeft && hasRight) {
                        if (!start.readyToSolve || !end.readyToSolve) {
                            return;
                        }
                        float ratio = constraintWidget.dimensionRatio;
                        int startPos = ((DependencyNode) start.targets.get(0)).value + start.margin;
                        int endPos = ((DependencyNode) end.targets.get(0)).value - end.margin;
                        // Side -1 or 0 uses height = width * ratio. With span 200 and ratio 0.5
                        // the height is 100; if the height were limited to 80, the width would
                        // become (int)(80/0.5+0.5) = 160.
                        if (side == -1 || side == 0) {
                            int width = getLimitedDimension(endPos - startPos, 0);
                            int height = (int) (width * ratio + 0.5f);
                            int limitedHeight = getLimitedDimension(height, 1);
                            this.dimension.resolve(height != limitedHeight ? (int) (limitedHeight / ratio + 0.5f) : width);
                            this.widget.verticalRun.dimension.resolve(limitedHeight);
                        } else if (side == 1) {
                            int width = getLimitedDimension(endPos - startPos, 0);
                            int height = (int) (width / ratio + 0.5f);
                            int limitedHeight = getLimitedDimension(height, 1);
                            this.dimension.resolve(height != limitedHeight ? (int) (limitedHeight * ratio + 0.5f) : width);
                            this.widget.verticalRun.dimension.resolve(limitedHeight);
                        }
                    } else if (hasTop && hasBottom) {
                        if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                            return;
                        }
                        float ratio = constraintWidget.dimensionRatio;
                        int startPos = ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin;
                        int endPos = ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;
                        // Side 0 multiplies: height 100 with ratio 2 gives width 200. A width
                        // limit of 150 makes limitedWidth 150 and verticalSize (int)(150/2+0.5) =
                        // 75.
                        if (side == 0) {
                            int height = getLimitedDimension(endPos - startPos, 1);
                            int width = (int) (height * ratio + 0.5f);
                            int limitedWidth = getLimitedDimension(width, 0);
                            int verticalSize = width != limitedWidth ? (int) (limitedWidth / ratio + 0.5f) : height;
                            this.dimension.resolve(limitedWidth);
                            this.widget.verticalRun.dimension.resolve(verticalSize);
                        } else if (side == -1 || side == 1) {
                            int height = getLimitedDimension(endPos - startPos, 1);
                            int width = (int) (height / ratio + 0.5f);
                            int limitedWidth = getLimitedDimension(width, 0);
                            int verticalSize = width != limitedWidth ? (int) (limitedWidth * ratio + 0.5f) : height;
                            this.dimension.resolve(limitedWidth);
                            this.widget.verticalRun.dimension.resolve(verticalSize);
                        }
                    }
                }
            }
        }
        // Second phase: both start and end must have ready targets. Nothing more happens when
        // start, end and dimension are already all resolved.
        if (start.readyToSolve) {
            ArrayList startTargets = start.targets;
            if (end.readyToSolve) {
                ArrayList endTargets = end.targets;
                if (!start.resolved || !end.resolved || !this.dimension.resolved) {
                    if (!this.dimension.resolved && this.behavior == DimensionMode.MATCH_CONSTRAINT) {
                        LayoutWidget constraintWidget = this.widget;
                        // A plain match-constraint width outside a chain spans exactly from the
                        // start target to the end target plus margins. All three nodes resolve
                        // together and the bias is not used.
                        if (constraintWidget.widthMatchDefault == 0 && !constraintWidget.isInChain()) {
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            int startPos = startTarget.value + start.margin;
                            int endPos = endTarget.value + end.margin;
                            start.resolve(startPos);
                            end.resolve(endPos);
                            this.dimension.resolve(endPos - startPos);
                            return;
                        }
                    }
                    // matchMode 1 takes the target span capped by dimension.maxValue and raises it
                    // to at least matchMinDimension. When matchMaxDimension is positive, it caps
                    // the result again. Example: span 300, maxValue 250, min 0 and max 200 give
                    // min(200, 250) = 200.
                    if (!this.dimension.resolved && this.behavior == DimensionMode.MATCH_CONSTRAINT && this.matchMode == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPos = startTarget.value + start.margin;
                        int size = Math.min(endTarget.value + end.margin - startPos, this.dimension.maxValue);
                        LayoutWidget constraintWidget = this.widget;
                        int maxDimension = constraintWidget.matchMaxDimension;
                        int max = Math.max(constraintWidget.matchMinDimension, size);
                        this.dimension.resolve(maxDimension > 0 ? Math.min(maxDimension, max) : max);
                    }
                    // With a known width, the free space is split by the horizontal bias. Targets
                    // at 0 and 300 with no margins, width 100 and bias 0.3 give (200*0.3 + 0.5) =
                    // 60, so start is 60 and end is 160.
                    if (this.dimension.resolved) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPos = startTarget.value;
                        int startWithMargin = start.margin + startPos;
                        int endPos = endTarget.value;
                        int endWithMargin = end.margin + endPos;
                        float bias = this.widget.horizontalBiasPercent;
                        // When both sides target the same node, the margins are dropped and the
                        // bias is forced to 0.5. This centres the widget on that node's position.
                        if (startTarget == endTarget) {
                            bias = 0.5f;
                        } else {
                            startPos = startWithMargin;
                            endPos = endWithMargin;
                        }
                        start.resolve((int) ((endPos - startPos - this.dimension.value) * bias + (startPos + 0.5f)));
                        end.resolve(start.value + this.dimension.value);
                    }
                }
            }
        }
    }

    /**
     * Marks the run and its three nodes unsolved but keeps runGroup, so the run can be re-solved
     * inside its existing group.
     */
    public final void invalidate() {
        this.resolved = false;
        this.start.reset();
        this.start.resolved = false;
        this.end.reset();
        this.end.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }
}

/*
 * Unit tests for HorizontalRun, which places a widget's start and end nodes between target nodes
 * and resolves its width node in apply. The cases cover a fixed width placed by bias, and both
 * sides tied to one node, which centres the widget and ignores margin and bias. They also cover a
 * match-constraint width that spans its targets or wraps under caps, a width taken from the
 * vertical run by ratio, the static ratio fit in computeDimensions, and what invalidate keeps
 * compared with reset.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HorizontalRunTest {
    /**
     * Returns a node already resolved to value, used as a fixed anchor.
     */
    private static DependencyNode resolvedNode(int value) {
        DependencyNode node = new DependencyNode();
        node.resolve(value);
        return node;
    }

    /**
     * Points start and end at one target each and flags both ready to solve before apply runs.
     */
    private static HorizontalRun runBetween(DependencyNode startTarget, DependencyNode endTarget) {
        HorizontalRun run = new HorizontalRun(new LayoutWidget());
        run.start.targets.add(startTarget);
        run.start.readyToSolve = true;
        run.end.targets.add(endTarget);
        run.end.readyToSolve = true;
        return run;
    }

    @Test
    public void knownWidthIsPlacedBetweenTargetsByTheBias() {
        HorizontalRun run = runBetween(resolvedNode(0), resolvedNode(300));
        run.behavior = DimensionMode.FIXED;
        run.widget.horizontalBiasPercent = 0.3f;
        run.dimension.resolve(100);
        run.apply(null);
        // Free space is 300 - 0 - 100 = 200; bias 0.3 puts start at 0.3 × 200 = 60, and end is 60
        // + 100 = 160.
        assertEquals(60, run.start.value);
        assertEquals(160, run.end.value);
        // updateWidget copies the resolved start into widget.x.
        run.updateWidget();
        assertEquals(60, run.widget.x);
    }

    @Test
    public void bothSidesOnOneNodeCentreTheWidgetAndDropMargins() {
        DependencyNode target = resolvedNode(200);
        HorizontalRun run = runBetween(target, target);
        run.behavior = DimensionMode.FIXED;
        run.widget.horizontalBiasPercent = 0.1f;
        run.start.margin = 30;
        run.dimension.resolve(40);
        run.apply(null);
        // Both sides target the node at 200, so the 40-wide widget is centred on it, 200 - 20 =
        // 180 to 220; the margin of 30 and bias 0.1 have no effect.
        assertEquals(180, run.start.value);
        assertEquals(220, run.end.value);
    }

    @Test
    public void spreadMatchConstraintWidthSpansTheTargets() {
        HorizontalRun run = runBetween(resolvedNode(10), resolvedNode(110));
        run.behavior = DimensionMode.MATCH_CONSTRAINT;
        run.start.margin = 5;
        run.apply(null);
        // Start is 10 + 5 margin = 15, end stays at 110, and the width fills the gap: 110 - 15 =
        // 95.
        assertEquals(15, run.start.value);
        assertEquals(110, run.end.value);
        assertEquals(95, run.dimension.value);
        assertTrue(run.canResolve());
        // With widthMatchDefault set to 1 the run no longer reports it can resolve.
        run.widget.widthMatchDefault = 1;
        assertFalse(run.canResolve());
    }

    @Test
    public void wrapMatchConstraintWidthIsCappedByWrapSizeAndMax() {
        HorizontalRun run = runBetween(resolvedNode(0), resolvedNode(300));
        run.behavior = DimensionMode.MATCH_CONSTRAINT;
        run.matchMode = 1;
        run.widget.widthMatchDefault = 1;
        run.dimension.maxValue = 250;
        run.widget.matchMaxDimension = 200;
        run.apply(null);
        // The 300 span is capped by maxValue 250 and then by matchMaxDimension 200, so the smaller
        // cap wins; start 50 is (300 - 200) / 2, which centres the 200 width.
        assertEquals(200, run.dimension.value);
        assertEquals(50, run.start.value);
    }

    @Test
    public void ratioWidthFollowsTheResolvedHeight() {
        LayoutWidget widget = new LayoutWidget();
        HorizontalRun run = new HorizontalRun(widget);
        HorizontalRun vertical = new HorizontalRun(widget);
        // The second run is installed as the widget's vertical run, and its resolved 200 is the
        // height the ratio reads.
        widget.verticalRun = vertical;
        vertical.dimension.resolve(200);
        run.behavior = DimensionMode.MATCH_CONSTRAINT;
        widget.widthMatchDefault = 3;
        widget.widthMatchMode = 1;
        widget.dimensionRatio = 2.0f;
        widget.dimensionRatioSide = 0;
        run.apply(null);
        // Ratio 2.0 on side 0 gives width = height / ratio = 200 / 2.0 = 100.
        assertEquals(100, run.dimension.value);
    }

    @Test
    public void computeDimensionsFitsTheRatioIntoTheSpans() {
        int[] dims = new int[2];
        // Spans are 100 wide and 50 tall. At ratio 1.5 the height fits: 50 × 1.5 = 75 wide. At
        // ratio 3.0, 50 × 3 = 150 overflows, so the width becomes 100 and the height 100 / 3 = 33,
        // truncated. With side 1 at 0.5 the result is the full 100 by 50, which equals 100 × 0.5
        // tall.
        HorizontalRun.computeDimensions(dims, 0, 100, 0, 50, 1.5f, -1);
        assertArrayEquals(new int[]{75, 50}, dims);
        HorizontalRun.computeDimensions(dims, 0, 100, 0, 50, 3.0f, -1);
        assertArrayEquals(new int[]{100, 33}, dims);
        HorizontalRun.computeDimensions(dims, 0, 100, 0, 50, 0.5f, 1);
        assertArrayEquals(new int[]{100, 50}, dims);
    }

    @Test
    public void resetDropsTheGroupButInvalidateKeepsIt() {
        HorizontalRun run = runBetween(resolvedNode(0), resolvedNode(10));
        Object group = new Object();
        run.runGroup = group;
        run.dimension.resolve(10);
        // invalidate drops the dimension's resolved state but keeps runGroup; reset below also
        // clears runGroup and the start node's targets.
        run.invalidate();
        assertFalse(run.dimension.resolved);
        assertEquals(group, run.runGroup);
        run.reset();
        assertEquals(null, run.runGroup);
        assertTrue(run.start.targets.isEmpty());
    }
}

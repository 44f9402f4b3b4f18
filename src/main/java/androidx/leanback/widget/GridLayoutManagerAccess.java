/*
 * Reaches the members of a leanback GridLayoutManager that the library keeps package-private (the
 * class itself is package-private in leanback 1.0.0), each under its name in the library. The
 * manager is passed as the RecyclerView.LayoutManager it is.
 */
package androidx.leanback.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridLayoutManagerAccess {
    private GridLayoutManagerAccess() {
    }

    private static GridLayoutManager grid(RecyclerView.LayoutManager manager) {
        return (GridLayoutManager) manager;
    }

    /** The PF_* flag bits (mFlag): stage in the low two bits, reversed flow, in-selection... */
    public static int getFlag(RecyclerView.LayoutManager manager) {
        return grid(manager).mFlag;
    }

    public static void setFlag(RecyclerView.LayoutManager manager, int flag) {
        grid(manager).mFlag = flag;
    }

    /** The adapter position of the focused item (mFocusPosition). */
    public static int getFocusPosition(RecyclerView.LayoutManager manager) {
        return grid(manager).mFocusPosition;
    }

    public static void setFocusPosition(RecyclerView.LayoutManager manager, int position) {
        grid(manager).mFocusPosition = position;
    }

    /** The focused sub position inside the focused item (mSubFocusPosition). */
    public static int getSubFocusPosition(RecyclerView.LayoutManager manager) {
        return grid(manager).mSubFocusPosition;
    }

    public static void setSubFocusPosition(RecyclerView.LayoutManager manager, int position) {
        grid(manager).mSubFocusPosition = position;
    }

    /** The visibility forced on new children, -1 for none (mChildVisibility). */
    public static int getChildVisibility(RecyclerView.LayoutManager manager) {
        return grid(manager).mChildVisibility;
    }

    /** mPositionDeltaInPreLayout. */
    public static int getPositionDeltaInPreLayout(RecyclerView.LayoutManager manager) {
        return grid(manager).mPositionDeltaInPreLayout;
    }

    /** The state of the layout pass in progress (mState). */
    public static RecyclerView.State getState(RecyclerView.LayoutManager manager) {
        return grid(manager).mState;
    }

    /** The recycler of the layout pass in progress (mRecycler). */
    public static RecyclerView.Recycler getRecycler(RecyclerView.LayoutManager manager) {
        return grid(manager).mRecycler;
    }

    /** mNumRows. */
    public static int getNumRows(RecyclerView.LayoutManager manager) {
        return grid(manager).mNumRows;
    }

    /** mScrollOffsetSecondary. */
    public static int getScrollOffsetSecondary(RecyclerView.LayoutManager manager) {
        return grid(manager).mScrollOffsetSecondary;
    }

    /** mOrientation: 0 horizontal, 1 vertical. */
    public static int getOrientation(RecyclerView.LayoutManager manager) {
        return grid(manager).mOrientation;
    }

    /** mBaseGridView: the grid view the manager lays out. */
    public static BaseGridView getBaseGridView(RecyclerView.LayoutManager manager) {
        return grid(manager).mBaseGridView;
    }

    /** mGrid.isReversedFlow(). */
    public static boolean isReversedFlow(RecyclerView.LayoutManager manager) {
        return grid(manager).mGrid.isReversedFlow();
    }

    /** mWindowAlignment (a WindowAlignment, itself package-private). */
    public static Object getWindowAlignment(RecyclerView.LayoutManager manager) {
        return grid(manager).mWindowAlignment;
    }

    /** WindowAlignment.mainAxis() of a window alignment. */
    public static Object mainAxis(Object windowAlignment) {
        return ((WindowAlignment) windowAlignment).mainAxis();
    }

    /** WindowAlignment.secondAxis() of a window alignment. */
    public static Object secondAxis(Object windowAlignment) {
        return ((WindowAlignment) windowAlignment).secondAxis();
    }

    /** WindowAlignment.Axis.getPaddingMin() of an axis. */
    public static int getPaddingMin(Object axis) {
        return ((WindowAlignment.Axis) axis).getPaddingMin();
    }

    /** WindowAlignment.Axis.getPaddingMax() of an axis. */
    public static int getPaddingMax(Object axis) {
        return ((WindowAlignment.Axis) axis).getPaddingMax();
    }

    /** WindowAlignment.Axis.getSize() of an axis. */
    public static int getSize(Object axis) {
        return ((WindowAlignment.Axis) axis).getSize();
    }

    /** mChildrenStates (a ViewsStateBundle, itself package-private). */
    public static Object getChildrenStates(RecyclerView.LayoutManager manager) {
        return grid(manager).mChildrenStates;
    }

    /** mPendingMoveSmoothScroller, null when no move is pending. */
    public static RecyclerView.SmoothScroller getPendingMoveSmoothScroller(RecyclerView.LayoutManager manager) {
        return grid(manager).mPendingMoveSmoothScroller;
    }

    public static int getRowStartSecondary(RecyclerView.LayoutManager manager, int rowIndex) {
        return grid(manager).getRowStartSecondary(rowIndex);
    }

    public static void layoutChild(RecyclerView.LayoutManager manager, int rowIndex, View view, int start, int end, int startSecondary) {
        grid(manager).layoutChild(rowIndex, view, start, end, startSecondary);
    }

    public static void updateScrollLimits(RecyclerView.LayoutManager manager) {
        grid(manager).updateScrollLimits();
    }

    public static View getViewForPosition(RecyclerView.LayoutManager manager, int position) {
        return grid(manager).getViewForPosition(position);
    }

    public static int getSubPositionByView(RecyclerView.LayoutManager manager, View view, View childView) {
        return grid(manager).getSubPositionByView(view, childView);
    }

    public static void dispatchChildSelected(RecyclerView.LayoutManager manager) {
        grid(manager).dispatchChildSelected();
    }

    public static void measureChild(RecyclerView.LayoutManager manager, View child) {
        grid(manager).measureChild(child);
    }

    public static int getDecoratedMeasuredWidthWithMargin(RecyclerView.LayoutManager manager, View view) {
        return grid(manager).getDecoratedMeasuredWidthWithMargin(view);
    }

    public static int getDecoratedMeasuredHeightWithMargin(RecyclerView.LayoutManager manager, View view) {
        return grid(manager).getDecoratedMeasuredHeightWithMargin(view);
    }

    public static int processSelectionMoves(RecyclerView.LayoutManager manager, boolean preventScroll, int moves) {
        return grid(manager).processSelectionMoves(preventScroll, moves);
    }

    public static boolean hasCreatedLastItem(RecyclerView.LayoutManager manager) {
        return grid(manager).hasCreatedLastItem();
    }

    public static void scrollToView(RecyclerView.LayoutManager manager, View view, boolean smooth) {
        grid(manager).scrollToView(view, smooth);
    }
}

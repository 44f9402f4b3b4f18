/*
 * Binds one browse row made of a title area, a header area and a horizontally scrolling grid. The
 * constructor finds the three containers inside the root view, attaches scroll and child-selection
 * handlers to the grid, and gives both grid edges the same fade length. It then fills the title
 * and header containers with view holders made by the two delegates. The position field feeds
 * alignEdges, which looks at the grid child before that position and at index zero.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;

public final class GridRowHolder extends RowPresenter.ViewHolder {
    public final OverviewRowPresenter host;
    /**
     * The listener objects are built once per holder, and each keeps a reference back to this
     * holder.
     */
    public final SelectionListener selectionListener = new SelectionListener(this);
    public byte flag = 0;
    public int position;
    public final ClickHandler clickListener = new ClickHandler(this, (byte) 17);
    public final KeyHandler keyListener = new KeyHandler(this, (byte) 0);
    public final ViewGroup titleContainer;
    public final HorizontalGridView gridView;
    public final Presenter.ViewHolder titleViewHolder;
    public final IconViewHolder headerViewHolder;
    public ItemBridgeAdapter adapter;
    public final FrameLayout gridContainer;
    /** Whether selecting a child of the grid is reported to listener, with rowItem. */
    public boolean selectionEnabled;
    public RowListener listener;
    /** The item this row shows. */
    public Object rowItem;

    public GridRowHolder(OverviewRowPresenter presenter, View root, RecyclerDelegate titleDelegate, RecyclerDelegate headerDelegate) {
        super(root);

        host = presenter;
        // These two handlers are only reachable through the grid they are registered on below.
        ModeSwitchingAdapter selectionHandler = new ModeSwitchingAdapter(this, (byte) 4);
        RecyclerView.OnScrollListener scrollListener = new RowScrollListener(this, (byte) 2);

        ViewGroup headerContainer = root.findViewById(R.id.details_root);
        gridContainer = root.findViewById(R.id.details_frame);
        titleContainer = root.findViewById(R.id.details_overview_description);

        // The grid is searched inside gridContainer, so gridContainer must be assigned first.
        gridView = gridContainer.findViewById(R.id.details_overview_actions);
        gridView.setHasOverlappingRendering(false);
        gridView.setOnScrollListener(scrollListener);
        gridView.setAdapter(adapter);
        gridView.setOnChildSelectedListener((parent, child, childPosition, id) -> selectionHandler.onChildSelected(child));

        Resources resources = root.getResources();
        // One dimension sets both fading edges, so left and right fade over the same pixel length.
        final int length = resources.getDimensionPixelSize(R.dimen.lb_details_overview_actions_fade_size);
        gridView.setFadingRightEdgeLength(length);
        gridView.setFadingLeftEdgeLength(length);

        titleViewHolder = titleDelegate.createViewHolder(titleContainer);
        titleContainer.addView(titleViewHolder.view);

        // The cast throws ClassCastException if the header delegate returns another holder type.
        headerViewHolder = (IconViewHolder) headerDelegate.createViewHolder(headerContainer);
        headerContainer.addView(headerViewHolder.view);
    }

    public final void alignEdges() {
        HorizontalGridView grid = gridView;

        // For position 0 this is -1.
        final int prevPosition = position - 1;

        RecyclerView.ViewHolder prevHolder = grid.findViewHolderForPosition(prevPosition);
        if (prevHolder != null) {

            final int right = prevHolder.itemView.getRight();

            final int width = grid.getWidth();
        }

        RecyclerView.ViewHolder holder = grid.findViewHolderForPosition(0);
        if (holder != null) {

            View view = holder.itemView;
            final int location = view.getLeft();
        }
    }
}

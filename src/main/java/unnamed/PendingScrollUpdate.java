/*
 * Deferred selection change for a rows host, reading pendingPosition and pendingSmooth when run.
 * With a position other than -1 it records the selection on the host, moves the rows list and the
 * headers to it, lets the host decide whether the main fragment must change, and refreshes host
 * state. All pending fields return to -1 and false at the end, even when nothing was applied.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.HeadersSupportFragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.recyclerview.widget.RecyclerView;
import cx.ring.R;

public final class PendingScrollUpdate implements Runnable {
    public final RowsHostFragment owner;
    public int pendingPosition;
    public int pendingTarget;
    public boolean pendingSmooth;

    public PendingScrollUpdate(RowsHostFragment owner) {
        this.owner = owner;
        this.pendingPosition = -1;
        this.pendingTarget = -1;
        this.pendingSmooth = false;
    }

    @Override
    public final void run() {
        int target = this.pendingPosition;
        boolean smooth = this.pendingSmooth;
        if(target != -1) {
            RowsHostFragment host = this.owner;
            host.selectedPosition = target;
            RowsSupportFragment rows = host.rowsFragment;
            // Until both the rows fragment and the adapter exist, only the selected position is
            // recorded, and the pending values are still cleared.
            if(rows != null && (host.rowsAdapter != null)) {
                rows.setSelectedPosition(target, smooth);
                if(host.updateMainFragment(host.data, target)) {
                    RecyclerView.OnScrollListener gestureDetectorCompatImplBase = host.scrollListener;
                    // While replacement is paused the main fragment is not swapped, but the title
                    // visibility is still updated.
                    if(!host.replacementPaused) {
                        RecyclerView gridView = host.rowsFragment.getVerticalGridView();

                        // While the list is still scrolling, a placeholder is shown and the swap waits for the scroll to settle
                        if(host.headersEnabled && gridView != null && gridView.getScrollState() != 0) {
                            androidx.fragment.app.FragmentManager manager = host.getChildFragmentManager();
                            manager.getClass();
                            FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
                            transaction.replace(R.id.scale_frame, new Fragment(), null);
                            transaction.commitInternal(false);
                            gridView.removeOnScrollListener(gestureDetectorCompatImplBase);
                            gridView.addOnScrollListener(gestureDetectorCompatImplBase);
                        }
                        else {
                            host.commitMainFragment();
                        }
                    }

                    // The argument is true whenever headers are hidden or disabled.
                    host.updateTitleVisibility(!host.headersShown || !host.headersEnabled);
                }

                HeadersHolder headers = host.headersSupport;
                if(headers != null) {
                    ((HeadersSupportFragment) headers.fragment).setSelectedPosition(target, smooth);
                }

                host.refreshState();
            }
        }

        // The reset runs on every path, so a later run without a new position does nothing.
        this.pendingPosition = -1;
        this.pendingTarget = -1;
        this.pendingSmooth = false;
    }
}

/*
 * A leanback-style browse screen as PendingScrollUpdate sees it: a rows list (rowsFragment, fed by
 * rowsAdapter) beside an optional headers list (headersSupport), the adapter of all rows (data),
 * and the selected position. While the rows list scrolls, scrollListener waits for it to settle
 * before the main fragment is committed; replacementPaused holds main-fragment swaps back.
 * Subclasses decide when the main fragment changes and how it, the title and the state refresh.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowsHostFragment extends Fragment {
    public int selectedPosition = -1;
    public RowsSupportFragment rowsFragment;
    public ObjectAdapter rowsAdapter;
    public ObjectAdapter data;
    public RecyclerView.OnScrollListener scrollListener;
    public HeadersHolder headersSupport;
    public boolean replacementPaused;
    public boolean headersEnabled;
    public boolean headersShown;

    /** Returns true when the row at position needs another main fragment than the current one. */
    public abstract boolean updateMainFragment(ObjectAdapter adapter, int position);

    /** Puts the current main fragment on screen. */
    public abstract void commitMainFragment();

    public abstract void updateTitleVisibility(boolean visible);

    public abstract void refreshState();
}

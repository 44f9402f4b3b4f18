/*
 * A screen listing items; a list dialog built for it renders the items with an ItemListAdapter
 * that reports to adapterConfig.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ItemsFragment extends Fragment {
    /** The callback the dialog's ItemListAdapter hands to its rows. */
    public TaskDispatcher adapterConfig;
}

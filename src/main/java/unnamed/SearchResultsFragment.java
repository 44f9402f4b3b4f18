/*
 * A search screen with a query bar and results: status holds its flags (bit 2: the query is
 * complete), and updateFocus moves the focus to where status says it belongs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class SearchResultsFragment extends Fragment {
    public int status;

    public abstract void updateFocus();
}

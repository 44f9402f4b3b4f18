/*
 * The search screen: registers its navigation callback on the host's navigator and closes the
 * search when done.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class SearchFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(SearchFragment.class);

    /** The search bar's views; null while the view does not exist. */
    public SearchBar2 searchBar;
}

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

    /** Back pressed while searching: closes the search by popping this screen off the back stack. */
    public void handleBack() {
        getParentFragmentManager().popBackStack();
    }

    /** Back pressed in the other mode: leaves the host screen. */
    public void handleAlternateBack() {
        requireActivity().finish();
    }
}

/*
 * The screen that picks the conversation to share content with. searchView filters the
 * conversations; null while the screen has no search view.
 */
package cx.ring.fragments;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

public class ShareWithFragment extends Fragment {
    public SearchView searchView;
}

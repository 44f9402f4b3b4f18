/*
 * The part of the profile screen shown only for Jami accounts, placed by ProfileFragment in its
 * container; it shows nothing of its own yet.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ChildContentFragment extends Fragment {
}

/*
 * What a list's rows start activities from: the fragment hosting the list (a video row opens the
 * media viewer through it, see ClickActionListener).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentOwner {
    public final Fragment fragment;

    public FragmentOwner(Fragment fragment) {
        this.fragment = fragment;
    }
}

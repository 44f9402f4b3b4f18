/*
 * A concrete FragmentHandleBase that passes its fragment and string straight to the base
 * constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentHandle extends FragmentHandleBase {
    public FragmentHandle(Fragment fragment, String str) {
        super(fragment, str);
    }
}

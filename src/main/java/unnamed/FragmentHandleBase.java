/*
 * A fragment strict-mode violation naming the fragment and a message.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentHandleBase extends Violation {
    public FragmentHandleBase(Fragment fragment, String message) {
        super(fragment, message);
    }
}

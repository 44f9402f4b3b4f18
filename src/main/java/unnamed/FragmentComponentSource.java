/*
 * An activity's component that can build the component of one of its fragments (ComponentManager
 * asks the host activity's component for it).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentComponentSource {
    Object fragmentComponent(Fragment fragment);
}

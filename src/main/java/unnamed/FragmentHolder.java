/*
 * A fragment whose activity-scoped ViewModels come from its host activity (see
 * FragmentStoreSupplier).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentHolder extends Fragment {
    public static final String TAG = LogUtils.getTag(FragmentHolder.class);
}

/*
 * The screen of one path preference of an extension. Its arguments: the extension's name, its
 * folder (rootPath), whether it is enabled, and the key of the preference (preferenceKey).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ExtensionPathFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(ExtensionPathFragment.class);
}

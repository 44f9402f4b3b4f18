/*
 * The settings screen of one extension (extension), shown inside a SettingsContainerFragment,
 * its parent fragment, which opens the extension's path preferences in its container.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ExtensionSettingsFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(ExtensionSettingsFragment.class);

    /** The extension shown; set before the screen is used. */
    public ExtensionDetails extension;
}

/*
 * The plugin settings screen: it hosts the plugin list, and shows the details of the plugin
 * selected there (its name and where it is installed).
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class PluginSettingsFragment extends Fragment {
    public void showPluginDetails(PluginInfo pluginInfo) {
        new AlertDialog.Builder(requireContext())
                .setTitle(pluginInfo.name)
                .setMessage(pluginInfo.path)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

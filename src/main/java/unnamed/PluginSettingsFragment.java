/*
 * The plugin settings screen: it hosts the plugin list, and shows the details of the plugin
 * selected there (its name and where it is installed).
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class PluginSettingsFragment extends Fragment {
    /** Shows the plugin's details over the screen of context (the settings screen, or the account's pager). */
    public static void showPluginDetails(Context context, PluginInfo pluginInfo) {
        new AlertDialog.Builder(context)
                .setTitle(pluginInfo.name)
                .setMessage(pluginInfo.path)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

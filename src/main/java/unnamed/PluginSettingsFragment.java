/*
 * The plugin settings screen: it hosts the plugin list (PluginListFragment) for the account in its
 * arguments (AccountFragment.ACCOUNT_ID_KEY; empty or none for the app's plugins, where the list
 * offers to install one), and shows the details of the plugin selected there (its name and where
 * it is installed).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cx.ring.R;

public class PluginSettingsFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(PluginSettingsFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.plugin_settings_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(AccountFragment.ACCOUNT_ID_KEY, getArguments() == null ? "" : getArguments().getString(AccountFragment.ACCOUNT_ID_KEY, ""));
            PluginListFragment list = new PluginListFragment();
            list.setArguments(args);
            getChildFragmentManager().beginTransaction().add(R.id.plugin_settings_container, list).commit();
        }
    }

    /** Shows the plugin's details over this screen. */
    public void showPluginDetails(PluginInfo pluginInfo) {
        new AlertDialog.Builder(requireContext())
                .setTitle(pluginInfo.name)
                .setMessage(getString(R.string.plugin_details, pluginInfo.path))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

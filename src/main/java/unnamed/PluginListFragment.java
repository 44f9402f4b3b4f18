/*
 * Shows the installed plugins in a list, installs a plugin from a picked file while a progress
 * dialog is shown, and loads or unloads a plugin through JamiService when its switch is toggled.
 * The adapter is given this fragment as its listener, so toggles and row taps come back to
 * togglePlugin and onPluginSelected. The binding, adapter, progressDialog and disposables fields
 * are shared by these paths. Pending install work is held in disposables so that onDestroy can cancel it
 * in one call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import net.valdedor.daemon.JamiService;

public final class PluginListFragment extends Fragment implements PluginActionListener {
    public static final int REQUEST_PICK_FILE = 0;
    /**
     * Holds the root layout as primary, the plugin list as secondary and the add button as
     * tertiary; it is null after onDestroyView.
     */
    public TaggedWorker binding;
    public PluginAdapter adapter;
    public AlertDialog progressDialog;

    /**
     * Collects every install subscription from installFromUri so that onDestroy can dispose all of them
     * at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_plugin_list, container, false);
        // Both lookups may return null, and the binding is only built when both views exist.
        RecyclerView listPlugins = (RecyclerView) ViewBinder.findChildViewById(root, R.id.list_plugins);
        FloatingActionButton buttonAddPlugin = (FloatingActionButton) ViewBinder.findChildViewById(root, R.id.button_add_plugin);
        if (listPlugins != null && buttonAddPlugin != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
            binding = new TaggedWorker(coordinatorLayout, coordinatorLayout, listPlugins, buttonAddPlugin, null, (byte) 25);
            // accountId must be non-null because its length is read below; an empty id means no
            // account was given.
            String accountId = requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY);
            // Title and scrolling view are only set when the parent implements DeviceSettingsContract;
            // otherwise those steps are skipped.
            Fragment parent = getParentFragment();
            DeviceSettingsContract deviceSettings = (parent instanceof DeviceSettingsContract) ? (DeviceSettingsContract) parent : null;
            if (deviceSettings != null) {
                String string = getString(R.string.plugins_title);
                deviceSettings.setTitle2(string);
                TaggedWorker binding = this.binding;
                deviceSettings.setAppBarScrollTarget((RecyclerView) binding.secondary);
            }
            TaggedWorker binding2 = this.binding;
            ((RecyclerView) binding2.secondary).setHasFixedSize(true);
            TaggedWorker binding3 = this.binding;
            Context context = ((RecyclerView) binding3.secondary).getContext();
            // The adapter gets this list plus this fragment as listener, so row events call back
            // into togglePlugin and onPluginSelected.
            ArrayList plugins = PluginUtils.listPlugins(context);

            adapter = new PluginAdapter(plugins, this, accountId);
            TaggedWorker binding4 = this.binding;
            ((RecyclerView) binding4.secondary).setAdapter(adapter);

            // The add button is made visible and clickable only when accountId is empty; otherwise
            // it keeps the visibility set by the layout.
            if (accountId.length() == 0) {
                TaggedWorker binding5 = this.binding;
                ((FloatingActionButton) binding5.tertiary).setVisibility(View.VISIBLE);
                TaggedWorker binding6 = this.binding;
                ((FloatingActionButton) binding6.tertiary).setOnClickListener(new TaggedClickListener(this, (byte) 15));
            }
            TaggedWorker binding7 = this.binding;
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) binding7.primary;
            return coordinatorLayout2;
        } else {
            // Reports the id of the first missing view: list_plugins when the list is null,
            // otherwise button_add_plugin.
            Preconditions2.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(listPlugins != null ? R.id.button_add_plugin : R.id.list_plugins)));
            return null;
        }
    }

    /**
     * Turns the progress dialog on first, then reads the file at the URI; the result is handled on
     * the main thread, and the flag is passed on to CacheOption.
     */
    public final void installFromUri(Uri uri, boolean z) {
        showProgress(true);
        String tag = UriFileHelper.TAG;
        // Adding the subscription to disposables ties its lifetime to the fragment, so onDestroy cancels
        // an install that is still running.
        disposables.add(UriFileHelper.fromUri(requireContext(), uri).observeOn(AppSchedulers.mainThread()).map(new CacheOption(this, z, (byte) 7)).subscribe(new TaggedDispatcher(this, (byte) 1), new TaskHolder(this, uri, (byte) 2, false)));
    }

    public final void showProgress(boolean show) {
        AlertDialog appCompatDialogBase = this.progressDialog;
        if (show) {
            // A new dialog is only built when none exists or the existing one is hidden, so
            // repeated calls do not stack dialogs.
            if (appCompatDialogBase == null || !appCompatDialogBase.isShowing()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
                ProgressBar progressBar = new ProgressBar(requireContext());
                AlertDialogParams params = builder.params;
                params.view = progressBar;
                // A transparent background and cancelable set to false leave only the progress
                // bar, which the user cannot dismiss.
                builder.background = new ColorDrawable(0);
                params.cancelable = false;
                this.progressDialog = builder.create();
                this.progressDialog.show();
                return;
            }
            return;
        }
        // Hiding is a no-op when no dialog exists or it is already hidden.
        if (appCompatDialogBase != null && appCompatDialogBase.isShowing()) {
            appCompatDialogBase.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 42 is handled; any other result is ignored.
        if (requestCode != 42) {
            return;
        }
        // -1 is Activity.RESULT_OK; a cancelled pick, a null intent or a null data URI installs
        // nothing.
        if (resultCode == -1) {
            if (intent == null) {
                return;
            }
            Uri uri = intent.getData();
            if (uri != null) {
                installFromUri(uri, false);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Cancels all pending install work so no callback runs after this point, and hides its progress.
        disposables.dispose();
        showProgress(false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Drops the view references so the destroyed views are not kept alive.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void togglePlugin(PluginInfo pluginInfo) {
        String message;
        // enabled already holds the requested state when this is called: true means load, false
        // means unload.
        if (pluginInfo.enabled) {
            String path = pluginInfo.path;
            // The load result overwrites enabled, so a failed load leaves the plugin marked
            // disabled.
            if (pluginInfo.enabled = JamiService.loadPlugin(path)) {
                message = getString(R.string.plugin_loaded_message, pluginInfo.name);
            } else {
                PluginAdapter pluginAdapter = this.adapter;
                if (pluginAdapter != null) {
                    // Refreshes only that row so its switch shows the reverted state; a plugin no
                    // longer in the list (index -1) is skipped.
                    int indexOf = pluginAdapter.items.indexOf(pluginInfo);
                    if (indexOf != -1) {
                        pluginAdapter.refreshItem(indexOf);
                    }
                }
                message = getString(R.string.plugin_loading_error_message, pluginInfo.name);
            }
        } else {
            String path = pluginInfo.path;
            // The unload result is not checked, so the unloaded message is always shown.
            JamiService.unloadPlugin(path);
            message = getString(R.string.plugin_unloaded_message, pluginInfo.name);
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(requireContext(), message, 0).show();
    }

    /**
     * The list's parent, a PluginSettingsFragment (the app's plugin settings or the account's plugins page), shows the details.
     */
    @Override
    public final void onPluginSelected(PluginInfo pluginInfo) {
        ((PluginSettingsFragment) getParentFragment()).showPluginDetails(pluginInfo);
    }
}

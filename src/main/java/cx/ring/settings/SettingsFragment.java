/*
 * The phone settings screen: one switch per setting, filled from the settings its presenter hands
 * over; toggling a switch has the presenter store the new settings. Its Plugins button opens the
 * app's plugin settings.
 */
package cx.ring.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;

import unnamed.AppSchedulers;
import unnamed.PrivacySettings;
import unnamed.SettingsScreenBinding;
import unnamed.UserSettings;

public class SettingsFragment extends Fragment {
    public static final String TAG = "SettingsFragment";

    /** Set by the injector before the screen is shown, else made when the screen is attached. */
    public SettingsPresenter presenter;
    /** Null while the screen has no views. */
    public SettingsScreenBinding binding;
    /** The settings last shown; null until the presenter hands some over. */
    public UserSettings settings;
    public PrivacySettings privacySettings;
    /** True while the switches are set from settings, so their listeners do not store anything. */
    public boolean updatingUi;
    public int notificationVisibility;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (presenter == null) {
            presenter = new SettingsPresenter(null, null, AppSchedulers.mainThread());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        SettingsScreenBinding binding = new SettingsScreenBinding();
        binding.runOnStartupSwitch = addSwitch(column, "Run on startup");
        binding.pushNotificationsSwitch = addSwitch(column, "Push notifications");
        binding.typingIndicatorSwitch = addSwitch(column, "Typing indicator");
        binding.linkPreviewsSwitch = addSwitch(column, "Link previews");
        binding.hardwareAccelerationSwitch = addSwitch(column, "Hardware acceleration");
        binding.videoByDefaultSwitch = addSwitch(column, "Video by default");
        binding.privacySwitch = addSwitch(column, "Privacy");
        // The app's plugins (PluginSettingsFragment) open in this screen's place; back returns here.
        android.widget.Button plugins = new android.widget.Button(context);
        plugins.setId(cx.ring.R.id.settings_plugins);
        plugins.setText(cx.ring.R.string.plugins_title);
        plugins.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), new unnamed.PluginSettingsFragment(), unnamed.PluginSettingsFragment.TAG)
                .addToBackStack(unnamed.PluginSettingsFragment.TAG).commit());
        column.addView(plugins);
        ScrollView root = new ScrollView(context);
        root.addView(column);
        // Hidden until the first settings arrive (prepareForUpdate shows it).
        root.setVisibility(View.INVISIBLE);
        binding.root = root;
        this.binding = binding;
        if (settings != null) {
            root.setVisibility(View.VISIBLE);
        }
        return root;
    }

    private MaterialSwitch addSwitch(LinearLayout column, String label) {
        MaterialSwitch view = new MaterialSwitch(column.getContext());
        view.setText(label);
        // The theme's switch style shows on/off texts that these switches do not have.
        view.setShowText(false);
        view.setOnCheckedChangeListener((button, checked) -> onSwitchChanged());
        column.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.bindView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.unbindView();
        }
        binding = null;
        super.onDestroyView();
    }

    /** Called before new settings are applied: the screen is shown once it has settings to show. */
    public void prepareForUpdate() {
        if (binding != null) {
            ((View) binding.root).setVisibility(View.VISIBLE);
        }
    }

    /** A switch moved: unless the screen is being filled, the presenter stores the switches' values. */
    private void onSwitchChanged() {
        SettingsScreenBinding binding = this.binding;
        if (updatingUi || binding == null || presenter == null) {
            return;
        }
        UserSettings changed = new UserSettings(
                ((MaterialSwitch) binding.runOnStartupSwitch).isChecked(),
                ((MaterialSwitch) binding.pushNotificationsSwitch).isChecked(),
                ((MaterialSwitch) binding.typingIndicatorSwitch).isChecked(),
                ((MaterialSwitch) binding.linkPreviewsSwitch).isChecked(),
                ((MaterialSwitch) binding.hardwareAccelerationSwitch).isChecked(),
                ((MaterialSwitch) binding.videoByDefaultSwitch).isChecked(),
                notificationVisibility);
        presenter.saveSettings(changed, new PrivacySettings(((MaterialSwitch) binding.privacySwitch).isChecked()));
    }
}

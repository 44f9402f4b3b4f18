/*
 * Presenter of the phone settings screen: reads the settings from the app's shared preferences
 * (through the bound screen's context), hands them
 * to the bound SettingsFragment on the UI scheduler (through DispatchAdapter kind 23) and writes
 * the user's changes back.
 */
package cx.ring.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

import io.reactivex.Scheduler;

import cx.ring.application.ApplicationHolder;

import unnamed.AccountProxyTask;
import unnamed.AccountService;
import unnamed.DispatchAdapter;
import unnamed.PreferencesService;
import unnamed.PrivacySettings;
import unnamed.SettingsState;
import unnamed.UserSettings;

public class SettingsPresenter {
    public static final String KEY_RUN_ON_STARTUP = "run_on_startup";
    public static final String KEY_TYPING_INDICATOR = "typing_indicator";
    public static final String KEY_LINK_PREVIEWS = "link_previews";
    public static final String KEY_HARDWARE_ACCELERATION = "hardware_acceleration";
    public static final String KEY_VIDEO_BY_DEFAULT = "video_by_default";
    public static final String KEY_PRIVACY = "privacy";

    /**
     * The settings and history services the injector hands in (typed by the injector); the
     * settings shown here are read from the shared preferences directly.
     */
    public final Object settingsService;
    public final Object historyService;
    public final Scheduler uiScheduler;
    private WeakReference<SettingsFragment> view;

    public SettingsPresenter(Object settingsService, Object historyService, Scheduler uiScheduler) {
        this.settingsService = settingsService;
        this.historyService = historyService;
        this.uiScheduler = uiScheduler;
    }

    /** The bound screen, or null. */
    public SettingsFragment getView() {
        return view != null ? view.get() : null;
    }

    /** Binds the screen and shows it the stored settings. */
    public void bindView(SettingsFragment fragment) {
        view = new WeakReference<>(fragment);
        show(loadState(fragment.requireContext()));
    }

    public void unbindView() {
        view = null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PreferencesService.PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The stored settings; push notifications share their key with the preferences service. */
    public SettingsState loadState(Context context) {
        SharedPreferences prefs = prefs(context);
        UserSettings settings = new UserSettings(
                prefs.getBoolean(KEY_RUN_ON_STARTUP, true),
                prefs.getBoolean(PreferencesService.KEY_PUSH_ENABLED, true),
                prefs.getBoolean(KEY_TYPING_INDICATOR, true),
                prefs.getBoolean(KEY_LINK_PREVIEWS, true),
                prefs.getBoolean(KEY_HARDWARE_ACCELERATION, true),
                prefs.getBoolean(KEY_VIDEO_BY_DEFAULT, false),
                prefs.getInt(PreferencesService.KEY_NOTIFICATION_VISIBILITY, 0));
        return new SettingsState(settings, new PrivacySettings(prefs.getBoolean(KEY_PRIVACY, false)));
    }

    /** Stores the user's change and shows the stored result; without a bound screen nothing is stored. */
    public void saveSettings(UserSettings settings, PrivacySettings privacySettings) {
        SettingsFragment fragment = getView();
        if (fragment == null) {
            return;
        }
        boolean pushWasEnabled = prefs(fragment.requireContext()).getBoolean(PreferencesService.KEY_PUSH_ENABLED, true);
        prefs(fragment.requireContext()).edit()
                .putBoolean(KEY_RUN_ON_STARTUP, settings.runOnStartup)
                .putBoolean(PreferencesService.KEY_PUSH_ENABLED, settings.pushNotifications)
                .putBoolean(KEY_TYPING_INDICATOR, settings.typingIndicator)
                .putBoolean(KEY_LINK_PREVIEWS, settings.linkPreviews)
                .putBoolean(KEY_HARDWARE_ACCELERATION, settings.hardwareAcceleration)
                .putBoolean(KEY_VIDEO_BY_DEFAULT, settings.videoByDefault)
                .putInt(PreferencesService.KEY_NOTIFICATION_VISIBILITY, settings.notificationVisibility)
                .putBoolean(KEY_PRIVACY, privacySettings.enabled)
                .apply();
        if (pushWasEnabled != settings.pushNotifications) {
            // Pushes reach the accounts through their proxy: each account's proxy follows the push switch.
            AccountService accounts = ApplicationHolder.instance.getAccountService();
            accounts.executor.execute(new AccountProxyTask(settings.pushNotifications, accounts));
        }
        show(new SettingsState(settings, privacySettings));
    }

    private void show(SettingsState state) {
        DispatchAdapter update = new DispatchAdapter(this, (byte) 23);
        uiScheduler.scheduleDirect(() -> update.accept(state));
    }
}

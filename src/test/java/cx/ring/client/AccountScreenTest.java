/*
 * Drives the account screen, reached through the home activity's menu, and checks both the screen
 * and what the daemon reports afterwards. Shared helpers do the following: open the device
 * settings page at a fixed 480 by 800 layout, open its option pages, find dialogs and edit fields,
 * and let queued work run through flush, which other test classes in this package call too. The
 * tests cover removing accounts, both enable switches, exposed peer services, the profile name and
 * picture, device rename, linked-device revocation, password change, the QR share and scan dialog,
 * and linking another device.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.service.PeerTunnelForegroundService;
import cx.ring.views.SwitchButton;

import unnamed.DaemonTestSupport;
import unnamed.AccountFragment;
import unnamed.AccountService;
import unnamed.ConstantsHolder;
import unnamed.ConversationScreenSupport;
import unnamed.DeviceAccount;
import unnamed.DeviceRenameDialog;
import unnamed.DeviceSettingsFragment;
import unnamed.ExposedServicesFragment;
import unnamed.QrShareDialog;
import unnamed.ScanFragment;
import unnamed.TransferFragment;

/** The account screen, opened from the launcher's menu, on an account of the daemon stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {

    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    /** Lets the daemon's events, the profile loader and the main thread run. */
    public static void flush() {
        // Runs five rounds. Each round runs HomeActivityTest.flush, sleeps 50 ms so other threads
        // can post back, then advances the main looper by 100 ms so delayed posts fire. Work left
        // over by one round is picked up by the next.
        for (int i = 0; i < 5; i++) {
            HomeActivityTest.flush();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being ignored.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    static String newAccount(String device) {
        // Creates the account under the given device name, then waits until the app has taken in
        // the resulting daemon events. Returns the account id.
        String id = unnamed.DaemonTestSupport.newAccount(device);
        flush();
        return id;
    }

    /** The launcher's account menu item opens the account screen; its device settings page. */
    public static DeviceSettingsFragment openSettings(HomeActivity activity) {
        // The click must be handled, otherwise the account screen is not reachable from the menu.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_account));
        flush();
        Fragment account = activity.getSupportFragmentManager().findFragmentByTag(AccountFragment.TAG);
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out so that views which create their children during
        // layout do so. The page is then looked up under the tag f0 in the account fragment's
        // child manager.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        flush();
        return (DeviceSettingsFragment) account.getChildFragmentManager().findFragmentByTag("f0");
    }

    /** A row of the account screen opens its page (option); a key names the page's row that opens the next one. */
    public static Fragment openPage(DeviceSettingsFragment settings, int option, String key) {
        // Clicks the option row and returns the page shown in the device settings container.
        settings.getView().findViewById(option).performClick();
        flush();
        Fragment page = settings.getChildFragmentManager().findFragmentById(R.id.device_settings_container);
        // With a key, the first page is cast to PreferenceFragmentCompat and that preference is
        // clicked. The container's new page is returned instead. A null key stops at the first
        // page.
        if (key != null) {
            ((androidx.preference.PreferenceFragmentCompat) page).findPreference(key).performClick();
            flush();
            page = settings.getChildFragmentManager().findFragmentById(R.id.device_settings_container);
        }
        return page;
    }

    @Test
    public void removeAccountGoesToTheNextAccountThenToTheWizard() {
        String alice = newAccount("phone");
        String bob = newAccount("bob-phone");
        AccountService accounts = ApplicationHolder.instance.mAccountService;
        accounts.setCurrentAccount(accounts.getAccount(alice));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        // Removes alice, then bob, through the options page, and each removal must close the
        // account screen. After alice goes, bob becomes current and no activity is started. After
        // bob goes, no account is left and the account wizard activity is started.
        for (String removed : new String[]{alice, bob}) {
            DeviceSettingsFragment settings = openSettings(activity);
            androidx.preference.PreferenceFragmentCompat options = (androidx.preference.PreferenceFragmentCompat) openPage(settings, R.id.option_account_options, null);
            options.findPreference(TransferFragment.KEY_REMOVE).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            flush();
            assertFalse(JamiService.getAccountList().contains(removed));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(AccountFragment.TAG));
            if (removed.equals(alice)) {
                assertEquals(bob, accounts.getCurrentAccount().accountId);
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
        assertTrue(accounts.getAccounts().isEmpty());
        assertEquals(cx.ring.account.AccountWizardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRemoveDialogConfirmsWithOkNotSave() {
        newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        androidx.preference.PreferenceFragmentCompat options = (androidx.preference.PreferenceFragmentCompat) openPage(openSettings(activity), R.id.option_account_options, null);
        options.findPreference(TransferFragment.KEY_REMOVE).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The remove confirmation's positive button carries the platform's ok string.
        assertEquals(activity.getString(android.R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void theOptionsPageSwitchTurnsTheAccountOffAndTheDaemonKeepsIt() {
        String id = newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        androidx.preference.PreferenceFragmentCompat options = (androidx.preference.PreferenceFragmentCompat) openPage(openSettings(activity), R.id.option_account_options, null);
        androidx.preference.SwitchPreferenceCompat enable = options.findPreference(unnamed.DeviceDetailKey.ACCOUNT_ENABLE.key);
        // Clicking the switch preference must uncheck it and write "false" to the daemon's
        // Account.enable detail.
        enable.performClick();
        flush();
        assertFalse(enable.isChecked());
        assertEquals("false", JamiService.getAccountDetails(id).get("Account.enable"));

        // Details read again (another account comes) keep it off.
        newAccount("other");
        flush();
        // The app's account object must still read as disabled after account details are reloaded.
        assertFalse(ApplicationHolder.instance.mAccountService.getAccount(id).isEnabled());
    }

    @Test
    public void exposeAServiceFromThePanelPageAndStopIt() throws Exception {
        String id = newAccount("phone");
        String uri = JamiService.getAccountDetails(id).get("Account.username");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        ExposedServicesFragment services = (ExposedServicesFragment) openPage(openSettings(activity), R.id.option_account_panel, ExposedServicesFragment.TAG);
        // An empty services list shows the text "No exposed service".
        assertEquals("No exposed service", services.servicesList.getText().toString());

        services.getView().findViewById(R.id.services_add).performClick();
        flush();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        // The form's fields share the parent of its first EditText. Child 0 takes the service name
        // and child 1 the port.
        LinearLayout fields = (LinearLayout) findEditText(form.getWindow().getDecorView()).getParent();
        ((EditText) fields.getChildAt(0)).setText("web");
        ((EditText) fields.getChildAt(1)).setText("8080");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
        assertEquals("web", services.servicesList.getText().toString());
        // The daemon lists peer services per account and peer URI. The account's own username with
        // the scheme prefix is queried here.
        assertEquals("[web]", JamiService.getPeerServices(id, "jami:" + uri).toString());
        // Exposing a service also starts the peer tunnel foreground service.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PeerTunnelForegroundService.class.getName(), started.getComponent().getClassName());

        // The account screen is opened again: the running service is still listed, and stop-all stops it.
        services = (ExposedServicesFragment) openPage(openSettings(activity), R.id.option_account_panel, ExposedServicesFragment.TAG);
        assertEquals("web", services.servicesList.getText().toString());
        services.getView().findViewById(R.id.services_stop_all).performClick();
        flush();
        AlertDialog stopAll = (AlertDialog) ShadowDialog.getLatestDialog();
        // The stop-all confirmation lists each running service on a bullet line, for example "•
        // web".
        assertTrue(((TextView) stopAll.findViewById(android.R.id.message)).getText().toString().contains("• web"));
        stopAll.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
        assertEquals("No exposed service", services.servicesList.getText().toString());
        assertEquals("[]", JamiService.getPeerServices(id, "jami:" + uri).toString());
        // Stopping every service also stops the foreground service.
        Intent stopped = shadowOf(activity.getApplication()).getNextStoppedService();
        assertEquals(PeerTunnelForegroundService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void theAddServiceFormClosesWhenTheScreenIsMadeAgain() {
        newAccount("phone");
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        flush();
        ExposedServicesFragment services = (ExposedServicesFragment) openPage(openSettings(home.get()), R.id.option_account_panel, ExposedServicesFragment.TAG);
        services.getView().findViewById(R.id.services_add).performClick();
        flush();
        // The add-service form is a dialog fragment tagged add_service_dialog in the services
        // page's parent manager.
        assertNotNull(services.getParentFragmentManager().findFragmentByTag("add_service_dialog"));

        // recreate tears the activity down and builds it again. The nested search below covers
        // every child manager, so the form must be absent from all of them.
        home.recreate();
        flush();
        assertNull(dialogFragment(home.get().getSupportFragmentManager(), "add_service_dialog"));
    }

    /** The fragment tagged tag in the manager or any fragment's child manager below it; null when none. */
    static Fragment dialogFragment(androidx.fragment.app.FragmentManager manager, String tag) {
        // Depth-first search: first the manager's own tag lookup, then each fragment's child
        // manager in list order, stopping at the first match.
        Fragment found = manager.findFragmentByTag(tag);
        for (int i = 0; found == null && i < manager.getFragments().size(); i++) {
            found = dialogFragment(manager.getFragments().get(i).getChildFragmentManager(), tag);
        }
        return found;
    }

    @Test
    public void accountSwitchTurnsTheAccountOffAndOn() {
        String id = newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        DeviceSettingsFragment settings = openSettings(activity);
        SwitchButton enabled = (SwitchButton) settings.binding.enabledSwitch;
        DeviceAccount account = ApplicationHolder.instance.mAccountService.getAccount(id);
        // A new account's switch starts checked.
        assertTrue(enabled.isChecked());

        // Turning the switch off must disable the account and set its volatile registration status
        // to UNREGISTERED. Turning it on again must bring back REGISTERED.
        enabled.performClick();
        flush();
        assertFalse(account.isEnabled());
        assertEquals("UNREGISTERED", account.volatileDetails.get("Account.registrationStatus"));
        assertFalse(enabled.isChecked());

        enabled.performClick();
        flush();
        assertTrue(account.isEnabled());
        assertEquals("REGISTERED", account.volatileDetails.get("Account.registrationStatus"));
        assertTrue(enabled.isChecked());
    }

    /** On the account screen, the profile takes the name and a red picture from the gallery; the screen's page. */
    static DeviceSettingsFragment setProfile(HomeActivity activity, String name) throws Exception {
        DeviceSettingsFragment settings = openSettings(activity);
        ((TextView) settings.binding.alias).setText(name);
        ((View) settings.binding.avatar).performClick();
        // The avatar click shows the profile dialog, which stays open while the picture is chosen
        // and is confirmed afterwards.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        flush();

        // An 8 by 8 solid red PNG is written to the cache folder. Later color checks read its
        // pixel at (4, 4) back as Color.RED.
        File png = new File(activity.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The permission is granted before the gallery button is tapped, so the request runs with
        // it already held.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        dialog.findViewById(R.id.profile_gallery).performClick();
        flush();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker result returns the PNG's file URI. The settings page must hold the decoded
        // avatarBitmap before the dialog's positive button saves the profile.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertNotNull(settings.avatarBitmap);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
        return settings;
    }

    @Test
    public void profileNameAndGalleryPictureComeBackAfterARestart() throws Exception {
        String id = newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        DeviceSettingsFragment settings = setProfile(activity, "Alice");
        // Saving writes the profile to profile.vcf inside the account's folder.
        assertTrue(new File(activity.getFilesDir(), id + "/profile.vcf").exists());

        DeviceAccount account = ApplicationHolder.instance.mAccountService.getAccount(id);
        assertEquals("Alice", account.profile.getValue().name);
        assertNotNull(account.profile.getValue().picture);
        assertEquals("Alice", ((TextView) settings.binding.alias).getText().toString());

        // A new process: the account's profile is read from profile.vcf; the home's account photo is the picture.
        HomeActivity home = AccountsAfterRestartTest.newProcess(ApplicationHolder.instance);
        flush();
        DeviceAccount again = ApplicationHolder.instance.mAccountService.getAccount(id);
        assertEquals("Alice", again.profile.getValue().name);
        // The account photo's drawable carries bitmaps only when a picture was loaded.
        assertNotNull(((unnamed.AvatarDrawable) ((android.widget.ImageView) home.findViewById(R.id.account_photo)).getDrawable()).bitmaps);
    }

    /** bob's home, laid out: its first row's title and the color of its picture (0 without one). */
    private static String bobsRow(HomeActivity activity, String bob) {
        AccountService service = ApplicationHolder.instance.mAccountService;
        // Making bob current switches the home's conversation list to bob's conversations. The
        // list is laid out so that its first row exists as a child view.
        service.setCurrentAccount(service.getAccount(bob));
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        flush();
        layout(list);
        // Joins the title and the color with a space. For the red picture this gives "Alice W
        // -65536", because Color.RED is the int -65536.
        return ((TextView) list.getChildAt(0).findViewById(R.id.conv_participant)).getText() + " " + color(list.getChildAt(0).findViewById(R.id.photo));
    }

    private static int color(View avatar) {
        java.util.List<Bitmap> pictures = ((unnamed.AvatarDrawable) ((android.widget.ImageView) avatar).getDrawable()).bitmaps;
        // Reads the pixel at (4, 4) of the first bitmap, which is 0 when the drawable has no
        // bitmaps.
        return pictures == null ? 0 : pictures.get(0).getPixel(4, 4);
    }

    @Test
    public void aContactSeesTheProfileNameAndPictureAndALaterNameAfterANewStart() throws Exception {
        String alice = newAccount("alice-phone");
        String bob = newAccount("bob-phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        setProfile(activity, "Alice W");
        // Connects alice and bob and takes the conversation's raw id, which is passed to
        // sendMessage.
        String id = HomeActivityTest.connect(ApplicationHolder.instance.mAccountService, alice, bob).getRawRingId();
        JamiService.sendMessage(alice, id, "hello from alice", "", 0);
        // A fresh home activity is built so that the list is read after the profile and the
        // message exist.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Alice W " + Color.RED, bobsRow(activity, bob));
        ((RecyclerView) activity.findViewById(R.id.conversation_list)).getChildAt(0).performClick();
        flush();
        // The conversation row holding alice's message shows the same red picture.
        assertEquals(Color.RED, color(ConversationScreenSupport.row(activity.presenter, "hello from alice", 4000).avatar));

        // Only the name changes on alice's side. After a new process, bob's row shows the new name
        // with the red picture kept.
        JamiService.updateProfile(alice, "Alice Walker", "", "", "", 0);
        assertEquals("Alice Walker " + Color.RED, bobsRow(AccountsAfterRestartTest.newProcess(ApplicationHolder.instance), bob));
    }

    @Test
    public void renameThisDevice() {
        String id = newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        DeviceSettingsFragment settings = openSettings(activity);
        TextView name = (TextView) settings.binding.deviceName;
        assertEquals("phone", name.getText().toString());

        // A tap on the field's rename icon (its end drawable) opens the rename dialog.
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, name.getWidth() - 1, 1, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name.getWidth() - 1, 1, 0));
        flush();
        // The rename dialog is a fragment in the settings page's parent manager, under the rename
        // tag.
        DeviceRenameDialog rename = (DeviceRenameDialog) settings.getParentFragmentManager().findFragmentByTag(DeviceSettingsFragment.DEVICE_RENAME_DIALOG_TAG);
        rename.nameInput.setText("tablet");
        ((AlertDialog) rename.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
        // The new name is checked in three places: the daemon's known devices keyed by this
        // device's id, the app's device map, and the field itself.
        String deviceId = JamiService.getAccountDetails(id).get("Account.deviceID");
        assertEquals("tablet", JamiService.getKnownRingDevices(id).get(deviceId));
        assertEquals("tablet", ApplicationHolder.instance.mAccountService.getAccount(id).devices.get(deviceId).name);
        assertEquals("tablet", name.getText().toString());
    }

    /** A second device of the account, as linking another device gives it; the daemon tells the app. */
    @SuppressWarnings("unchecked")
    static void linkDevice(String accountId, String deviceId, String name) throws Exception {
        // Uses reflection on the daemon class: adds the device id and name to the static accounts
        // map entry's devices map. It then calls the registered configuration callback's
        // knownDevicesChanged with the daemon's current device list.
        java.lang.reflect.Field accounts = JamiService.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        Object account = ((java.util.Map<String, Object>) accounts.get(null)).get(accountId);
        java.lang.reflect.Field devices = account.getClass().getDeclaredField("devices");
        devices.setAccessible(true);
        ((java.util.Map<String, String>) devices.get(account)).put(deviceId, name);
        java.lang.reflect.Field callback = JamiService.class.getDeclaredField("configurationCallback");
        callback.setAccessible(true);
        ((net.valdedor.daemon.ConfigurationCallback) callback.get(null)).knownDevicesChanged(accountId, JamiService.getKnownRingDevices(accountId));
        flush();
    }

    /** Revokes the other device from the device list: the revoke question, then the password dialog. */
    static void revoke(DeviceSettingsFragment settings, String deviceId, String password) {
        ListView list = (ListView) settings.binding.devicesList;
        // Builds each row through the adapter and clicks the action button of every row whose id
        // text equals deviceId. Because rows are created fresh, this needs no laid-out list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (deviceId.equals(((TextView) row.findViewById(R.id.device_id_text)).getText().toString())) {
                row.findViewById(R.id.device_action_button).performClick();
            }
        }
        flush();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
        // The revoke question is confirmed first. The password dialog shown after it takes the
        // password in its first EditText.
        AlertDialog passwordDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(passwordDialog.getWindow().getDecorView()).setText(password);
        passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
    }

    static EditText findEditText(View view) {
        // Depth-first search over the view tree that returns the first EditText found, or null
        // when there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void revokeAnotherDeviceWithThePassword() throws Exception {
        String id = newAccount("phone");
        linkDevice(id, "0123456789abcdef0123456789abcdef", "laptop");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        DeviceSettingsFragment settings = openSettings(activity);
        DeviceAccount account = ApplicationHolder.instance.mAccountService.getAccount(id);
        // The list shows this device and the linked one.
        assertEquals(2, ((ListView) settings.binding.devicesList).getAdapter().getCount());

        // A wrong password keeps both devices. The right one removes the linked device from the
        // app and the daemon, and the devices button is then hidden.
        revoke(settings, "0123456789abcdef0123456789abcdef", "wrong");
        assertEquals(2, account.devices.size());

        revoke(settings, "0123456789abcdef0123456789abcdef", "secret");
        assertEquals(1, account.devices.size());
        assertEquals(1, JamiService.getKnownRingDevices(id).size());
        assertEquals(View.GONE, ((View) settings.binding.devicesButton).getVisibility());
    }

    @Test
    public void changeThePasswordAfterTheCurrentOne() {
        String id = newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        DeviceSettingsFragment settings = openSettings(activity);

        // The first round types a wrong current password and expects a toast with the old password
        // kept. The second round types secret and sets n3w.
        for (String current : new String[]{"wrong", "secret"}) {
            ((View) settings.binding.changePasswordButton).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            LinearLayout fields = (LinearLayout) findEditText(dialog.getWindow().getDecorView()).getParent();
            ((EditText) fields.getChildAt(0)).setText(current);
            ((EditText) fields.getChildAt(1)).setText("n3w");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            flush();
            if (current.equals("wrong")) {
                assertEquals("Enter the account password", ShadowToast.getTextOfLatestToast());
                // getPasswordKey gives an empty result for a password the account rejects, so a
                // non-empty key for secret shows the old password still holds.
                assertFalse(JamiService.getPasswordKey(id, "secret").isEmpty());
            }
        }
        assertTrue(JamiService.getPasswordKey(id, "secret").isEmpty());
        assertFalse(JamiService.getPasswordKey(id, "n3w").isEmpty());
    }
    @Test
    public void shareButtonShowsTheQrCodeAndTheScannerReadsAContactsCode() {
        String id = newAccount("phone");
        String bob = newAccount("bob-phone");
        ApplicationHolder.instance.mAccountService.setCurrentAccount(ApplicationHolder.instance.mAccountService.getAccount(id));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        DeviceSettingsFragment settings = openSettings(activity);
        ((View) settings.binding.removeButton).performClick();
        flush();
        // Clicking the binding's removeButton opens the share dialog, which is found under
        // ConstantsHolder.TAG in the parent manager.
        QrShareDialog dialog = (QrShareDialog) settings.getParentFragmentManager().findFragmentByTag(ConstantsHolder.TAG);
        // The pager is the dialog's second child and opens on item 1, the code page tagged f1.
        // That page's first child is the QR image and its second the address text.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) dialog.getView()).getChildAt(1);
        layout(dialog.getDialog().getWindow().getDecorView());
        assertEquals(1, pager.getCurrentItem());
        View code = dialog.getChildFragmentManager().findFragmentByTag("f1").getView();
        String address = "jami:" + JamiService.getAccountDetails(id).get("Account.username");
        assertEquals(address, ((TextView) ((ViewGroup) code).getChildAt(1)).getText().toString());
        assertNotNull(((android.widget.ImageView) ((ViewGroup) code).getChildAt(0)).getDrawable());

        // The scan tab: the camera is granted, and the scanner reads bob's code.
        pager.setCurrentItem(0, false);
        layout(dialog.getDialog().getWindow().getDecorView());
        // Item 0 is the scan page, tagged f0.
        ScanFragment scan = (ScanFragment) dialog.getChildFragmentManager().findFragmentByTag("f0");
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The camera request made by the scan page is answered through the activity with result 0,
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        flush();
        assertEquals(View.VISIBLE, ((View) scan.binding.payload).getVisibility());
        String bobAddress = "jami:" + JamiService.getAccountDetails(bob).get("Account.username");
        // A decoded QR result carrying bob's address is passed straight to the scan callback. The
        // dialog must then close, and the home activity must stay open on a conversation with that
        // address.
        scan.scanCallback.barcodeResult(new BarcodeResult(new Result(bobAddress, null, null, BarcodeFormat.QR_CODE), null));
        flush();
        assertNull(dialog.getDialog());
        assertFalse(activity.isFinishing());
        assertEquals(bobAddress, activity.presenter.requireArguments().getString("cx.ring.conversationUri"));
    }

    @Test
    public void linkAnotherDeviceOpensTheExportSide() {
        String id = newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        DeviceSettingsFragment settings = openSettings(activity);
        ((View) settings.binding.exportButton).performClick();
        flush();
        // Linking starts the export-side activity for a result and passes the account id as an
        // extra.
        Intent link = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(cx.ring.linkdevice.view.LinkDeviceExportSideActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(id, link.getStringExtra("cx.ring.accountId"));
    }

    /**
     * Measures and lays out the view at exactly 480 by 800, the size openSettings uses, then lets
     * queued work run.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        flush();
    }
}

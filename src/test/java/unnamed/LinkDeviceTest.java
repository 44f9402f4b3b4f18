/*
 * End-to-end device-linking tests under Robolectric. Each test creates daemon accounts and opens
 * the import side, either from the wizard or from the home screen's account selector, then waits
 * for its code. It lets an export side (the phone activity or the TV wizard) receive that code,
 * enters the password on the new device and approves on the exporting side. Pages are looked up by
 * the fragment tag "f" plus their position, and the polling helper pumps the main looper while the
 * daemon answers on its own thread. The After method stops the daemon after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.function.BooleanSupplier;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.application.ApplicationHolder;
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity;
import cx.ring.tv.account.TVExportWizard;

/** Linking a new device: the wizard's import side shows a code, the account's export side scans it. */
@RunWith(RobolectricTestRunner.class)
public class LinkDeviceTest {

    /** Runs the main looper until condition holds; the daemon answers on its own thread. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds, each advancing the looper clock by 20 ms and sleeping 10 ms of real
        // time, bound the wait to 10 s of looper time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The final check makes a timeout fail the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    private static LinkDevicePage page(FragmentActivity activity, int position) {
        // Position 1 looks up tag "f1"; the result is null while that page has not been created.
        return (LinkDevicePage) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static boolean shows(FragmentActivity activity, int position, String text) {
        LinkDevicePage page = page(activity, position);
        // A page that does not exist yet counts as not showing the text, so polling can start
        // before the page appears.
        return page != null && page.text.getText().toString().contains(text);
    }

    /** What a camera reads from the QR image the view shows. */
    static String scan(android.widget.ImageView image) {
        // The view must hold a BitmapDrawable, or the cast throws.
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // The PURE_BARCODE hint tells ZXing the image holds only the code, so no locating is
            // needed; any decode error becomes an assertion failure.
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewDeviceIsLinkedToAnAccountAndGetsItsIdentityAndContacts() {
        // Bob's username becomes alice's contact, so the test can later check that the contact
        // list reaches the new device.
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        JamiService.addContact(alice, JamiService.getAccountDetails(bob).get("Account.username"));
        AccountService service = ApplicationHolder.instance.getAccountService();

        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountWizardActivity.class)).setup().get();
        // The link button starts the import side for a result; Robolectric only records that
        // intent, so the test builds the activity from it.
        wizard.findViewById(R.id.wizard_link).performClick();
        ShadowActivity.IntentForResult started = shadowOf(wizard).getNextStartedActivityForResult();
        LinkDeviceImportSideActivity newDevice = Robolectric.buildActivity(LinkDeviceImportSideActivity.class, started.intent).setup().get();
        LinkDeviceExportSideActivity phone = scannedBy(alice, newDevice);
        page(newDevice, 1).password.setText("secret");
        page(newDevice, 1).button.performClick();
        // The new device is in only once alice lets it in.
        waitFor(() -> shows(phone, 1, "asks to join this account"));
        // Until alice approves, the new device stays on its password page.
        assertTrue(shows(newDevice, 1, "Enter the account password"));
        // The phone's button on page 1 approves the join, after which both sides move to page 2.
        page(phone, 1).button.performClick();
        waitFor(() -> shows(newDevice, 2, "The account is now on the new device.") && shows(phone, 2, "The account is now on the new device."));

        page(newDevice, 2).button.performClick();
        // The import side's last button sets RESULT_OK, which the test delivers to the wizard by
        // hand; the wizard must then finish.
        assertEquals(Activity.RESULT_OK, shadowOf(newDevice).getResultCode());
        shadowOf(wizard).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(wizard.isFinishing());
        // The new account's id comes from the import side's view model, and its username and
        // contact keys must match alice's.
        DeviceAccount linked = service.getAccount(((WizardViewModelHolder) newDevice.viewModelLazy.getValue()).accountId);
        assertEquals(service.getAccount(alice).getUsername(), linked.getUsername());
        assertEquals(service.getAccount(alice).contacts.keySet(), linked.contacts.keySet());
        assertEquals(View.VISIBLE, page(phone, 2).button.getVisibility());
        // The daemon lists the new device among alice's known devices under this device's model
        // name.
        assertTrue(JamiService.getKnownRingDevices(alice).values().contains(android.os.Build.MODEL));
    }

    /** From the phone launcher: the account selector's last row opens the wizard, whose link button opens this device's link. */
    private static ActivityController<LinkDeviceImportSideActivity> linkFrom(cx.ring.client.HomeActivity home) {
        android.widget.Spinner selector = home.findViewById(R.id.account_spinner);
        // Idling after the selection runs the spinner callback, which starts the wizard read on
        // the next line.
        selector.setSelection(selector.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        wizard.findViewById(R.id.wizard_link).performClick();
        return Robolectric.buildActivity(LinkDeviceImportSideActivity.class, shadowOf(wizard).getNextStartedActivityForResult().intent).setup();
    }

    /** The account's phone opens its link and scans the code the new device shows; the new device then asks for the password. */
    private static LinkDeviceExportSideActivity scannedBy(String account, LinkDeviceImportSideActivity newDevice) {
        // The phone is opened only once page 0 of the new device has a QR image to scan.
        waitFor(() -> page(newDevice, 0) != null && page(newDevice, 0).qr.getDrawable() != null);
        LinkDeviceExportSideActivity phone = Robolectric.buildActivity(LinkDeviceExportSideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkDeviceExportSideActivity.class).putExtra("cx.ring.accountId", account)).setup().get();
        LinkDeviceScanFragment scan = (LinkDeviceScanFragment) phone.getSupportFragmentManager().findFragmentByTag("f0");
        // The decoded QR text is passed directly to the scan fragment's barcode callback through
        // MultiDispatcher kind 0, as a camera read would deliver it.
        new MultiDispatcher(scan, (byte) 0).barcodeResult(new BarcodeResult(new Result(scan(page(newDevice, 0).qr), null, null, BarcodeFormat.QR_CODE), null));
        waitFor(() -> shows(newDevice, 1, "Enter the account password"));
        return phone;
    }

    @Test
    public void aWrongPasswordIsAskedForAgainWithItsErrorAndTheRightOneThenLinks() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        AccountService service = ApplicationHolder.instance.getAccountService();
        // Alice must be loaded in AccountService before the home screen is built, so its selector
        // lists her.
        DaemonTestSupport.waitFor(ApplicationHolder.instance, () -> service.getAccount(alice) != null);
        LinkDeviceImportSideActivity newDevice = linkFrom(Robolectric.buildActivity(cx.ring.client.HomeActivity.class).setup().get()).get();
        LinkDeviceExportSideActivity phone = scannedBy(alice, newDevice);
        page(newDevice, 1).password.setText("wrong");
        page(newDevice, 1).button.performClick();
        // A wrong password leaves page 1 showing the import_auth_error text, and the same page
        // then accepts the right password.
        waitFor(() -> shows(newDevice, 1, newDevice.getString(R.string.import_auth_error)));

        page(newDevice, 1).password.setText("secret");
        page(newDevice, 1).button.performClick();
        waitFor(() -> shows(phone, 1, "asks to join this account"));
        page(phone, 1).button.performClick();
        waitFor(() -> shows(newDevice, 2, "The account is now on the new device.") && shows(phone, 2, "The account is now on the new device."));
        assertEquals(service.getAccount(alice).getUsername(),
                service.getAccount(((WizardViewModelHolder) newDevice.viewModelLazy.getValue()).accountId).getUsername());
    }

    @Test
    public void aDeviceLinkedFromThePhoneLauncherShowsTheAccountsProfileNameAndPhoto() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        // Registering a name and setting a generated 8x8 PNG gives alice a profile name and photo
        // that must reach the linked account's row.
        assertTrue(JamiService.registerName(alice, "alice_w", "", "secret"));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        JamiService.updateProfile(alice, "Alice W", java.util.Base64.getEncoder().encodeToString(png.toByteArray()), "PNG", "", 0);
        AccountService service = ApplicationHolder.instance.getAccountService();
        DaemonTestSupport.waitFor(ApplicationHolder.instance, () -> service.getAccount(alice) != null);
        cx.ring.client.HomeActivity home = Robolectric.buildActivity(cx.ring.client.HomeActivity.class).setup().get();
        LinkDeviceImportSideActivity newDevice = linkFrom(home).get();
        LinkDeviceExportSideActivity phone = scannedBy(alice, newDevice);
        page(newDevice, 1).password.setText("secret");
        page(newDevice, 1).button.performClick();
        waitFor(() -> shows(phone, 1, "asks to join this account"));
        page(phone, 1).button.performClick();
        waitFor(() -> shows(newDevice, 2, "The account is now on the new device."));

        android.widget.Spinner selector = home.findViewById(R.id.account_spinner);
        // The wait succeeds only when the selected row's status text reads "Alice W" and its
        // avatar has bitmaps loaded.
        selector.setSelection(1);
        DaemonTestSupport.waitFor(ApplicationHolder.instance, () -> "Alice W".equals(
                ((android.widget.TextView) selector.getSelectedView().findViewById(R.id.reg_status)).getText().toString())
                && ((AvatarDrawable) ((android.widget.ImageView) selector.getSelectedView().findViewById(R.id.account_photo)).getDrawable()).bitmaps != null);
    }

    @Test
    public void leavingTheLinkFromThePhoneLauncherLeavesNoAccount() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        AccountService service = ApplicationHolder.instance.getAccountService();
        DaemonTestSupport.waitFor(ApplicationHolder.instance, () -> service.getAccount(alice) != null);
        cx.ring.client.HomeActivity home = Robolectric.buildActivity(cx.ring.client.HomeActivity.class).setup().get();
        ActivityController<LinkDeviceImportSideActivity> link = linkFrom(home);
        // Opening the import side from the launcher already creates a second account in the
        // service.
        DaemonTestSupport.waitFor(ApplicationHolder.instance, () -> service.getAccounts().size() == 2);

        // Back asks for confirmation; confirming finishes the activity, and destroying it must
        // remove the unfinished account.
        link.get().getOnBackPressedDispatcher().onBackPressed();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(link.get().isFinishing());
        link.destroy();
        DaemonTestSupport.waitFor(ApplicationHolder.instance, () -> service.getAccounts().size() == 1);
        // The selector then holds the one remaining account plus the last row that opens the
        // wizard.
        assertEquals(2, ((android.widget.Spinner) home.findViewById(R.id.account_spinner)).getCount());
    }

    @Test
    public void theTvExportWizardLinksTheCurrentAccountToTheNewDeviceItScans() {
        String alice = DaemonTestSupport.newAccount("alice-tv");
        AccountService service = ApplicationHolder.instance.getAccountService();
        DaemonTestSupport.waitFor(ApplicationHolder.instance, () -> service.getAccount(alice) != null);
        // The TV export wizard links the current account, so alice is made current first.
        service.setCurrentAccount(service.getAccount(alice));

        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountWizardActivity.class)).setup().get();
        wizard.findViewById(R.id.wizard_link).performClick();
        LinkDeviceImportSideActivity newDevice = Robolectric.buildActivity(LinkDeviceImportSideActivity.class,
                shadowOf(wizard).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> shows(newDevice, 0, "jami-auth://"));
        // The code is the second line of page 0's text, and the TV step receives it as text rather
        // than from the image.
        String code = page(newDevice, 0).text.getText().toString().split("\n")[1];

        TVExportWizard tv = Robolectric.buildActivity(TVExportWizard.class).setup().get();
        TVAccountExportStep1Fragment scanner = (TVAccountExportStep1Fragment) tv.getSupportFragmentManager().findFragmentById(TVExportWizard.tagId);
        // DispatchAdapter kind 0 hands the scan result to the TV scanning step as if its camera
        // had read it.
        new DispatchAdapter(scanner, (byte) 0).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));

        waitFor(() -> shows(newDevice, 1, "Enter the account password"));
        page(newDevice, 1).password.setText("secret");
        page(newDevice, 1).button.performClick();
        // On TV the approval is a dialog rather than a page button, and its positive button lets
        // the new device in.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(newDevice, 2, "The account is now on the new device.")
                && tv.getSupportFragmentManager().findFragmentById(TVExportWizard.tagId) instanceof ExportDoneFragment);
        DeviceAccount linked = service.getAccount(((WizardViewModelHolder) newDevice.viewModelLazy.getValue()).accountId);
        assertEquals(service.getAccount(alice).getUsername(), linked.getUsername());
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}

/*
 * End-to-end tests of the TV first-run path on a live daemon. Each test starts a fresh daemon with
 * no account and opens HomeActivity, which starts TVAccountWizard; the test then drives its create
 * or link branch through real activities. Results between activities are handed back by hand with
 * receiveResult, and DaemonTestSupport.waitFor polls until daemon work shows in the UI. In the
 * link tests, link shows the TV's QR code, scanOnScreen decodes it, and an export-side activity
 * for alice's account scans it, so the TV reaches its password step. shown reads the account the
 * home displays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.application.ApplicationHolder;
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;
import cx.ring.tv.account.TVAccountWizard;
import cx.ring.tv.account.TVImportWizard;
import cx.ring.tv.main.HomeActivity;

/** The TV launcher with no account: its account wizard makes an account, or links this device to one. */
@RunWith(RobolectricTestRunner.class)
public class TvAccountWizardTest {
    /**
     * app is the application singleton; its account and daemon services are shared with every
     * activity under test.
     */
    private ApplicationHolder app;
    private AccountService service;
    private HomeActivity home;
    private TVAccountWizard wizard;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        // The daemon is reset before the home starts, so the home finds no account and sends the
        // user to the wizard.
        DaemonTestSupport.freshDaemon();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home's next started activity must be the wizard, and the test builds the wizard from
        // that same intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TVAccountWizard.class.getName(), started.getComponent().getClassName());
        wizard = Robolectric.buildActivity(TVAccountWizard.class, started).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the daemon after each test so its background work ends with the test.
        app.mDaemonService.stopDaemon();
    }

    /** The account the TV home shows now. */
    private DeviceAccount shown() {
        // Reaches the presenter of the fragment in the TV main container and reads the current
        // value of its account subject; the create test waits until this is no longer null.
        return ((TVHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.tv_main_container)).presenter.accountSubject.getValue();
    }

    @Test
    public void theWizardCreatesAnAccountThatTheHomeThenShows() {
        // The create button starts AccountWizardActivity for a result; the test launches it itself
        // from the recorded intent.
        wizard.findViewById(R.id.tv_account_create).performClick();
        ShadowActivity.IntentForResult create = shadowOf(wizard).getNextStartedActivityForResult();
        AccountWizardActivity account = Robolectric.buildActivity(AccountWizardActivity.class, create.intent).setup().get();
        // Chooses create, then types a username; the create button becomes enabled asynchronously
        // after that, so the test waits for it.
        account.findViewById(R.id.wizard_create).performClick();
        ((TextView) account.findViewById(R.id.ring_username)).setText("tv_alice");
        DaemonTestSupport.waitFor(app, () -> account.findViewById(R.id.create_account).isEnabled());
        account.findViewById(R.id.create_account).performClick();
        DaemonTestSupport.waitFor(app, () -> account.findViewById(R.id.profile_done) != null && account.findViewById(R.id.profile_done).isShown());
        account.findViewById(R.id.profile_done).performClick();
        // Finishing the profile step shows a dialog, and its positive button completes the flow so
        // the account activity finishes.
        DaemonTestSupport.waitFor(app, () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DaemonTestSupport.waitFor(app, account::isFinishing);

        // Robolectric does not pass results between activities by itself, so the account
        // activity's result code is handed to the wizard here; the wizard then finishes.
        shadowOf(wizard).receiveResult(create.intent, shadowOf(account).getResultCode(), null);
        assertTrue(wizard.isFinishing());
        DaemonTestSupport.waitFor(app, () -> shown() != null);
        // The home shows the new account under the name typed during creation.
        assertEquals("tv_alice", shown().getRegisteredName());
    }

    /** What a camera reads from the QR image (black on transparent) over the screen's light background. */
    private static String scanOnScreen(ImageView image) {
        // Copies out every pixel of the bitmap in the QR image view.
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // Fully transparent pixels become white, as the light background would show through
            // them; other pixels are kept, so the dark modules stay dark on white.
            pixels[i] = android.graphics.Color.alpha(pixels[i]) == 0 ? android.graphics.Color.WHITE : pixels[i];
        }
        ImageView seen = new ImageView(image.getContext());
        seen.setImageBitmap(android.graphics.Bitmap.createBitmap(pixels, code.getWidth(), code.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Decodes the rebuilt image with the same scanner helper the device link tests use.
        return LinkDeviceTest.scan(seen);
    }

    /** alice's device that scans the TV's code. */
    private LinkDeviceExportSideActivity phone;

    /**
     * Returns the import wizard's fragment in its main slot when that fragment is the password
     * step, and null otherwise, so waits can poll it.
     */
    private static AuthFragment auth(TVImportWizard link) {
        return link.getSupportFragmentManager().findFragmentById(TVImportWizard.tagId) instanceof AuthFragment
                ? (AuthFragment) link.getSupportFragmentManager().findFragmentById(TVImportWizard.tagId) : null;
    }

    /** Opens the TV import wizard from the wizard's link button, up to its code; with alice, her device scans it, up to the password step. */
    private ActivityController<TVImportWizard> link(String alice, ShadowActivity.IntentForResult[] started) {
        // The link button starts TVImportWizard for a result; its intent is kept in started[0] so
        // the caller can hand the result back to the wizard later.
        wizard.findViewById(R.id.tv_account_link).performClick();
        started[0] = shadowOf(wizard).getNextStartedActivityForResult();
        ActivityController<TVImportWizard> controller = Robolectric.buildActivity(TVImportWizard.class, started[0].intent).setup();
        TVImportWizard link = controller.get();
        // Waits until the status fragment is in place and its image has a drawable, that is, until
        // the QR code is on screen.
        DaemonTestSupport.waitFor(app, () -> link.getSupportFragmentManager().findFragmentById(TVImportWizard.tagId) instanceof StatusFragment
                && ((ImageView) ((StatusFragment) link.getSupportFragmentManager().findFragmentById(TVImportWizard.tagId)).binding.image).getDrawable() != null);
        // With no account to link from, the import stops on the code step, which the first back
        // test needs.
        if (alice == null) {
            return controller;
        }
        String code = scanOnScreen((ImageView) ((StatusFragment) link.getSupportFragmentManager().findFragmentById(TVImportWizard.tagId)).binding.image);
        // Opens the export side for alice's account id, as the device that already holds the
        // account.
        phone = Robolectric.buildActivity(LinkDeviceExportSideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkDeviceExportSideActivity.class).putExtra("cx.ring.accountId", alice)).setup().get();
        LinkDeviceScanFragment scan = (LinkDeviceScanFragment) phone.getSupportFragmentManager().findFragmentByTag("f0");
        // Feeds the decoded code to the scan fragment as a QR barcode result, as if its camera had
        // read it.
        new MultiDispatcher(scan, (byte) 0).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        // The wait ends when the TV shows its password step.
        DaemonTestSupport.waitFor(app, () -> auth(link) != null);
        return controller;
    }

    @Test
    public void theWizardLinksAnAccountByItsQrCodeOnceThePasswordIsRight() {
        // newAccount makes a second local account on the same daemon as the device to link from,
        // and the wait makes sure the account service knows it before linking starts.
        String alice = DaemonTestSupport.newAccount("alice-phone");
        DaemonTestSupport.waitFor(app, () -> service.getAccount(alice) != null);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        TVImportWizard link = link(alice, started).get();
        // A wrong password is tried first; the import must stay on the password step and show the
        // error row.
        auth(link).password.setText("wrong");
        auth(link).button.performClick();
        // Asked again in place, with the error.
        DaemonTestSupport.waitFor(app, () -> auth(link) != null && auth(link).rows.get(auth(link).findRowPosition(AuthFragment.ROW_ERROR))
                .description.equals(link.getString(R.string.import_auth_error)));

        // With the right password the export side shows its confirm button on page f1, and
        // clicking it lets the TV import finish with RESULT_OK.
        auth(link).password.setText("secret");
        auth(link).button.performClick();
        DaemonTestSupport.waitFor(app, () -> ((LinkDevicePage) phone.getSupportFragmentManager().findFragmentByTag("f1")).button.isShown());
        ((LinkDevicePage) phone.getSupportFragmentManager().findFragmentByTag("f1")).button.performClick();
        DaemonTestSupport.waitFor(app, link::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        // As in the create test, the result is handed back by hand before checking that the wizard
        // finishes.
        shadowOf(wizard).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        assertTrue(wizard.isFinishing());
        // The linked account's id comes from the import wizard's view model; its username must
        // equal alice's and be the one the home now shows, so the TV holds the same account as
        // alice's device.
        DeviceAccount linked = service.getAccount(((WizardViewModelHolder) link.viewModelLazy.getValue()).accountId);
        assertEquals(service.getAccount(alice).getUsername(), linked.getUsername());
        assertEquals(linked.getUsername(), shown().getUsername());
    }

    @Test
    public void thePasswordStepNamesTheAccountBeingLinked() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        // Registers a name for alice's account with the password "secret", so the password step
        // can show that name in its primary text.
        JamiService.registerName(alice, "alice_w", "", "secret");
        TVImportWizard link = link(alice, new ShadowActivity.IntentForResult[1]).get();
        // The name arrives asynchronously, so the test polls the text instead of reading it once.
        DaemonTestSupport.waitFor(app, () -> "alice_w".contentEquals(((TextView) auth(link).binding.primary).getText()));
    }

    @Test
    public void backOnTheCodeStepLeavesNoAccountAndTheLauncherOpensTheWizardAgain() {
        // Stops on the code step, with no other device taking part.
        ActivityController<TVImportWizard> link = link(null, new ShadowActivity.IntentForResult[1]);
        // While the code is shown exactly one account exists, the one the import made for its
        // code.
        DaemonTestSupport.waitFor(app, () -> service.getAccounts().size() == 1);
        // On this step back finishes the import at once, with no dialog.
        link.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(link.get().isFinishing());
        link.destroy();
        // Once the activity is destroyed, the account it made is removed; the home, again without
        // an account, starts the wizard a second time.
        DaemonTestSupport.waitFor(app, () -> service.getAccounts().isEmpty());
        assertEquals(TVAccountWizard.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnThePasswordStepAsksAndOkLeavesNoAccount() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        ActivityController<TVImportWizard> link = link(alice, new ShadowActivity.IntentForResult[1]);
        // On the password step back opens a confirmation dialog instead of leaving.
        link.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(link.get().dialog.isShowing());
        ((AlertDialog) link.get().dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the dialog's button runs before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(link.get().isFinishing());
        link.destroy();
        // Only alice's account remains, and the home shows it.
        DaemonTestSupport.waitFor(app, () -> service.getAccounts().size() == 1);
        assertEquals(alice, shown().accountId);
    }
}

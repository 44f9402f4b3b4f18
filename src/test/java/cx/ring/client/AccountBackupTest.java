package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cx.ring.application.ApplicationHolder;
import unnamed.AccountDetailsFragment2;
import unnamed.DeviceSettingsFragment;

/** Backing up an account from its screen: the archive saved to a file the user picks, and restored from it. */
@RunWith(RobolectricTestRunner.class)
public class AccountBackupTest {

    @Before
    public void freshDaemon() {
        ApplicationHolder app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
        app.mAccountService.onAccountsChanged();
    }

    @After
    public void stopDaemon() {
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    @Test
    public void theBackupRowSavesTheArchiveWhereTheUserPicksAndItImportsBack() {
        String id = AccountScreenTest.newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        DeviceSettingsFragment settings = AccountScreenTest.openSettings(activity);
        ((View) settings.binding.firstOption).performClick();
        AccountScreenTest.flush();
        AccountDetailsFragment2 backup = (AccountDetailsFragment2) settings.getChildFragmentManager().findFragmentByTag(AccountDetailsFragment2.TAG);

        backup.viewBinding.actionRow.performClick();
        AccountScreenTest.flush();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        AccountScreenTest.findEditText(password.getWindow().getDecorView()).setText("secret");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();

        Intent saveAs = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, saveAs.getAction());
        String name = JamiService.getAccountDetails(id).get("Account.username") + ".jac";
        assertEquals(name, saveAs.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = new File(activity.getFilesDir(), "saved-" + name);
        shadowOf(activity).receiveResult(saveAs, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));

        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Archive.path", chosen.getPath());
        details.put("Archive.password", "secret");
        String restored = JamiService.addAccount(details);
        assertTrue(chosen.length() > 0);
        assertEquals(JamiService.getAccountDetails(id).get("Account.username"), JamiService.getAccountDetails(restored).get("Account.username"));
    }
}

/*
 * Drives the ringtone flow under Robolectric, from a new daemon account to the system content
 * picker. The account's settings page is opened from the home screen, and clicking its ringtone
 * preference starts RingtoneActivity. Choosing a file must store its bytes at a path ending in the
 * file's name, record that path and enable the ringtone in the account details. The file's name
 * must be shown both right away and when the screen is opened again. The daemon is stopped after
 * each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.AccountScreenTest;
import cx.ring.client.HomeActivity;
import cx.ring.client.RingtoneActivity;

@RunWith(RobolectricTestRunner.class)
public class RingtoneSettingsFragmentTest {

    @Test
    public void aChosenFileBecomesTheAccountsRingtone() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String accountId = DaemonTestSupport.newAccount("phone");
        // The account screen's options page opens the ringtone settings of the account.
        AccountScreenTest.flush();
        RingtoneSettingsFragment fragment = (RingtoneSettingsFragment) AccountScreenTest.openPage(
                AccountScreenTest.openSettings(home), cx.ring.R.id.option_account_options, RingtoneSettingsFragment.TAG);

        fragment.findPreference(RingtoneSettingsFragment.KEY_RINGTONE).performClick();
        // The preference click shows up as the next activity start recorded by the home activity's
        // shadow, and that intent builds RingtoneActivity.
        Intent opened = shadowOf(home).getNextStartedActivity();
        RingtoneActivity ringtone = Robolectric.buildActivity(RingtoneActivity.class, opened).setup().get();
        Uri chosen = Uri.parse("content://docs/bell.ogg");
        // Registering a stream for the URI lets the activity read the chosen file through the
        // shadow content resolver.
        shadowOf(ringtone.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream("ring".getBytes()));
        ((android.view.ViewGroup) ringtone.currentRingtone.getParent()).getChildAt(1).performClick();
        // The control clicked is the second child of the current ringtone label's parent; it must
        // open an ACTION_GET_CONTENT picker that expects a result.
        ShadowActivity.IntentForResult picker = shadowOf(ringtone).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Returning the picked URI as an OK result is what makes the activity take the file as the
        // new ringtone.
        shadowOf(ringtone).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        // The test blocks on an empty task submitted to the application executor before reading
        // the account details.
        ApplicationHolder.instance.mExecutor.submit(() -> { }).get();

        String path = JamiService.getAccountDetails(accountId).get(RingtoneActivity.KEY_RINGTONE_PATH);
        // The stored file holds exactly the bytes registered for the URI.
        assertEquals("ring", new String(Files.readAllBytes(new File(path).toPath())));
        assertTrue(path.endsWith("bell.ogg"));
        assertEquals("true", JamiService.getAccountDetails(accountId).get(RingtoneActivity.KEY_RINGTONE_ENABLED));
        assertEquals("bell.ogg", ringtone.currentRingtone.getText().toString());

        // Left and opened again, the screen names the account's ringtone.
        ringtone.finish();
        // A fresh activity built from the next started intent must read the name back rather than
        // reuse the finished instance's label.
        fragment.findPreference(RingtoneSettingsFragment.KEY_RINGTONE).performClick();
        RingtoneActivity reopened = Robolectric.buildActivity(RingtoneActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("bell.ogg", reopened.currentRingtone.getText().toString());
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}

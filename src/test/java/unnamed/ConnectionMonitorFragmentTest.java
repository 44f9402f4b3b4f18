/*
 * Drives an account's settings screen to the connection monitor and checks that the monitor lists
 * a contact's device. Two accounts are created through the daemon, and one adds the other as a
 * contact. The test then opens the monitor page from the account panel and inspects the laid-out
 * rows. flush follows each step that queues work on the application's executor or main looper,
 * because the rows appear only after both have run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.client.AccountScreenTest;
import cx.ring.client.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitorFragmentTest {

    /**
     * Each round blocks until an empty task has run on the application executor, then runs pending
     * main-looper messages. Repeating three times lets work that one side posts to the other
     * during a round be handled in a later round.
     */
    private static void flush() throws Exception {
        for (int i = 0; i < 3; i++) {
            ApplicationHolder.instance.mExecutor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsAContactsDevices() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        String bobUri = JamiService.getAccountDetails(bob).get("Account.username");
        // The first known device of bob's account is the one the monitor's device row is expected
        // to name.
        String bobDevice = JamiService.getKnownRingDevices(bob).keySet().iterator().next();
        JamiService.addContact(alice, bobUri);
        flush();

        // alice's account screen: its panel page opens the connection monitor for the account.
        ApplicationHolder.instance.mAccountService.setCurrentAccount(ApplicationHolder.instance.mAccountService.getAccount(alice));
        ConnectionMonitorFragment fragment = (ConnectionMonitorFragment) AccountScreenTest.openPage(
                AccountScreenTest.openSettings(home), R.id.option_account_panel, ConnectionMonitorFragment.TAG);
        flush();

        RecyclerView list = fragment.binding.recyclerView;
        // Measuring and laying out give the RecyclerView a size, so it creates child views;
        // without this, getChildAt finds no children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Two items: position 0 is the contact header, whose subtitle ends with bob's URI, and
        // position 1 is bob's device row.
        assertEquals(2, list.getAdapter().getItemCount());
        View device = list.getChildAt(1);
        assertEquals(bobDevice, ((TextView) device.findViewById(R.id.textView)).getText().toString());
        assertEquals("localhost", ((TextView) device.findViewById(R.id.nameView)).getText().toString());
        assertEquals(View.VISIBLE, device.findViewById(R.id.chip).getVisibility());
        assertEquals("Connected", device.findViewById(R.id.status_icon).getContentDescription());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.subtitle)).getText().toString().endsWith(bobUri));
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}

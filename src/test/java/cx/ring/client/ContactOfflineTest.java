/*
 * Checks that a contact's presence follows its account being switched off and back on. The
 * contact's presence is shown both as the status badge on a search result's avatar and as the row
 * count in the connection monitor settings page. Each daemon call is followed by
 * AccountScreenTest.flush, so the daemon's events reach the UI before a value is read. The test
 * first checks the badge through a search for bob's registered name, then clears the search and
 * opens the monitor through the account settings.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import unnamed.AvatarDrawable;
import unnamed.ConnectionMonitorFragment;
import unnamed.DaemonTestSupport;
import unnamed.Options;

/** A contact whose account is switched off shows offline, and connected again once it is back on. */
@RunWith(RobolectricTestRunner.class)
public class ContactOfflineTest {

    @Before
    public void freshDaemon() {
        // Each test starts from an empty daemon, so only the accounts it creates exist.
        DaemonTestSupport.freshDaemon();
    }

    /**
     * The list is laid out at a fixed 480 by 800 and flushed, so row 1's avatar is bound to the
     * current presence before its status is read.
     */
    private static Options badge(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        HomeActivityTest.flush();
        // Index 1 is where a search result sits, as in HomeActivityTest's search test.
        return ((AvatarDrawable) ((ImageView) list.getChildAt(1).findViewById(R.id.photo)).getDrawable()).status;
    }

    /**
     * The method sleeps 1.2 s of real time, not looper time, and only then flushes, so work
     * running on real clocks has had that time to finish.
     */
    private static int monitorRows(ConnectionMonitorFragment monitor) throws InterruptedException {
        Thread.sleep(1200);
        AccountScreenTest.flush();
        RecyclerView list = monitor.binding.recyclerView;
        // A measure spec of 0 is UNSPECIFIED for both dimensions, and the layout then gives the
        // list 1000 by 2000.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The result is the adapter's count, so it does not depend on how many rows fit on screen.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theBadgeAndTheConnectionMonitorShowAContactGoingOffline() throws Exception {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        // The name lets the search below find bob by "bobby".
        JamiService.registerName(bob, "bobby", "", "secret");
        // alice adds bob by the username read from bob's account details.
        JamiService.addContact(alice, JamiService.getAccountDetails(bob).get("Account.username"));
        AccountScreenTest.flush();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        ((EditText) home.findViewById(R.id.search_query)).setText("bobby");
        AccountScreenTest.flush();
        RecyclerView list = home.findViewById(R.id.conversation_list);
        // bob's account is registered at this point, so the badge shows CONNECTED.
        assertEquals(Options.CONNECTED, badge(list));

        // Unregistering bob, with no other change, turns the badge OFFLINE, and registering again
        // restores CONNECTED.
        JamiService.sendRegister(bob, false);
        AccountScreenTest.flush();
        assertEquals(Options.OFFLINE, badge(list));
        JamiService.sendRegister(bob, true);
        AccountScreenTest.flush();
        assertEquals(Options.CONNECTED, badge(list));

        ((EditText) home.findViewById(R.id.search_query)).setText("");
        ConnectionMonitorFragment monitor = (ConnectionMonitorFragment) AccountScreenTest.openPage(
                AccountScreenTest.openSettings(home), R.id.option_account_panel, ConnectionMonitorFragment.TAG);
        // With both accounts active the monitor lists 2 rows, and after bob's account is
        // deactivated it lists none.
        assertEquals(2, monitorRows(monitor));
        JamiService.setAccountActive(bob, false);
        assertEquals(0, monitorRows(monitor));
        // Deactivating bob leaves alice as the current account.
        assertEquals(alice, ApplicationHolder.instance.mAccountService.getCurrentAccount().accountId);
    }
}

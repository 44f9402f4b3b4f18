/*
 * Checks end to end that the app's contact store reports a contact as connected when that contact
 * is another account on the same daemon. Two RING accounts are created and connected. The store's
 * status stream for bob, seen from alice, is followed until its last value holds
 * Options.CONNECTED.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import io.reactivex.observers.TestObserver;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.HomeActivityTest;

/** The app's contact store follows a contact's presence: the daemon reports a local account as connected. */
@RunWith(RobolectricTestRunner.class)
public class PresenceTest {

    @Test
    public void aFollowedContactThatIsALocalAccountShowsConnected() {
        // Reuses HomeActivityTest's daemon reset, so accounts left by other tests do not remain.
        new HomeActivityTest().freshDaemon();
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        HomeActivityTest.connect(service, alice, bob);
        // The contact is looked up in alice's account by a "jami:" contact built from bob's
        // username.
        FilterState contact = service.getAccount(alice).getContact(new ContactAccount("jami:", service.getAccount(bob).getUsername()));

        TestObserver<Object> status = ApplicationHolder.instance.mConversationManager.contactStore.observeStatus(alice, contact, true).test();
        // Waits for two emissions, flushes pending work, then waits again; only the last value is
        // asserted, once the flush has let presence updates through.
        status.awaitCount(2);
        HomeActivityTest.flush();
        status.awaitCount(2);

        List<Object> values = status.values();
        assertEquals(Options.CONNECTED, ((FilterResult) values.get(values.size() - 1)).status);
        // Disposing ends the subscription, so the store stops emitting to this observer.
        status.dispose();
    }
}

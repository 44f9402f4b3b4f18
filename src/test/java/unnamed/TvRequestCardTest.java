/*
 * Robolectric tests on a contact-request card seen from Alice's TV home. Setup makes Bob send
 * Alice a request, waits for it to arrive, waits for the home's conversations row, and opens the
 * first card. The actions offered by the card, looked up by id, are the subject of the tests: each
 * test clicks one action and waits until that action has disappeared before checking the account
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.ListRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.tv.contact.TVContactFragment;
import cx.ring.tv.main.HomeActivity;

/** A request's card on the TV: opened from the home's conversations row, its Decline and Block actions. */
@RunWith(RobolectricTestRunner.class)
public class TvRequestCardTest {
    private ApplicationHolder app;
    private AccountService service;
    private String alice;
    private String bob;
    private TVContactFragment card;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        // Two new accounts on a fresh daemon; index 0 is Alice, the TV side, and index 1 is Bob.
        String[] accounts = DaemonTestSupport.freshAccounts("alice-tv", "bob-phone");
        alice = accounts[0];
        bob = accounts[1];
        // Bob adds Alice, which sends her a request; the wait ends once her request list is no
        // longer empty.
        service.addContact(bob, service.getAccount(alice).getUsername(), false);
        DaemonTestSupport.waitFor(app, () -> !service.getAccount(alice).requests.isEmpty());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The contacts row is filled asynchronously, so setup waits for it before clicking its
        // first card, which is Bob's request.
        DaemonTestSupport.waitFor(app, () -> ((TVHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.tv_main_container)).contactsRow != null);
        TVHomeFragment fragment = (TVHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.tv_main_container);
        ListRow row = fragment.contactsRow;
        fragment.getOnItemViewClickedListener().onItemClicked(new PresenterViewHolder(new ImageHolder(home)), row.getAdapter().get(0), null, row);
        shadowOf(Looper.getMainLooper()).idle();
        card = (TVContactFragment) home.getSupportFragmentManager().findFragmentByTag(TVContactFragment.TAG);
        // Action 1 being present shows that the card opened with its request actions.
        assertNotNull(action(1L));
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    /**
     * Returns the overview action with the given id, or null once the card has dropped it.
     */
    private Action action(long id) {
        RowItemsAdapter actions = ((OverviewRow) card.rowsAdapter.get(0)).actionsAdapter;
        for (int i = 0; i < actions.size(); i++) {
            if (((Action) actions.get(i)).getId() == id) {
                return (Action) actions.get(i);
            }
        }
        return null;
    }

    /**
     * Clicks through the overview presenter's listener; if the action is missing, null is passed.
     */
    private void click(long id) {
        ((ContactOverviewPresenter) card.rowsAdapter.getPresenter(card.rowsAdapter.get(0))).listener.onActionClicked(action(id));
    }

    @Test
    public void declineDropsTheRequestWithoutMakingBobAContact() {
        // Decline (action 2) is confirmed once the action is gone; then Alice has no request, Bob
        // is not a contact, she has no conversations, and action 4 is offered instead.
        click(2L);
        DaemonTestSupport.waitFor(app, () -> action(2L) == null);

        DeviceAccount account = service.getAccount(alice);
        assertTrue(account.requests.isEmpty());
        assertNull(account.contacts.get(new ContactAccount(null, service.getAccount(bob).getUsername()).getUri()));
        assertTrue(net.valdedor.daemon.JamiService.getConversations(alice).isEmpty());
        assertNotNull(action(4L));
    }

    @Test
    public void blockLeavesTheCardWithoutRequestActions() {
        // Block (action 3) also removes both remaining request actions; Bob is then banned, and
        // the card's conversation URI is not a swarm URI.
        click(3L);
        DaemonTestSupport.waitFor(app, () -> action(3L) == null);

        assertNull(action(1L));
        assertNull(action(2L));
        FilterState bobContact = service.getAccount(alice).getContact(new ContactAccount(null, service.getAccount(bob).getUsername()));
        assertTrue(bobContact.isBanned());
        assertFalse(card.currentConversation.uri.isSwarm());
    }
}

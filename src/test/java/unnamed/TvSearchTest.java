/*
 * Robolectric tests on the TV search screen, opened by clicking the search card in the home's
 * header row and building the search activity from the intent it starts. Queries go straight to
 * the fragment's text-change callback, and the tests wait for the result rows to appear or vanish.
 * One test finds a non-contact by full id; the other follows an accepted contact's online row as
 * the contact's account unregisters and registers again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.leanback.widget.ListRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.tv.main.HomeActivity;
import cx.ring.tv.search.ContactSearchFragment;
import cx.ring.tv.search.SearchActivity;

/** The TV search, opened from the home's search card: a non-contact by its id, and the online contacts row as they go on and off. */
@RunWith(RobolectricTestRunner.class)
public class TvSearchTest {
    private ApplicationHolder app;
    private AccountService service;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        // Two new accounts on a fresh daemon: Alice, who searches, and Bob, who is searched for.
        String[] accounts = DaemonTestSupport.freshAccounts("alice-tv", "bob-phone");
        alice = accounts[0];
        bob = accounts[1];
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    private ContactSearchFragment openSearch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DaemonTestSupport.waitFor(app, () -> true);
        TVHomeFragment fragment = (TVHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.tv_main_container);
        // Row 0 is the header row; every item in it is cast to HeaderActionItem, so any other item
        // type there would throw.
        ListRow header = (ListRow) fragment.rowsAdapter.get(0);
        for (int i = 0; i < header.getAdapter().size(); i++) {
            if (((HeaderActionItem) header.getAdapter().get(i)).type == HeaderActionType.SEARCH) {
                fragment.getOnItemViewClickedListener().onItemClicked(new PresenterViewHolder(new ImageHolder(home)), header.getAdapter().get(i), null, header);
            }
        }
        Intent search = shadowOf(home).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        return (ContactSearchFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void aNonContactIsFoundByItsId() {
        String bobId = service.getAccount(bob).getUsername();
        ContactSearchFragment search = openSearch();
        // The full id of a non-contact yields a searchRow card of type SEARCH_RESULT whose raw id
        // equals that id.
        search.onQueryTextChange(bobId);
        DaemonTestSupport.waitFor(app, () -> search.searchRow != null);

        ContactCardItem card = (ContactCardItem) ((ViewHolderBinding) search.searchRow.adapter).items.get(0);
        assertEquals(bobId, card.conversation.uri.getRawRingId());
        assertEquals(CardType.SEARCH_RESULT, card.type);
    }

    @Test
    public void theOnlineRowFollowsAContactGoingOffAndOn() {
        // Makes Bob an accepted contact of Alice, so that he appears in the contacts row rather
        // than as a search result.
        DaemonTestSupport.acceptedConversation(app, alice, bob);
        String bobId = service.getAccount(bob).getUsername();
        ContactSearchFragment search = openSearch();
        // The first 8 characters of Bob's id are enough to match him in the online contacts row.
        search.onQueryTextChange(bobId.substring(0, 8));
        DaemonTestSupport.waitFor(app, () -> search.contactRow != null);

        ContactCardItem card = (ContactCardItem) ((ViewHolderBinding) search.contactRow.adapter).items.get(0);
        assertEquals(CardType.CONTACT_ONLINE, card.type);
        assertNotNull(card.conversation.findContact(new ContactAccount(null, bobId)));
        // Unregistering Bob empties the online row, making contactRow null; registering again
        // brings the row back.
        net.valdedor.daemon.JamiService.sendRegister(bob, false);
        DaemonTestSupport.waitFor(app, () -> search.contactRow == null);
        net.valdedor.daemon.JamiService.sendRegister(bob, true);
        DaemonTestSupport.waitFor(app, () -> search.contactRow != null);
    }
}

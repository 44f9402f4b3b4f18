package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;

import net.valdedor.daemon.JamiService;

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

/** The TV screens, from the TV launcher, on accounts of the daemon stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TvHomeTest {
    private ApplicationHolder app;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
        alice = DaemonTestSupport.newAccount("alice-tv");
        bob = DaemonTestSupport.newAccount("bob-phone");
        settle();
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    private void settle() {
        for (int i = 0; i < 3; i++) {
            try {
                app.mExecutor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String uriOf(String accountId) {
        return app.mAccountService.getAccount(accountId).getUsername();
    }

    private TVHomeFragment home(HomeActivity activity) {
        return (TVHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tv_main_container);
    }

    @Test
    public void homeShowsTheAccountAndItsConversationsAndACardOpensTheContact() {
        app.mAccountService.addContact(alice, uriOf(bob), false);
        settle();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();

        TVHomeFragment home = home(activity);
        assertSame(app.mAccountService.getAccount(alice), home.presenter.accountSubject.getValue());
        assertEquals(3, home.rowsAdapter.size());
        ListRow row = (ListRow) home.rowsAdapter.get(1);
        assertSame(home.contactsRow, row);
        ContactCardItem card = (ContactCardItem) row.getAdapter().get(0);
        assertEquals(alice, card.conversation.accountId);

        home.getOnItemViewClickedListener().onItemClicked(
                new PresenterViewHolder(new ImageHolder(activity)), card, null, row);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TVContactFragment.TAG);
        assertNotNull(shown);
        assertEquals(card.conversation.uri.asString(), ((TVContactFragment) shown).mConversationPath.conversationUri.asString());
    }
}

/*
 * Sets up three fresh daemon accounts, makes bob current and opens the home screen. It then drives
 * bob's UI for three incoming requests: two one-to-one requests made when alice and carol add bob
 * as a contact, and a group that alice starts and invites him to. Helpers wait on the daemon
 * through DaemonTestSupport, find a conversation's row by laying out the list at a fixed size, and
 * open the details screen through the home menu. The checks compare bob's state with the daemon's
 * lists and with the senders' member roles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.client.ConversationDetailsActivity;
import cx.ring.client.HomeActivity;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** bob answers the requests he got from the launcher: one accepted and one declined from their details, one removed from its row. */
@RunWith(RobolectricTestRunner.class)
public class RequestAnswersTest {
    /**
     * Shared by the helpers; setUp fills them before each test.
     */
    private ApplicationHolder app;
    private AccountService service;
    private String alice;
    private String bob;
    private String carol;
    private HomeActivity home;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        // The accounts come back in argument order; bob is made current before HomeActivity is
        // built, so the home screen shows his conversations.
        String[] accounts = DaemonTestSupport.freshAccounts("alice-phone", "bob-phone", "carol-phone");
        alice = accounts[0];
        bob = accounts[1];
        carol = accounts[2];
        service.setCurrentAccount(service.getAccount(bob));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    private void waitFor(BooleanSupplier done) {
        // Delegates to DaemonTestSupport.waitFor with the app; every step whose result comes from
        // the daemon goes through it.
        DaemonTestSupport.waitFor(app, done);
    }

    /** The conversation that sender's account asked bob to join, once bob has its request. */
    private String requestFrom(String sender, String conversationId) {
        // For a contact request the id is read from the sender's contact details for bob; a
        // group's id is passed in directly. Requests are keyed by that id prefixed with swarm:.
        String id = conversationId != null ? conversationId : JamiService.getContactDetails(sender, service.getAccount(bob).getUsername()).get("conversationId");
        waitFor(() -> service.getAccount(bob).requests.containsKey("swarm:" + id));
        return id;
    }

    /** bob's home row of the conversation. */
    private View row(String conversationId) {
        RecyclerView list = home.findViewById(R.id.conversation_list);
        ConversationListAdapter adapter = (ConversationListAdapter) list.getAdapter();
        // Measuring and laying out at 480 by 2000 makes the RecyclerView bind its rows; without a
        // layout pass findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ConversationModel item = adapter.model.getItem(i);
            // Rows are matched on the conversation URI's raw id; null items are skipped.
            if (item != null && item.uri.getRawRingId().equals(conversationId)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + conversationId);
    }

    /** The details screen of the conversation, from its row's pane and the pane's menu. */
    private ConversationDetailsActivity details(String conversationId) {
        row(conversationId).performClick();
        // Clicking the row opens the conversation pane; the menu item is clicked only once the
        // pane's presenter has its conversation.
        waitFor(() -> home.presenter.presenter.conversation != null);
        shadowOf(home).clickMenuItem(R.id.conversation_action_details);
        // The menu item starts the details activity by intent; the test builds that activity
        // itself from the captured intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ConversationDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ConversationDetailsActivity screen = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        // An always-true condition returns at its first check, after whatever pending work waitFor
        // handles before checking.
        waitFor(() -> true);
        return screen;
    }

    /**
     * Looks up a member's role in the conversation as seen from accountId, matching by username;
     * returns null when the member is not listed.
     */
    private String role(String accountId, String conversationId, String member) {
        for (StringMap m : JamiService.getConversationMembers(accountId, conversationId)) {
            if (m.get("uri").equals(service.getAccount(member).getUsername())) return m.get("role");
        }
        return null;
    }

    /**
     * Gone means absent from all four places: the daemon's request list, searched as text, the
     * daemon's conversation list, and the account's swarm and request maps.
     */
    private boolean goneForBob(String conversationId) {
        return !JamiService.getConversationRequests(bob).toString().contains(conversationId)
                && !JamiService.getConversations(bob).contains(conversationId)
                && service.getAccount(bob).getSwarm(conversationId) == null
                && !service.getAccount(bob).requests.containsKey("swarm:" + conversationId);
    }

    @Test
    public void aRequestIsAcceptedOrDeclinedFromItsDetailsAndRemovedFromItsRow() {
        service.addContact(alice, service.getAccount(bob).getUsername(), false);
        String fromAlice = requestFrom(alice, null);
        service.addContact(carol, service.getAccount(bob).getUsername(), false);
        String fromCarol = requestFrom(carol, null);
        // A group that alice starts and invites bob into; its id is known directly.
        String group = JamiService.startConversation(alice);
        JamiService.addConversationMember(alice, group, service.getAccount(bob).getUsername());
        requestFrom(alice, group);

        // Accepted: bob joins, and alice sees him as a member.
        ConversationDetailsActivity screen = details(fromAlice);
        TextView accept = screen.findViewById(R.id.details_action);
        assertTrue(accept.isShown());
        assertEquals(screen.getString(R.string.details_accept), accept.getText().toString());
        accept.performClick();
        // Accepting is finished once bob's account holds the swarm and it is no longer a request.
        waitFor(() -> service.getAccount(bob).getSwarm(fromAlice) != null && !service.getAccount(bob).getSwarm(fromAlice).isRequest());
        assertTrue(JamiService.getConversations(bob).contains(fromAlice));
        assertEquals("member", role(alice, fromAlice, bob));
        // Alice's contact entry for bob becomes confirmed once his acceptance reaches her.
        waitFor(() -> service.getAccount(alice).getContact(new ContactAccount(null, service.getAccount(bob).getUsername())).confirmed);

        // Declined: gone for bob; carol's invitation stays as it was.
        screen = details(fromCarol);
        TextView decline = screen.findViewById(R.id.details_decline);
        assertTrue(decline.isShown());
        decline.performClick();
        waitFor(() -> goneForBob(fromCarol));
        // Declining also closes the details screen.
        assertTrue(screen.isFinishing());
        assertEquals("invited", role(carol, fromCarol, bob));

        // Removed from its row's menu (a long press): gone for bob; alice's invitation stays.
        row(group).performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the long-press dialog is the remove action; removal is finished once the
        // conversation is gone for bob in every place goneForBob checks.
        waitFor(() -> goneForBob(group));
        // Removing affects only bob's side: alice still lists him as invited.
        assertEquals("invited", role(alice, group, bob));
        assertFalse(service.getAccount(bob).requests.containsKey("swarm:" + group));
        assertNull(service.getAccount(bob).getSwarm(group));
    }
}

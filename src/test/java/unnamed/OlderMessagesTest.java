/*
 * Builds a conversation between two new accounts in which alice writes 20 messages before bob
 * accepts, the last one a reply to message 3, and then opens bob's conversation screen. It checks
 * that the quoted message, not yet loaded on bob's side, is fetched for the reply row. It also
 * checks that scrolling to the top loads the older messages into bob's list in order. Progress is
 * read from the account service's ConversationModels through idOf, which walks a message list
 * under that conversation's lock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import net.valdedor.model.interaction.Interaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A conversation longer than the messages loaded at first: bob joins after alice wrote 20 messages. */
@RunWith(RobolectricTestRunner.class)
public class OlderMessagesTest {
    private ApplicationHolder app;
    private AccountService service;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = DaemonTestSupport.newAccount("bob-phone");
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    private void waitFor(BooleanSupplier done) {
        DaemonTestSupport.waitFor(app, done);
    }

    /** The row showing text, the list laid out as a phone shows it (a few rows high). */
    private static MessageViewHolder row(ExportPresenter screen, String text) {
        return ConversationScreenSupport.row(screen, text, 400);
    }

    private static String idOf(ConversationModel conversation, String body) {
        synchronized (conversation) {
            for (Interaction interaction : conversation.messageList) {
                // Returns the id of the first message with exactly that body, or null while no
                // such message is loaded.
                if (body.equals(interaction.getBody())) return interaction.messageId;
            }
        }
        return null;
    }

    @Test
    public void aReplyToAnUnloadedMessageShowsItsQuoteAndScrollingUpLoadsTheOlderOnes() {
        waitFor(() -> service.getAccount(alice) != null && service.getAccount(bob) != null);
        // Adding bob as a contact is what produces the request the next line waits for.
        service.addContact(alice, service.getAccount(bob).getUsername(), false);
        waitFor(() -> !service.getAccount(bob).requests.isEmpty());
        ContactAccount uri = service.getAccount(bob).requests.values().iterator().next().conversationUri;
        waitFor(() -> service.getAccount(alice).getSwarm(uri.getRawRingId()) != null);
        ConversationModel aliceSide = service.getAccount(alice).getSwarm(uri.getRawRingId());
        // Messages 1 to 19 go out before the reply, so that message 3 lies outside what bob's side
        // holds when he joins.
        for (int i = 1; i <= 19; i++) {
            service.sendConversationMessage(0, uri, alice, "message " + i, null);
        }
        // Waits until message 19 has an id on alice's side before the ids of earlier messages are
        // read.
        waitFor(() -> idOf(aliceSide, "message 19") != null);
        String first = idOf(aliceSide, "message 1");
        // The last argument is the id of the message being replied to, here message 3.
        service.sendConversationMessage(0, uri, alice, "message 20", idOf(aliceSide, "message 3"));
        waitFor(() -> idOf(aliceSide, "message 20") != null);
        String last = idOf(aliceSide, "message 20");

        // bob joins: his side has only the newest messages.
        service.acceptRequest(uri, bob);
        // bob's side counts as joined once it holds message 20, the reply.
        waitFor(() -> service.getAccount(bob).getSwarm(uri.getRawRingId()) != null
                && service.getAccount(bob).getSwarm(uri.getRawRingId()).getMessage(last) != null);
        ConversationModel bobSide = service.getAccount(bob).getSwarm(uri.getRawRingId());
        // Message 3 is absent from bob's loaded list, which is what the quote check below depends
        // on.
        assertNull(idOf(bobSide, "message 3"));

        ExportPresenter screen = ConversationScreenSupport.open(bob, uri);
        RecyclerView list = screen.requireView().findViewById(R.id.hist_list);

        // The reply's quoted message is loaded for it.
        waitFor(() -> row(screen, "message 20") != null && row(screen, "message 20").quoteLayout.getVisibility() == View.VISIBLE);
        assertEquals("message 3", row(screen, "message 20").quoteText.getText().toString());
        // Fetching the quote did not load the earlier messages: message 1 is still missing.
        assertNull(bobSide.getMessage(first));

        // Scrolled up to the top, the older messages load.
        waitFor(() -> {
            list.scrollToPosition(0);
            return row(screen, "message 1") != null;
        });
        assertNotNull(bobSide.getMessage(first));
        // The message right after message 1 in bob's list is message 2, so the older messages were
        // inserted in order.
        assertEquals(idOf(aliceSide, "message 2"), bobSide.messageList.get(bobSide.messageList.indexOf(bobSide.getMessage(first)) + 1).messageId);
    }
}

/*
 * Drives ConversationManager against a running DaemonService with two new local accounts, alice
 * and bob, while all asynchronous work goes through one single-thread executor. Each test calls a
 * manager method, then flush runs the executor's queued work so the daemon's replies reach
 * AccountService before the asserts. The invite and connect helpers build the starting state: a
 * pending request on bob's side, or a one-to-one conversation both have joined. The tests cover
 * joining, group creation with invites, sending text, read markers, preference merging, declining
 * a request and lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.JamiService;
import net.valdedor.model.interaction.Interaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The conversation jobs as the screens ask them of the conversation facade, down to the daemon and back. */
@RunWith(RobolectricTestRunner.class)
public class ConversationManagerTest {
    private ScheduledThreadPoolExecutor executor;
    private AccountService service;
    private DaemonService daemon;
    private ConversationManager manager;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        JamiService.fini();
        alice = newAccount("alice-phone");
        bob = newAccount("bob-phone");
        Context context = RuntimeEnvironment.getApplication();
        // One worker thread, so queued tasks run one at a time in the order they were submitted.
        executor = new ScheduledThreadPoolExecutor(1);
        service = new AccountService(executor);
        // The manager and the daemon below share this AccountService, so events the daemon posts
        // land in the same account objects that the asserts read.
        manager = new ConversationManager(new AppDatabase(context), new ServiceHolder(executor), service,
                new SyncStateRepository(service), new NotificationSetupTask(context), null,
                new ConversationFileCache(context, executor, null), new RingRequestStore(context));
        daemon = new DaemonService(service);
        // The daemon is started after the manager exists, and flush runs the work queued by the
        // start before any test body.
        daemon.startDaemon();
        flush();
    }

    @After
    public void tearDown() {
        manager.disposables.dispose();
        daemon.stopDaemon();
    }

    private static String newAccount(String device) {
        return DaemonTestSupport.newAccount(device);
    }

    private void flush() {
        DaemonTestSupport.flush(executor);
    }

    private ContactAccount contactOf(String accountId) {
        // The contact is built from the account's username with the "jami:" scheme, the id the
        // other account uses to reach it.
        return new ContactAccount("jami:", service.getAccount(accountId).getUsername());
    }

    /** alice adds bob and returns the request bob gets for their one-to-one conversation. */
    private ConversationRequest invite() {
        service.addContact(alice, contactOf(bob).getRawRingId(), false);
        flush();
        // Takes the first request on bob's side; after the single invite above it is the one for
        // alice's conversation.
        return service.getAccount(bob).requests.values().iterator().next();
    }

    /** alice adds bob; bob accepts; returns the one-to-one conversation's uri. */
    private ContactAccount connect() {
        // The request carries the conversation's uri, which both accounts then use to find the
        // same swarm.
        ContactAccount uri = invite().conversationUri;
        service.acceptRequest(uri, bob);
        flush();
        return uri;
    }

    @Test
    public void startConversationJoinsTheOfferedConversation() {
        ContactAccount uri = invite().conversationUri;

        // blockingAwait waits for the Completable itself; flush then runs the daemon's follow-up
        // events.
        manager.startConversation(bob, uri, false).blockingAwait();
        flush();

        // Joining uses up the request, and alice's copy of the conversation now lists bob as a
        // member.
        assertTrue(service.getAccount(bob).requests.isEmpty());
        assertEquals(MemberRole.MEMBER, service.getAccount(alice).getSwarm(uri.getRawRingId()).roles.get(contactOf(bob).getUri()));
        // An unknown account id makes the returned Completable fail with IllegalArgumentException;
        // the call itself returns normally, or test() would never be reached.
        manager.startConversation("no-such-account", uri, false).test().assertError(IllegalArgumentException.class);
    }

    @Test
    public void createConversationInvitesTheContacts() {
        FilterState contact = service.getAccount(alice).getContact(contactOf(bob));

        ConversationModel[] created = new ConversationModel[1];
        // The result arrives through subscribe once flush runs, so it is kept in a one-element
        // array that the lambda can write to; errors are ignored, so a failed creation shows up as
        // a null model at the next line.
        manager.createConversation(alice, Collections.singletonList(contact)).subscribe(model -> created[0] = (ConversationModel) model, error -> { });
        flush();
        String group = created[0].uri.getRawRingId();

        ConversationModel conversation = service.getAccount(alice).getSwarm(group);
        // The creator is ADMIN and the invited contact is INVITED; bob also gets a request keyed
        // "swarm:" plus the group id, sent from alice.
        assertEquals(MemberRole.ADMIN, conversation.roles.get(contactOf(alice).getUri()));
        assertEquals(MemberRole.INVITED, conversation.roles.get(contactOf(bob).getUri()));
        assertEquals(contactOf(alice).getRawRingId(),
                service.getAccount(bob).requests.get("swarm:" + group).from.getRawRingId());
    }

    @Test
    public void sentTextIsFiledIntoItsConversation() {
        ContactAccount uri = connect();
        ConversationModel conversation = service.getAccount(alice).getSwarm(uri.getRawRingId());

        // conversation is alice's own model, read again after the send, so its lastEvent shows
        // that the manager filed the sent text into it.
        manager.sendTextMessage(conversation, contactOf(bob), "hi bob", null).blockingAwait();
        flush();

        assertEquals("hi bob", conversation.lastEvent.getBody());
        Interaction received = service.getAccount(bob).getSwarm(uri.getRawRingId()).lastEvent;
        // The same text reaches bob's copy of the conversation, marked as incoming.
        assertEquals("hi bob", received.getBody());
        assertTrue(received.isIncoming);
    }

    @Test
    public void pendingMessagesAreMarkedDisplayedOnce() {
        ContactAccount uri = connect();
        // alice sends here, so bob's side holds one message he has not read.
        service.sendConversationMessage(0, uri, alice, "read me", null);
        flush();
        ConversationModel bobSide = service.getAccount(bob).getSwarm(uri.getRawRingId());
        String messageId = bobSide.lastEvent.messageId;

        // sendPendingMessages returns the id it marked as displayed; with one unread message that
        // is this message's id, and alice's side then records it as bob's last displayed message.
        assertEquals(messageId, manager.sendPendingMessages(service.getAccount(bob), bobSide, false));
        flush();

        assertTrue(bobSide.getMessage(messageId).isRead());
        ConversationModel aliceSide = service.getAccount(alice).getSwarm(uri.getRawRingId());
        assertEquals(messageId, aliceSide.memberLastDisplayed.get(contactOf(bob).getUri()));
        // Nothing is newly read the second time: nothing is sent.
        assertNull(manager.sendPendingMessages(service.getAccount(bob), bobSide, false));
    }

    @Test
    public void conversationPreferencesAreMergedIntoTheDaemons() {
        // startConversation makes a group for alice alone and returns its id, wrapped below in a
        // "swarm:" uri.
        String group = service.startConversation(alice);
        flush();
        ContactAccount uri = new ContactAccount("swarm:", group);
        Map<String, String> color = new HashMap<>();
        color.put("color", "#ff0000");
        Map<String, String> mute = new HashMap<>();
        mute.put("ignoreNotifications", "true");

        // Each call passes a single key; the second call must not drop the first key, so both keys
        // are expected in the daemon's preferences.
        manager.setConversationPreferences(alice, uri, color);
        manager.setConversationPreferences(alice, uri, mute);
        flush();

        Map<String, String> preferences = service.getAccount(alice).getSwarm(group).getPreferences();
        assertEquals("#ff0000", preferences.get("color"));
        assertEquals("true", preferences.get("ignoreNotifications"));
    }

    @Test
    public void declinedRequestLeavesTheStoreAndTheAccount() {
        // The invite also records the request in the manager's RingRequestStore under bob's
        // account.
        ConversationRequest request = invite();
        RingRequestStore store = manager.ringRequestStore;
        String conversationId = request.conversationUri.getRawRingId();
        assertTrue(store.getRequests(bob).contains(conversationId));

        // Declining removes the request from the store and from the account, and no swarm is made
        // on bob's side.
        manager.declineRequest(request.conversationUri, bob);
        flush();

        assertFalse(store.getRequests(bob).contains(conversationId));
        assertTrue(service.getAccount(bob).requests.isEmpty());
        assertNull(service.getAccount(bob).getSwarm(conversationId));
    }

    @Test
    public void findConversationGivesTheConversation() {
        ContactAccount uri = connect();

        // assertSame: findConversation yields the account's own model object, not a copy of it.
        assertSame(service.getAccount(alice).getSwarm(uri.getRawRingId()), manager.findConversation(uri, alice).blockingGet());
    }
}

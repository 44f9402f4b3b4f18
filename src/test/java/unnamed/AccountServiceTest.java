/*
 * Robolectric tests that act through AccountService, whose calls reach JamiService, and then check
 * the account models the service rebuilds from the daemon's events. Each test begins with a reset
 * daemon holding two accounts, alice and bob, and a fresh service on a one-thread executor.
 * flush() waits on that executor so that the events a call queued are applied before the asserts.
 * connect() gives many tests their common start: a confirmed one-to-one conversation between the
 * two accounts of the same daemon. start() can be called again in the middle of a test to model
 * the app starting over on existing daemon state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import io.reactivex.observers.TestObserver;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.interaction.Interaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer's jobs, from the account service through the daemon and back through its events. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    /**
     * This field is replaced on each start(); flush() always waits on the current executor.
     */
    private ScheduledThreadPoolExecutor executor;
    private AccountService service;
    private DaemonService daemon;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        // The daemon is reset before the accounts are added, so alice and bob are its only
        // accounts.
        JamiService.fini();
        alice = newAccount("alice-phone");
        bob = newAccount("bob-phone");
        // The service starts after both accounts exist, so its first load sees them.
        start();
    }

    @After
    public void tearDown() {
        daemon.stopDaemon();
    }

    private static String newAccount(String device) {
        return DaemonTestSupport.newAccount(device);
    }

    private void start() {
        executor = new ScheduledThreadPoolExecutor(1);
        service = new AccountService(executor);
        daemon = new DaemonService(service);
        daemon.startDaemon();
        // Without this flush, the initial load could still be running when a test reads the model.
        flush();
    }

    private void flush() {
        DaemonTestSupport.flush(executor);
    }

    private String uriOf(String accountId) {
        // The username is the account's bare URI; contact maps use keys of the form "jami:" + this
        // value, as the tests below show.
        return service.getAccount(accountId).getUsername();
    }

    /** alice adds bob; bob accepts; returns the one-to-one conversation id. */
    private String connect() {
        service.addContact(alice, uriOf(bob), false);
        flush();
        // At this point bob has exactly one request, the one from alice, so its first value is
        // that request.
        ConversationRequest request = service.getAccount(bob).requests.values().iterator().next();
        service.acceptRequest(request.conversationUri, bob);
        flush();
        // The raw id has no "swarm:" scheme; tests rebuild the URI with new
        // ContactAccount("swarm:", id).
        return request.conversationUri.getRawRingId();
    }

    @Test
    public void startLoadsDevicesContactsConversationsAndRequests() {
        String conversationId = connect();
        service.sendConversationMessage(0, new ContactAccount("swarm:", conversationId), alice, "hello", null);
        flush();
        // The returned id is that of a new conversation that only alice belongs to; the asserts
        // below expect it in InvitesOnly mode.
        String group = service.startConversation(alice);
        flush();
        String carol = newAccount("carol-phone");
        // carol is created after the service started and sends her request through JamiService
        // directly, so the service learns of it only through the daemon.
        JamiService.addContact(carol, JamiService.getAccountDetails(alice).get("Account.username"));
        flush();

        // A fresh service, as at the app's next start, reads it all from the daemon.
        start();

        DeviceAccount account = service.getAccount(alice);
        assertEquals("alice-phone", account.devices.values().iterator().next().name);
        assertTrue(account.contacts.get("jami:" + uriOf(bob)).confirmed);
        // The two conversations, and the one carol's request offers.
        assertEquals(3, account.swarmConversations.size());
        ConversationModel oneToOne = account.getSwarm(conversationId);
        assertEquals(ConversationMode.OneToOne, oneToOne.mode.getValue());
        assertEquals(uriOf(bob), oneToOne.getContact().uri.getRawRingId());
        assertEquals("hello", oneToOne.lastEvent.getBody());
        assertEquals(ConversationMode.InvitesOnly, account.getSwarm(group).mode.getValue());
        assertEquals(1, account.requests.size());
        assertEquals(uriOf(carol), account.requests.values().iterator().next().from.getRawRingId());
        // The accounts list holds alice, bob and carol.
        assertEquals(3, ((List<?>) service.accountsSubject.getValue()).size());
    }

    @Test
    public void startConversationAndAddContact() {
        String group = service.startConversation(alice);
        flush();
        ConversationModel conversation = service.getAccount(alice).getSwarm(group);
        // The account that starts a conversation is its ADMIN; roles are keyed by "jami:" plus the
        // member's URI.
        assertEquals(MemberRole.ADMIN, conversation.roles.get("jami:" + uriOf(alice)));

        service.addContact(alice, uriOf(bob), true);
        flush();
        FilterState contact = service.getAccount(alice).contacts.get("jami:" + uriOf(bob));
        // The contact is not confirmed until bob accepts.
        assertFalse(contact.confirmed);
        // addContact created a one-to-one conversation at once, and bob is listed in it as INVITED
        // until he joins.
        ContactAccount oneToOne = (ContactAccount) contact.conversationUri.getValue();
        assertEquals(MemberRole.INVITED, service.getAccount(alice).getSwarm(oneToOne.getRawRingId()).roles.get(contact.uri.getUri()));
        // bob, an account of the same daemon, gets the request and joins by accepting it.
        ConversationRequest request = service.getAccount(bob).requests.get(oneToOne.getUri());
        assertEquals(uriOf(alice), request.from.getRawRingId());
        service.acceptRequest(oneToOne, bob);
        flush();
        assertTrue(service.getAccount(bob).requests.isEmpty());
        assertNotNull(service.getAccount(bob).getSwarm(oneToOne.getRawRingId()));
        // After bob accepts, his role on alice's side moves from INVITED to MEMBER, and her
        // contact for him becomes confirmed.
        assertEquals(MemberRole.MEMBER, service.getAccount(alice).getSwarm(oneToOne.getRawRingId()).roles.get(contact.uri.getUri()));
        assertTrue(service.getAccount(alice).contacts.get(contact.uri.getUri()).confirmed);
    }

    @Test
    public void sentTextIsFiledIntoItsConversationOnBothSides() {
        String conversationId = connect();
        ContactAccount uri = new ContactAccount("swarm:", conversationId);
        // The first argument picks the kind of send, as these tests use it: 0 posts a new message,
        // 1 edits the message whose id is last, and 2 adds a reaction to it.
        service.sendConversationMessage(0, uri, alice, "hi bob", null);
        flush();

        Interaction sent = service.getAccount(alice).getSwarm(conversationId).lastEvent;
        assertTrue(sent instanceof TextInteraction);
        assertEquals("hi bob", sent.getBody());
        assertFalse(sent.isIncoming);
        // The sender's own message counts as read on her side, while bob's copy stays unread until
        // he marks it displayed.
        assertTrue(sent.isRead());
        Interaction received = service.getAccount(bob).getSwarm(conversationId).lastEvent;
        // Both accounts file the message under the same id, which is why later edits and replies
        // can name it from either side.
        assertEquals(sent.messageId, received.messageId);
        assertTrue(received.isIncoming);
        assertFalse(received.isRead());

        // An answer keeps what it answers; an edit replaces the body in place.
        service.sendConversationMessage(0, uri, bob, "hi alice", sent.messageId);
        flush();
        assertEquals(sent.messageId, service.getAccount(alice).getSwarm(conversationId).lastEvent.replyTo);
        // Kind 1 with the same id replaces the body, and bob's copy, looked up by the original id,
        // shows the new text.
        service.sendConversationMessage(1, uri, alice, "hi Bob", sent.messageId);
        flush();
        assertEquals("hi Bob", service.getAccount(bob).getSwarm(conversationId).getMessage(sent.messageId).getBody());
    }

    @Test
    public void messageToUnknownConversationIsDropped() {
        // No conversation with this id is known to alice, so the send leaves nothing in her model.
        ContactAccount unknown = new ContactAccount("swarm:", "0000000000000000000000000000000000000000");
        service.sendConversationMessage(0, unknown, alice, "lost", null);
        flush();
        assertNull(service.getAccount(alice).getSwarm(unknown.getRawRingId()));
    }

    @Test
    public void displayedMessageIsReportedToTheAuthor() {
        String conversationId = connect();
        ContactAccount uri = new ContactAccount("swarm:", conversationId);
        service.sendConversationMessage(0, uri, alice, "read me", null);
        flush();
        String messageId = service.getAccount(bob).getSwarm(conversationId).lastEvent.messageId;

        service.setMessageDisplayed(bob, uri, messageId);
        flush();

        ConversationModel aliceSide = service.getAccount(alice).getSwarm(conversationId);
        // The last-displayed map is keyed by "jami:" plus the URI, while a message's statusMap is
        // keyed by the bare URI.
        assertEquals(messageId, aliceSide.memberLastDisplayed.get("jami:" + uriOf(bob)));
        assertEquals(MessageStatus.DISPLAYED, aliceSide.getMessage(messageId).statusMap.get(uriOf(bob)));
    }

    @Test
    public void conversationPreferencesAreMergedAndPublished() {
        String group = service.startConversation(alice);
        flush();
        Map<String, String> first = new HashMap<>();
        first.put("color", "#ff0000");
        // toSwig turns the Java map into the daemon's StringMap type.
        JamiService.setConversationPreferences(alice, group, StringMap.toSwig(first));
        flush();
        Map<String, String> second = new HashMap<>();
        second.put("ignoreNotifications", "true");
        // The second call sets only ignoreNotifications; the first call's color is still there
        // afterwards, so updates merge rather than replace.
        JamiService.setConversationPreferences(alice, group, StringMap.toSwig(second));
        flush();

        Map<String, String> preferences = service.getAccount(alice).getSwarm(group).getPreferences();
        assertEquals("#ff0000", preferences.get("color"));
        assertEquals("true", preferences.get("ignoreNotifications"));
        // Preferences are the account's own: the other member's stay empty.
        assertTrue(JamiService.getConversationPreferences(bob, group).isEmpty());
    }

    @Test
    public void removedConversationLeavesAccountAndContact() {
        String conversationId = connect();
        // The first removal returns true; the same call below returns false, since alice no longer
        // holds the conversation.
        assertTrue(JamiService.removeConversation(alice, conversationId));
        flush();

        DeviceAccount account = service.getAccount(alice);
        assertNull(account.getSwarm(conversationId));
        // Removing the conversation also clears the contact's link to it, while the contact itself
        // stays in the map.
        assertNull(account.contacts.get("jami:" + uriOf(bob)).conversationUri.getValue());
        // bob stays in it and sees alice leave; a one-to-one conversation keeps her as a member who left.
        assertEquals(MemberRole.LEFT, service.getAccount(bob).getSwarm(conversationId).roles.get("jami:" + uriOf(alice)));
        assertFalse(JamiService.removeConversation(alice, conversationId));
    }

    @Test
    public void removedConversationIsNotHandedToLaterFollowersOfItsContact() {
        String conversationId = connect();
        assertTrue(JamiService.removeConversation(alice, conversationId));
        flush();

        // A subscriber that arrives after the removal receives no value at all: neither the
        // removed conversation nor a null.
        TestObserver<Object> follower = new TestObserver<>();
        service.getAccount(alice).contacts.get("jami:" + uriOf(bob)).conversationUri.subscribe(follower);
        follower.assertNoValues();
    }

    @Test
    public void unregisteringKeepsAccountsEnabled() {
        // Accounts are unregistered but stay enabled, as the asserts below check in the model.
        service.deactivateAccounts();
        // Any change makes the service read the details again.
        JamiService.updateProfile(alice, "Alice", "", "", "", 0);
        flush();
        DeviceAccount account = service.getAccount(alice);
        assertTrue(account.isEnabled());
        assertEquals("UNREGISTERED", account.volatileDetails.get("Account.registrationStatus"));

        service.activateAccounts();
        // The daemon is checked without a flush, so the new registration is visible there as soon
        // as activateAccounts returns.
        assertEquals("REGISTERED", JamiService.getVolatileAccountDetails(alice).get("Account.registrationStatus"));
    }

    @Test
    public void declinedRequestIsDropped() {
        service.addContact(alice, uriOf(bob), false);
        flush();
        ConversationRequest request = service.getAccount(bob).requests.values().iterator().next();
        // The decline goes straight to JamiService, and the service drops the request only when
        // the daemon's event arrives.
        JamiService.declineConversationRequest(bob, request.conversationUri.getRawRingId());
        flush();
        assertTrue(service.getAccount(bob).requests.isEmpty());
        assertNull(service.getAccount(bob).getSwarm(request.conversationUri.getRawRingId()));
    }

    @Test
    public void nameAndAddressLookupsAreAnsweredLocally() {
        assertTrue(JamiService.registerName(bob, "bob", "", "secret"));
        // Subscribing before any lookup lets the observer capture all four answers in the order
        // the lookups were made.
        TestObserver<RegisteredName> answers = service.registeredNames.test();

        service.lookupName(alice, "bob");
        flush();
        service.lookupAddress(alice, uriOf(bob));
        flush();
        service.lookupName(alice, "nobody");
        flush();
        // "no" is answered INVALID, unlike "nobody", which is well formed but registered to no
        // one.
        service.lookupName(alice, "no");
        flush();

        answers.assertValueCount(4);
        List<RegisteredName> values = answers.values();
        assertEquals(RegisteredName.FOUND, values.get(0).state);
        assertEquals(uriOf(bob), values.get(0).address);
        // The reverse lookup by bob's address answers with the name he registered.
        assertEquals("bob", values.get(1).name);
        assertEquals(RegisteredName.NOT_FOUND, values.get(2).state);
        assertEquals(RegisteredName.INVALID, values.get(3).state);
    }

    @Test
    public void acceptedRequestWhoseConversationIsUnreachableStaysSyncing() {
        service.addContact(alice, uriOf(bob), false);
        flush();
        ConversationRequest request = service.getAccount(bob).requests.values().iterator().next();
        // alice leaves before bob accepts: no account of this daemon holds the conversation any more.
        JamiService.removeConversation(alice, request.conversationUri.getRawRingId());
        service.acceptRequest(request.conversationUri, bob);
        flush();

        ConversationModel conversation = service.getAccount(bob).getSwarm(request.conversationUri.getRawRingId());
        // With nothing to fetch, the accepted conversation stays in Syncing mode with no messages.
        assertEquals(ConversationMode.Syncing, conversation.mode.getValue());
        assertTrue(conversation.messageList.isEmpty());
    }

    @Test
    public void reactionsAttachToTheirMessageAndAreTakenBack() {
        String conversationId = connect();
        ContactAccount uri = new ContactAccount("swarm:", conversationId);
        service.sendConversationMessage(0, uri, alice, "lunch?", null);
        flush();
        ConversationModel bobSide = service.getAccount(bob).getSwarm(conversationId);
        Interaction message = bobSide.lastEvent;

        service.sendConversationMessage(2, uri, bob, "\uD83D\uDC4D", message.messageId);
        flush();
        // The reaction is no message of its own: the last event stays the text it reacts to.
        ConversationModel aliceSide = service.getAccount(alice).getSwarm(conversationId);
        assertEquals(message.messageId, aliceSide.lastEvent.messageId);
        Interaction reaction = aliceSide.getMessage(message.messageId).reactions.get(0);
        assertEquals("\uD83D\uDC4D", reaction.getBody());
        // On alice's side the reaction's author is bob, a contact who is not the user.
        assertTrue(reaction.contact != null && !reaction.contact.isUser);

        // Editing a reaction (kind 1 with the reaction's id) to an empty body takes it back,
        // leaving the message with no reactions.
        service.sendConversationMessage(1, uri, bob, "", reaction.messageId);
        flush();
        assertTrue(aliceSide.getMessage(message.messageId).reactions.isEmpty());
    }

    @Test
    public void bannedContactStaysKnownWithoutConversation() {
        String conversationId = connect();
        // true bans bob as well as removing him.
        service.removeContact(alice, uriOf(bob), true);
        flush();

        FilterState contact = service.getAccount(alice).contacts.get("jami:" + uriOf(bob));
        assertTrue(contact.banned);
        // The banned contact loses its conversation link, and the conversation leaves alice's
        // account.
        assertNull(contact.conversationUri.getValue());
        assertNull(service.getAccount(alice).getSwarm(conversationId));
    }
}

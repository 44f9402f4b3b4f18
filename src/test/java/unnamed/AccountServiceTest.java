package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import io.reactivex.observers.TestObserver;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.interaction.Interaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The data layer's jobs, from the account service through the daemon and back through its events. */
public class AccountServiceTest {
    private AccountService service;
    private DaemonService daemon;
    private String alice;
    private String bob;

    @Before
    public void setUp() {
        JamiService.fini();
        alice = newAccount("alice-phone");
        bob = newAccount("bob-phone");
        start();
    }

    @After
    public void tearDown() {
        daemon.stopDaemon();
    }

    private static String newAccount(String device) {
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", device);
        details.put("Archive.password", "secret");
        return JamiService.addAccount(details);
    }

    private void start() {
        service = new AccountService(Executors.newSingleThreadScheduledExecutor());
        daemon = new DaemonService(service);
        daemon.startDaemon();
    }

    private String uriOf(String accountId) {
        return service.getAccount(accountId).getUsername();
    }

    /** alice adds bob; bob accepts; returns the one-to-one conversation id. */
    private String connect() {
        service.addContact(alice, uriOf(bob), false);
        ConversationRequest request = service.getAccount(bob).requests.values().iterator().next();
        service.acceptRequest(request.conversationUri, bob);
        return request.conversationUri.getRawRingId();
    }

    @Test
    public void startLoadsDevicesContactsConversationsAndRequests() {
        String conversationId = connect();
        service.sendConversationMessage(0, new ContactAccount("swarm:", conversationId), alice, "hello", null);
        String group = service.startConversation(alice);
        String carol = newAccount("carol-phone");
        JamiService.addContact(carol, JamiService.getAccountDetails(alice).get("Account.username"));

        // A fresh service, as at the app's next start, reads it all from the daemon.
        start();

        DeviceAccount account = service.getAccount(alice);
        assertEquals("alice-phone", account.devices.values().iterator().next());
        assertTrue(account.contacts.get("jami:" + uriOf(bob)).confirmed);
        assertEquals(2, account.swarmConversations.size());
        ConversationModel oneToOne = account.getSwarm(conversationId);
        assertEquals(ConversationMode.OneToOne, oneToOne.mode.getValue());
        assertEquals(uriOf(bob), oneToOne.getContact().uri.getRawRingId());
        assertEquals("hello", oneToOne.lastEvent.getBody());
        assertEquals(ConversationMode.InvitesOnly, account.getSwarm(group).mode.getValue());
        assertEquals(1, account.requests.size());
        assertEquals(uriOf(carol), account.requests.values().iterator().next().from.getRawRingId());
        assertEquals(3, ((List<?>) service.accountsSubject.getValue()).size());
    }

    @Test
    public void startConversationAndAddContact() {
        String group = service.startConversation(alice);
        ConversationModel conversation = service.getAccount(alice).getSwarm(group);
        assertEquals(MemberRole.ADMIN, conversation.roles.get("jami:" + uriOf(alice)));

        service.addContact(alice, uriOf(bob), true);
        Contact contact = service.getAccount(alice).contacts.get("jami:" + uriOf(bob));
        assertFalse(contact.confirmed);
        ContactAccount oneToOne = (ContactAccount) contact.conversationUri.getValue();
        assertEquals(MemberRole.INVITED, service.getAccount(alice).getSwarm(oneToOne.getRawRingId()).roles.get(contact.uri.getUri()));
        // bob, an account of the same daemon, gets the request and joins by accepting it.
        ConversationRequest request = service.getAccount(bob).requests.get(oneToOne.getUri());
        assertEquals(uriOf(alice), request.from.getRawRingId());
        service.acceptRequest(oneToOne, bob);
        assertTrue(service.getAccount(bob).requests.isEmpty());
        assertNotNull(service.getAccount(bob).getSwarm(oneToOne.getRawRingId()));
        assertEquals(MemberRole.MEMBER, service.getAccount(alice).getSwarm(oneToOne.getRawRingId()).roles.get(contact.uri.getUri()));
        assertTrue(service.getAccount(alice).contacts.get(contact.uri.getUri()).confirmed);
    }

    @Test
    public void sentTextIsFiledIntoItsConversationOnBothSides() {
        String conversationId = connect();
        ContactAccount uri = new ContactAccount("swarm:", conversationId);
        service.sendConversationMessage(0, uri, alice, "hi bob", null);

        Interaction sent = service.getAccount(alice).getSwarm(conversationId).lastEvent;
        assertTrue(sent instanceof TextInteraction);
        assertEquals("hi bob", sent.getBody());
        assertFalse(sent.isIncoming);
        assertTrue(sent.isRead());
        Interaction received = service.getAccount(bob).getSwarm(conversationId).lastEvent;
        assertEquals(sent.messageId, received.messageId);
        assertTrue(received.isIncoming);
        assertFalse(received.isRead());

        // An answer keeps what it answers; an edit replaces the body in place.
        service.sendConversationMessage(0, uri, bob, "hi alice", sent.messageId);
        assertEquals(sent.messageId, service.getAccount(alice).getSwarm(conversationId).lastEvent.replyTo);
        service.sendConversationMessage(1, uri, alice, "hi Bob", sent.messageId);
        assertEquals("hi Bob", service.getAccount(bob).getSwarm(conversationId).getMessage(sent.messageId).getBody());
    }

    @Test
    public void messageToUnknownConversationIsDropped() {
        ContactAccount unknown = new ContactAccount("swarm:", "0000000000000000000000000000000000000000");
        service.sendConversationMessage(0, unknown, alice, "lost", null);
        assertNull(service.getAccount(alice).getSwarm(unknown.getRawRingId()));
    }

    @Test
    public void displayedMessageIsReportedToTheAuthor() {
        String conversationId = connect();
        ContactAccount uri = new ContactAccount("swarm:", conversationId);
        service.sendConversationMessage(0, uri, alice, "read me", null);
        String messageId = service.getAccount(bob).getSwarm(conversationId).lastEvent.messageId;

        service.setMessageDisplayed(bob, uri, messageId);

        ConversationModel aliceSide = service.getAccount(alice).getSwarm(conversationId);
        assertEquals(messageId, aliceSide.memberLastDisplayed.get("jami:" + uriOf(bob)));
        assertEquals(MessageStatus.DISPLAYED, aliceSide.getMessage(messageId).getStatus());
        assertEquals(messageId, service.getAccount(bob).getSwarm(conversationId).lastDisplayed);
    }

    @Test
    public void conversationPreferencesAreMergedAndPublished() {
        String group = service.startConversation(alice);
        Map<String, String> first = new HashMap<>();
        first.put("color", "#ff0000");
        JamiService.setConversationPreferences(alice, group, StringMap.toSwig(first));
        Map<String, String> second = new HashMap<>();
        second.put("ignoreNotifications", "true");
        JamiService.setConversationPreferences(alice, group, StringMap.toSwig(second));

        Map<String, String> preferences = service.getAccount(alice).getSwarm(group).getPreferences();
        assertEquals("#ff0000", preferences.get("color"));
        assertEquals("true", preferences.get("ignoreNotifications"));
        // Preferences are the account's own: the other member's stay empty.
        assertTrue(JamiService.getConversationPreferences(bob, group).isEmpty());
    }

    @Test
    public void removedConversationLeavesAccountAndContact() {
        String conversationId = connect();
        assertTrue(JamiService.removeConversation(alice, conversationId));

        DeviceAccount account = service.getAccount(alice);
        assertNull(account.getSwarm(conversationId));
        assertNull(account.contacts.get("jami:" + uriOf(bob)).conversationUri.getValue());
        // bob stays in it and sees alice leave.
        assertNull(service.getAccount(bob).getSwarm(conversationId).findContact(new ContactAccount(null, uriOf(alice))));
        assertFalse(JamiService.removeConversation(alice, conversationId));
    }

    @Test
    public void declinedRequestIsDropped() {
        service.addContact(alice, uriOf(bob), false);
        ConversationRequest request = service.getAccount(bob).requests.values().iterator().next();
        JamiService.declineConversationRequest(bob, request.conversationUri.getRawRingId());
        assertTrue(service.getAccount(bob).requests.isEmpty());
        assertNull(service.getAccount(bob).getSwarm(request.conversationUri.getRawRingId()));
    }

    @Test
    public void nameAndAddressLookupsAreAnsweredLocally() {
        assertTrue(JamiService.registerName(bob, "bob", "", "secret"));
        TestObserver<RegisteredName> answers = service.registeredNames.test();

        service.lookupName(alice, "bob");
        service.lookupAddress(alice, uriOf(bob));
        service.lookupName(alice, "nobody");
        service.lookupName(alice, "no");

        answers.assertValueCount(4);
        List<RegisteredName> values = answers.values();
        assertEquals(RegisteredName.FOUND, values.get(0).state);
        assertEquals(uriOf(bob), values.get(0).address);
        assertEquals("bob", values.get(1).name);
        assertEquals(RegisteredName.NOT_FOUND, values.get(2).state);
        assertEquals(RegisteredName.INVALID, values.get(3).state);
    }
}

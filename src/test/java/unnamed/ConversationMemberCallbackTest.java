/*
 * Feeds member events into ConversationCallbackBridge as the daemon would, and checks how a
 * conversation model's roles and contacts change. The bridge hands each event to the executor, and
 * drain waits for an empty task so that, with one worker thread, every earlier event has been
 * applied before the asserts. The asserts tie event 0 to INVITED, 1 to MEMBER, 2 to LEFT, 3 to
 * BLOCKED and 4 back to MEMBER. A group and a one-to-one conversation treat a member who leaves
 * differently, and events for an unknown account or conversation change nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member events of the daemon, as the bridge queues them and ConversationMemberCallback applies them. */
@RunWith(RobolectricTestRunner.class)
public class ConversationMemberCallbackTest {
    private static final String BOB = "jami:" + "b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0";
    private static final String CAROL = "jami:" + "ca201ca201ca201ca201ca201ca201ca201ca201";
    private ScheduledThreadPoolExecutor executor;
    private AccountService service;
    private DaemonService daemon;
    private ConversationCallbackBridge bridge;
    private String alice;

    @Before
    public void setUp() {
        JamiService.fini();
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Archive.password", "secret");
        // The account is added straight through JamiService from the RING template; its id is kept
        // as alice.
        alice = JamiService.addAccount(details);
        executor = new ScheduledThreadPoolExecutor(1);
        service = new AccountService(executor);
        daemon = new DaemonService(service);
        daemon.startDaemon();
        bridge = new ConversationCallbackBridge(daemon);
    }

    @After
    public void tearDown() {
        daemon.stopDaemon();
        executor.shutdownNow();
    }

    private void drain() {
        try {
            // An empty task on the one-thread executor finishes only after every task queued
            // before it, so waiting on it works as a barrier; any failure is rethrown as
            // AssertionError.
            executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sends one event, drains, and returns the conversation so a test can assert in one step; the
     * tests keep using the first model returned, so later events must change that same object.
     */
    private ConversationModel event(String conversationId, String member, int event) {
        bridge.conversationMemberEvent(alice, conversationId, member, event);
        drain();
        return service.getAccount(alice).getSwarm(conversationId);
    }

    @Test
    public void groupMembersAreInvitedJoinLeaveAndAreBanned() {
        String group = service.startConversation(alice);
        drain();
        ConversationModel conversation = event(group, BOB, 0);
        // Roles and contacts are keyed by the uri form that ContactAccount gives, not by the raw
        // "jami:" string.
        String bob = new ContactAccount(null, BOB).getUri();
        assertEquals(MemberRole.INVITED, conversation.roles.get(bob));
        // The invited member is also in the list published on contactsSubject, the one observers
        // of the conversation see.
        assertTrue(((List<?>) conversation.contactsSubject.getValue()).contains(conversation.contacts.get(bob)));

        event(group, BOB, 1);
        assertEquals(MemberRole.MEMBER, conversation.roles.get(bob));
        // carol joins too, so she is still on the list after bob leaves.
        event(group, CAROL, 1);

        // Leaving a group takes the member off the list; a ban keeps it, with its role.
        event(group, BOB, 2);
        assertEquals(MemberRole.LEFT, conversation.roles.get(bob));
        assertFalse(conversation.contacts.containsKey(bob));
        // carol, who joined, keeps the published list from becoming empty.
        assertFalse(((List<?>) conversation.contactsSubject.getValue()).isEmpty());
        String carol = new ContactAccount(null, CAROL).getUri();
        event(group, CAROL, 3);
        assertEquals(MemberRole.BLOCKED, conversation.roles.get(carol));
        assertTrue(conversation.contacts.containsKey(carol));
        // Event 4 lifts the ban, and carol is a member again.
        event(group, CAROL, 4);
        assertEquals(MemberRole.MEMBER, conversation.roles.get(carol));
    }

    @Test
    public void oneToOneKeepsTheMemberWhoLeftAndUnknownTargetsChangeNothing() {
        // Adding a contact makes a one-to-one conversation, whose uri is published on the
        // contact's conversationUri subject.
        service.addContact(alice, new ContactAccount(null, BOB).getRawRingId(), false);
        drain();
        DeviceAccount account = service.getAccount(alice);
        ContactAccount conversationUri = (ContactAccount) account.contacts.get(new ContactAccount(null, BOB).getUri()).conversationUri.getValue();
        assertNotNull(conversationUri);
        String id = conversationUri.getRawRingId();
        ConversationModel conversation = account.getSwarm(id);
        assertEquals(ConversationMode.OneToOne, conversation.mode.getValue());
        // The count is taken before the events so the unknown-target events below can be shown to
        // add nobody.
        int before = conversation.contacts.size();

        event(id, BOB, 2);
        String bob = new ContactAccount(null, BOB).getUri();
        assertEquals(MemberRole.LEFT, conversation.roles.get(bob));
        // Unlike in a group, bob stays in a one-to-one conversation's contacts after leaving, with
        // the role LEFT.
        assertTrue(conversation.contacts.containsKey(bob));

        // One event names an account that does not exist and the other a conversation that does
        // not exist; neither may add carol.
        bridge.conversationMemberEvent("nobody", id, CAROL, 0);
        bridge.conversationMemberEvent(alice, "missing", CAROL, 0);
        drain();
        assertEquals(before, conversation.contacts.size());
    }
}

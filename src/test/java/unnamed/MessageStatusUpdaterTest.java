/*
 * Tests delivery-status handling against a real account. setUp calls JamiService.fini(), adds an
 * account, and starts a DaemonService over an AccountService that runs on a single-threaded
 * executor. It then creates a conversation and sends one message, whose Interaction is kept as the
 * message under test. Work queued on that executor is only visible after drain(), so each such
 * action is followed by a drain. Reports are MessageStatusUpdater runnables run directly on the
 * test thread, so their effect is asserted without draining.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.interaction.Interaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delivery reports of swarm messages, as the daemon sends them and MessageStatusUpdater files them. */
@RunWith(RobolectricTestRunner.class)
public class MessageStatusUpdaterTest {
    /**
     * BOB is made a conversation member in one test and CAROL never is, which is what separates
     * their read positions.
     */
    private static final String BOB = "jami:" + "b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0";
    private static final String CAROL = "jami:" + "ca201ca201ca201ca201ca201ca201ca201ca201";
    private ScheduledThreadPoolExecutor executor;
    private AccountService service;
    private DaemonService daemon;
    private String alice;
    private ConversationModel conversation;
    private Interaction message;

    @Before
    public void setUp() {
        JamiService.fini();
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Archive.password", "secret");
        alice = JamiService.addAccount(details);
        // A single thread runs the service's tasks in submission order, which drain() relies on.
        executor = new ScheduledThreadPoolExecutor(1);
        service = new AccountService(executor);
        daemon = new DaemonService(service);
        daemon.startDaemon();
        String group = service.startConversation(alice);
        // The conversation is filed through the executor, so getSwarm only finds it after
        // draining.
        drain();
        conversation = service.getAccount(alice).getSwarm(group);
        service.sendConversationMessage(0, conversation.uri, alice, "hello", null);
        drain();
        // Once drained, the sent message is the last entry of the message list.
        message = conversation.messageList.get(conversation.messageList.size() - 1);
    }

    @After
    public void tearDown() {
        daemon.stopDaemon();
        executor.shutdownNow();
    }

    /**
     * Blocks until every task queued earlier has run: the empty task waits behind them on the one
     * thread, and get() returns when it finishes. Interruption or failure becomes an
     * AssertionError, so the test stops right there.
     */
    private void drain() {
        try {
            executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void report(String accountId, String conversationId, String messageId, String device, MessageStatus status) {
        // Passes the status as its ordinal and calls run() on the calling thread, so the update is
        // applied before this returns.
        new MessageStatusUpdater(daemon, accountId, conversationId, messageId, device, status.ordinal()).run();
    }

    @Test
    public void readReportOfTheDaemonIsFiledOnTheMessage() {
        List<Interaction> updated = new ArrayList<>();
        conversation.updates.subscribe(updated::add);
        // Marking the message displayed from alice's own account files a single DISPLAYED entry
        // and pushes the message through updates.
        service.setMessageDisplayed(alice, conversation.uri, message.messageId);
        drain();
        assertEquals(Arrays.asList(MessageStatus.DISPLAYED), new ArrayList<>(message.statusMap.values()));
        assertTrue(updated.contains(message));
        // The user's own device moves no member's read position.
        assertTrue(conversation.memberLastDisplayed.isEmpty());
    }

    @Test
    public void eachDeviceKeepsItsStatusAndMembersTheirReadPosition() {
        String id = conversation.uri.getRawRingId();
        // Makes BOB a member through the callback bridge, then drains so the membership is in
        // place before any report arrives.
        new ConversationCallbackBridge(daemon).conversationMemberEvent(alice, id, BOB, 1);
        drain();

        report(alice, id, message.messageId, BOB, MessageStatus.SUCCESS);
        // A SUCCESS report moves lastDelivered to this message at once.
        assertEquals(message.messageId, conversation.lastDelivered);
        report(alice, id, message.messageId, CAROL, MessageStatus.DISPLAYED);
        report(alice, id, message.messageId, BOB, MessageStatus.DISPLAYED);
        // BOB's later DISPLAYED replaces his SUCCESS instead of adding an entry; keys stay in
        // first-report order, BOB then CAROL.
        assertEquals(Arrays.asList(BOB, CAROL), new ArrayList<>(message.statusMap.keySet()));
        assertEquals(Arrays.asList(MessageStatus.DISPLAYED, MessageStatus.DISPLAYED), new ArrayList<>(message.statusMap.values()));
        // Only a member of the conversation gets a read position.
        assertEquals(message.messageId, conversation.memberLastDisplayed.get(new ContactAccount(null, BOB).getUri()));
        // Read positions are keyed by the contact URI built from the same id.
        assertNull(conversation.memberLastDisplayed.get(new ContactAccount(null, CAROL).getUri()));

        // Reports for an unknown account, conversation or message change nothing.
        report("nobody", id, message.messageId, CAROL, MessageStatus.FAILURE);
        report(alice, "missing", message.messageId, CAROL, MessageStatus.FAILURE);
        report(alice, id, "unknown", CAROL, MessageStatus.FAILURE);
        // CAROL's entry still holds DISPLAYED, so none of the three FAILURE reports reached the
        // message.
        assertEquals(MessageStatus.DISPLAYED, message.statusMap.get(CAROL));
    }
}

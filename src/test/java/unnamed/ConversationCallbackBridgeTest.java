/*
 * Feeds daemon-style conversation callbacks into ConversationCallbackBridge and checks what the
 * AccountService files. setUp resets the daemon and adds one password-protected account. It then
 * starts a DaemonService over an AccountService that runs its work on a one-thread executor, and
 * builds the bridge on that daemon service. Requests are checked for mode, timestamp and removal.
 * Message search results are checked for delivery to the observer registered under a request id,
 * until an empty end mark arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.daemon.VectMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which the daemon's conversation events are taken into the account service. */
@RunWith(RobolectricTestRunner.class)
public class ConversationCallbackBridgeTest {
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
        alice = JamiService.addAccount(details);
        // With one thread, tasks submitted in order run in order, which the search test uses to
        // wait for earlier work.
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

    /**
     * Builds request metadata in the daemon's shape. mode is left out when null, so the default
     * path can be tested.
     */
    private static StringMap request(String from, String received, String mode) {
        StringMap metadata = new StringMap();
        metadata.put("from", from);
        metadata.put("received", received);
        if (mode != null) metadata.put("mode", mode);
        return metadata;
    }

    @Test
    public void requestTakesItsModeElseOneToOneAndIsDroppedWhenDeclined() {
        // c1 carries the ordinal of InvitesOnly. c2 carries 99, which matches no mode, so it falls
        // back to OneToOne.
        bridge.conversationRequestReceived(alice, "c1", request("ab12", "5", String.valueOf(ConversationMode.InvitesOnly.ordinal())));
        bridge.conversationRequestReceived(alice, "c2", request("ab12", "6", "99"));
        // An unknown account or an empty conversation id files nothing.
        bridge.conversationRequestReceived("nobody", "c3", request("ab12", "7", null));
        bridge.conversationRequestReceived(alice, "", request("ab12", "7", null));

        DeviceAccount account = service.getAccount(alice);
        assertEquals(2, account.requests.size());
        ConversationRequest first = account.requests.get(new ContactAccount("swarm:", "c1").getUri());
        assertEquals(ConversationMode.InvitesOnly, first.mode);
        // The received value is in seconds: 5 becomes a timestamp of 5000 milliseconds.
        assertEquals(5000L, first.timestamp);
        assertEquals(ConversationMode.OneToOne, account.requests.get(new ContactAccount("swarm:", "c2").getUri()).mode);

        bridge.conversationRequestDeclined(alice, "c1");
        // Declining for an unknown account changes nothing, so only c2 remains.
        bridge.conversationRequestDeclined("nobody", "c2");
        assertEquals(1, account.requests.size());
    }

    @Test(expected = NumberFormatException.class)
    public void requestWithUnreadableTimeIsRefused() {
        // received is parsed as a number, so soon makes the call throw instead of filing a
        // request.
        bridge.conversationRequestReceived(alice, "c1", request("ab12", "soon", null));
    }

    @Test
    public void searchResultsReachTheirObserverUntilTheEndMark() {
        String group = service.startConversation(alice);
        List<Object> seen = new ArrayList<>();
        boolean[] completed = new boolean[1];
        service.searchRequests.put(7L, new ResultObserver() {
            public void onComplete() { completed[0] = true; }
            public void onError(Throwable e) { }
            public void onNext(Object value) { seen.add(value); }
            public void onSubscribe(CancellableSubscriber s) { }
        });
        StringMap message = new StringMap();
        message.put("id", "m1");
        message.put("type", "text/plain");
        message.put("author", "ab12");
        message.put("body", "hi");
        VectMap found = new VectMap();
        found.add(message);

        // The daemon's ready event files the conversation once its queued task has run.
        try {
            // An empty task on the single-thread executor completes only after the tasks queued
            // before it.
            executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        bridge.messagesFound(7L, alice, group, found);
        // Results for a conversation the account does not hold are dropped, so only the first call
        // adds a value.
        bridge.messagesFound(7L, alice, "unknown", found);
        assertEquals(1, seen.size());
        // An empty conversation id with no messages marks the end: the observer completes and its
        // entry is removed.
        bridge.messagesFound(7L, alice, "", new VectMap());
        assertTrue(completed[0]);
        assertNull(service.searchRequests.get(7L));
        // Results that arrive after the end mark find no observer and add nothing.
        bridge.messagesFound(7L, alice, group, found);
        assertEquals(1, seen.size());
        assertFalse(service.searchRequests.containsKey(7L));
    }
}

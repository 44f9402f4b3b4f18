/*
 * Runs ConversationAction directly against the daemon's JamiService, without Robolectric. setUp
 * resets the daemon with fini and has alice add bob as a contact, which leaves bob with one
 * conversation request. The order of the constructor arguments picks the action: ContactAccount
 * first accepts, and account id first discards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.Before;
import org.junit.Test;

public class ConversationActionTest {
    private String alice;
    private String bob;

    private static String newAccount(String device) {
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", device);
        return JamiService.addAccount(details);
    }

    private static String uriOf(String accountId) {
        return JamiService.getAccountDetails(accountId).get("Account.username");
    }

    @Before
    public void setUp() {
        JamiService.fini();
        alice = newAccount("alice-phone");
        bob = newAccount("bob-phone");
        JamiService.addContact(alice, uriOf(bob));
    }

    @Test
    public void acceptingContactRequestJoinsConversation() {
        assertEquals(1, JamiService.getConversationRequests(bob).size());
        // Accepting by the sender's jami: URI leaves bob with one conversation and no pending
        // request.
        new ConversationAction(new ContactAccount("jami:", uriOf(alice)), bob).run();
        assertEquals(0, JamiService.getConversationRequests(bob).size());
        assertEquals(1, JamiService.getConversations(bob).size());
    }

    @Test
    public void acceptingSwarmRequestUsesConversationId() {
        // The id of bob's single pending request is what the swarm: URI carries.
        String conversationId = JamiService.getConversationRequests(bob).get(0).get("id");
        new ConversationAction(new ContactAccount("swarm:", conversationId), bob).run();
        assertTrue(JamiService.getConversations(bob).contains(conversationId));
    }

    @Test
    public void discardingDropsRequestWithoutJoining() {
        new ConversationAction(bob, new ContactAccount("jami:", uriOf(alice))).run();
        assertEquals(0, JamiService.getConversationRequests(bob).size());
        assertEquals(0, JamiService.getConversations(bob).size());
    }
}

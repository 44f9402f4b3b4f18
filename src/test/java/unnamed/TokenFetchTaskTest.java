/*
 * Tests TokenFetchTask, a Callable whose byte kind picks its job. Kind 0 takes a database, an
 * account, a message id, a contact and two statuses; it finds the stored message by its daemon id,
 * checks that the message belongs to that contact, and returns it with the second status in its
 * status map for the account, while the stored row gets the first status. Kind 1 builds an
 * InstanceIdResult from a context and an executor, reusing one cache across calls but making a new
 * rpc each time. storeMessage seeds one conversation and one text message with daemon id "42".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenFetchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AppDatabase storeMessage(String participant) throws Exception {
        AppDatabase database = new AppDatabase(context);
        ConversationHistory history = new ConversationHistory(participant);
        // The conversation row is created before the message, so the message's conversation points
        // at a stored row.
        database.getConversationDao("acc").create(history);
        Interaction message = new TextInteraction("acc", participant, "hi", 1L);
        message.conversation = history;
        // The daemon id is the key kind 0 looks the message up by, and the tests query the same
        // "daemon_id" column.
        message.daemonId = "42";
        database.getInteractionDao("acc").create(message);
        return database;
    }

    private static TokenFetchTask statusChange(AppDatabase database, String id, String contact) {
        return new TokenFetchTask(database, "acc", id, contact, MessageStatus.DISPLAYED, MessageStatus.SUCCESS, (byte) 0);
    }

    @Test
    public void kindZeroStoresTheNewStatusOfTheContactsMessage() throws Exception {
        // The stored participant carries a scheme prefix before the 40-character contact id, while
        // the task is given the bare id, and kind 0 still matches them.
        AppDatabase database = storeMessage("jami:" + "a".repeat(40));

        TextInteraction updated = (TextInteraction) statusChange(database, "42", "a".repeat(40)).call();

        assertEquals(MessageStatus.SUCCESS, updated.statusMap.get("acc"));
        assertEquals("acc", updated.account);
        Interaction stored = database.getInteractionDao("acc").queryForEq("daemon_id", "42").get(0);
        assertEquals(MessageStatus.DISPLAYED, stored.getStatus());
    }

    @Test
    public void kindZeroRejectsAnUnknownIdOrAnotherContact() throws Exception {
        AppDatabase database = storeMessage("jami:" + "a".repeat(40));
        try {
            // No stored message has id 7, so the task throws with that id in the message.
            statusChange(database, "7", "a".repeat(40)).call();
            fail();
        } catch (RuntimeException e) {
            assertEquals("accountMessageStatusChanged: not able to find message with id 7 in database", e.getMessage());
        }
        try {
            // Id 42 exists but belongs to a different contact, which kind 0 reports as an invalid
            // text message.
            statusChange(database, "42", "b".repeat(40)).call();
            fail();
        } catch (RuntimeException e) {
            assertEquals("accountMessageStatusChanged: received an invalid text message", e.getMessage());
        }
        // Neither failure touched the stored row, which keeps its initial UNKNOWN status.
        assertEquals(MessageStatus.UNKNOWN, database.getInteractionDao("acc").queryForEq("daemon_id", "42").get(0).getStatus());
    }

    @Test
    public void otherKindsShareOneLiveCache() throws Exception {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // Clearing the static reference makes the first call create the cache, so the second call
        // is shown to reuse that one.
        InstanceIdCache.instanceRef = null;

        InstanceIdResult first = (InstanceIdResult) new TokenFetchTask(context, executor, null, null, null, null, (byte) 1).call();
        InstanceIdResult second = (InstanceIdResult) new TokenFetchTask(context, executor, null, null, null, null, (byte) 1).call();

        assertSame(first.cache, second.cache);
        assertNotSame(first.rpc, second.rpc);
        assertSame(context, first.context);
        executor.shutdown();
    }
}

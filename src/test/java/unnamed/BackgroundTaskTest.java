/*
 * Exercises BackgroundTask, whose byte kind and argument types decide what run and handle do. Kind
 * 0 with an account id, a path and a password pair exports an account archive. Kind 1 with a
 * database and a history stores an interaction. handle relays registered-name lookups, and
 * onNewValue swaps the subscriber held on a FilterState. The tests share one AccountService and a
 * received list that the emitter's subscriber fills.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single scheduler thread backs the service whose registeredNames stream the lookup tests
     * push answers into.
     */
    private final AccountService service = new AccountService(new ScheduledThreadPoolExecutor(1));
    /**
     * Holds both values and errors from the emitter, in arrival order.
     */
    private final List<Object> received = new ArrayList<>();

    // Object-typed third and fourth arguments pick the constructor that stores them as ref1 and ref2.
    private static BackgroundTask task(Object text1, Object text2, Object ref1, Object ref2, int kind) {
        return new BackgroundTask(text1, text2, ref1, ref2, (byte) kind);
    }

    /**
     * Wraps a subscriber that appends each onNext value and each onError throwable to received, so
     * the assertions read a single list.
     */
    private CallbackResult emitter() {
        return new CallbackResult(new StreamSubscriber() {
            public void onSubscribe(Disposable2 disposable) {
            }

            public void onNext(Object value) {
                received.add(value);
            }

            public void onError(Throwable error) {
                received.add(error);
            }
        });
    }

    @Test
    public void kindZeroExportsTheAccountArchiveOnlyWithTheRightPasswordAndFailsWithAWrongOne() throws Exception {
        JamiService.fini();
        StringMap details = JamiService.getAccountTemplate("RING");
        // The account's archive password is "secret", the one the export task accepts below.
        details.put("Archive.password", "secret");
        String accountId = JamiService.addAccount(details);
        File archive = new File(context.getCacheDir(), "archive.gz");

        try {
            // A wrong password makes run throw IllegalStateException and leaves no archive file
            // behind.
            task(accountId, archive.getPath(), "password", "wrong", 0).run();
            org.junit.Assert.fail();
        } catch (IllegalStateException e) {
            // The task ends with the error, so its caller says so.
        }
        assertFalse(archive.exists());

        task(accountId, archive.getPath(), "password", "secret", 0).run();
        // With the matching password the archive is written, and its text contains an
        // Archive.passwordHash entry.
        assertTrue(new String(Files.readAllBytes(archive.toPath())).contains("Archive.passwordHash="));
    }

    @Test
    public void otherKindsStoreTheInteractionUnderOneHistoryRowPerParticipant() throws Exception {
        AppDatabase database = new AppDatabase(context);
        // These are two distinct history objects for the same participant URI.
        ConversationHistory first = new ConversationHistory("jami:peer");
        ConversationHistory second = new ConversationHistory("jami:peer");

        task("acc", database, first, new TextInteraction("acc", "jami:peer", "hi", 1L), 1).run();
        task("acc", database, second, new TextInteraction("acc", "jami:peer", "again", 2L), 1).run();

        // Both runs share one history row, and the second history takes the first one's id, while
        // each interaction gets its own row.
        assertEquals(1, database.getHistoryDao("acc").countOf());
        assertEquals(first.getId(), second.getId());
        assertEquals(2, database.getInteractionDao("acc").countOf());
    }

    @Test
    public void handleForwardsTheMatchingLookupAnswer() {
        // Returning true means the lookup was sent, so handle waits for the daemon's answer.
        ValueSupplier lookupSent = () -> true;
        task("acc", "bob", service, lookupSent, 0).handle(emitter());

        // An answer for another name is ignored; only the one whose name matches "bob" is
        // forwarded.
        service.registeredNames.onNext(new RegisteredName("acc", "other", RegisteredName.FOUND, "a", "other"));
        assertTrue(received.isEmpty());
        RegisteredName answer = new RegisteredName("acc", "bob", RegisteredName.FOUND, "b", "bob");
        service.registeredNames.onNext(answer);
        assertEquals(List.of(answer), received);
    }

    @Test
    public void handleAnswersNotFoundAtOnceWhenTheLookupWasNotSent() {
        // Returning false means no lookup went out, so handle emits a NOT_FOUND answer at once
        // instead of waiting.
        ValueSupplier lookupSent = () -> false;
        task("acc", "bob", service, lookupSent, 0).handle(emitter());

        assertEquals(RegisteredName.NOT_FOUND, ((RegisteredName) received.get(0)).state);
    }

    @Test
    public void onNewValueCancelsAnEarlierSubscriberAndKeepsTheSameOne() {
        // A 40-character id builds the contact account, and its FilterState holds the current
        // subscriber.
        FilterState contact = new FilterState(new ContactAccount(null, "a".repeat(40)), false);
        BackgroundTask task = task("acc", "jami:peer", contact, new SyncStateRepository(service), 0);
        ResultSubscriber2 first = new ResultSubscriber2(null);
        ResultSubscriber2 second = new ResultSubscriber2(null);

        task.onNewValue(first);
        // Passing the same subscriber a second time does not dispose it.
        task.onNewValue(first);
        assertFalse(first.isDisposed());
        task.onNewValue(second);
        assertTrue(first.isDisposed());
        assertSame(second, contact.subscriber);

        // Disposing the current subscriber clears it from the contact.
        second.dispose();
        assertNull(contact.subscriber);
    }
}

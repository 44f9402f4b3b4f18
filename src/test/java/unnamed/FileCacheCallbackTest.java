/*
 * Tests FileCacheCallback around a ConversationFileSender whose presenter is a Navigator2 built
 * with null. Applying it to a cached file returns a CompletableTask that sends nothing until it is
 * subscribed, and then delivers the file to the presenter's exported stream. A failure passed to
 * accept sets the sender's last error to ErrorType.INVALID_FILE.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCacheCallbackTest {
    private static ConversationFileSender sender() {
        ConversationFileSender sender = new ConversationFileSender();
        sender.presenter = new Navigator2(null);
        return sender;
    }

    @Test
    public void cachedFileGoesToThePresenterOnlyWhenSubscribed() {
        ConversationFileSender sender = sender();
        TestObserver<File> exported = sender.presenter.exported.test();
        File file = new File("cached.png");

        CompletableTask send = (CompletableTask) new FileCacheCallback(sender).apply_2(file);
        // No value has been sent yet: the file moves only when the returned task is subscribed.
        exported.assertNoValues();
        send.test().assertComplete();

        exported.assertValue(file);
    }

    @Test
    public void failureToCreateTheCacheFileShowsInvalidFile() {
        ConversationFileSender sender = sender();
        assertNull(sender.lastError);

        new FileCacheCallback(sender).accept(new java.io.IOException("disk full"));

        assertSame(ErrorType.INVALID_FILE, sender.lastError);
    }
}

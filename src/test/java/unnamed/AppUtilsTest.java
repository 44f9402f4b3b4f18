/*
 * Exercises the future helpers in AppUtils with ResolvableFuture sources. toFuture wraps a future,
 * addCallback forwards a source's outcome into a CallbackToFutureAdapter completer, and chain runs
 * an async function only when its input succeeds. createSender builds a lazy value for each
 * LazyMode. The tests fix how results, failures and cancellation move between source and result in
 * each helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void toFutureFollowsSourceButDoesNotCancelIt() throws Exception {
        ResolvableFuture done = ResolvableFuture.create();
        done.set("x");
        // A future that is already done comes back as the same instance instead of a wrapper.
        assertSame(done, AppUtils.toFuture(done));

        ResolvableFuture source = ResolvableFuture.create();
        ListenableFuture wrapped = AppUtils.toFuture(source);
        assertFalse(wrapped.isDone());
        source.set("value");
        assertEquals("value", wrapped.get());

        ResolvableFuture source2 = ResolvableFuture.create();
        // The wrapper follows the source's result, but cancelling the wrapper leaves the source
        // untouched.
        AppUtils.toFuture(source2).cancel(true);
        assertFalse(source2.isCancelled());
    }

    @Test
    public void addCallbackPassesFailureAndCancelsSourceWithCompleter() throws Exception {
        ResolvableFuture failing = ResolvableFuture.create();
        ListenableFuture target = CallbackToFutureAdapter.getFuture(c -> {
            AppUtils.addCallback(failing, c);
            return "test";
        });
        IOException error = new IOException("boom");
        // The failure reaches the adapter's future as the cause of ExecutionException, as the very
        // same exception object.
        failing.setException(error);
        try {
            target.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(error, e.getCause());
        }

        ResolvableFuture pending = ResolvableFuture.create();
        ListenableFuture target2 = CallbackToFutureAdapter.getFuture(c -> {
            AppUtils.addCallback(pending, c);
            return "test";
        });
        // Here cancellation runs the other way from toFuture: cancelling the target cancels the
        // pending source given to addCallback.
        target2.cancel(false);
        assertTrue(pending.isCancelled());
    }

    @Test
    public void chainAppliesFunctionOnlyToSuccessfulInput() throws Exception {
        ResolvableFuture input = ResolvableFuture.create();
        ChainedCallback chained = AppUtils.chain(input, value -> {
            ResolvableFuture next = ResolvableFuture.create();
            next.set(value + "!");
            return next;
        }, DefaultDispatcher.getInstance());
        input.set("hi");
        // The function's own future is awaited, so the chain ends with "hi" + "!" = "hi!".
        assertEquals("hi!", chained.get());

        AtomicInteger calls = new AtomicInteger();
        ResolvableFuture failed = ResolvableFuture.create();
        ChainedCallback chained2 = AppUtils.chain(failed, value -> {
            calls.incrementAndGet();
            return null;
        }, DefaultDispatcher.getInstance());
        // A failed input passes its exception through as the cause and the function is never
        // called, so the counter stays at 0.
        failed.setException(new IllegalStateException("no"));
        try {
            chained2.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        assertEquals(0, calls.get());

        ResolvableFuture cancelledByChain = ResolvableFuture.create();
        // Cancelling the chained result cancels its input too.
        AppUtils.chain(cancelledByChain, value -> null, DefaultDispatcher.getInstance()).cancel(false);
        assertTrue(cancelledByChain.isCancelled());
    }

    @Test
    public void createSenderComputesOnceInEveryMode() {
        // Each mode gets its own counter, and the mode's name is the assertion message, so a
        // failure shows which mode broke.
        for (LazyMode mode : LazyMode.values()) {
            AtomicInteger calls = new AtomicInteger();
            Sender sender = AppUtils.createSender(mode, () -> {
                calls.incrementAndGet();
                return null;
            });
            assertFalse(sender.isInitialized());
            // A null value still counts as computed.
            sender.getValue();
            // The second read must not compute again: the count stays at 1 and isInitialized turns
            // true.
            sender.getValue();
            assertTrue(mode.name(), sender.isInitialized());
            assertEquals(mode.name(), 1, calls.get());
        }
    }
}

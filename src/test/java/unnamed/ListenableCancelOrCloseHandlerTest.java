/*
 * Tests ListenableCancelOrCloseHandler. With kind 0, a non-null cause is reported as an
 * ErrorResult on the reporter's outcome and the reporter's lazy resource is closed if it was
 * created, while a null cause does nothing. With kind 1, a ResolvableFuture is cancelled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ListenableCancelOrCloseHandlerTest {

    @Test
    public void failureIsReportedAndCreatedResourceClosed() {
        AtomicInteger closed = new AtomicInteger();
        ResultReporter reporter = new ResultReporter(new Lazy(() -> (ClosableHandle) closed::incrementAndGet));
        // Forcing the lazy value creates the resource, so the handler has a handle to close.
        reporter.resource.getValue();
        RuntimeException error = new RuntimeException("boom");

        new ListenableCancelOrCloseHandler(reporter, (byte) 0).invoke(error);

        assertSame(error, ((ErrorResult) reporter.outcome.getCompleted()).cause);
        // The handle must have been closed exactly once.
        assertTrue(closed.get() == 1);
    }

    @Test
    public void normalEndReportsNothingAndNeverCreatesTheResource() {
        ResultReporter reporter = new ResultReporter(new Lazy(() -> {
            // The factory throws, so any attempt to create the resource on a normal end fails the
            // test.
            throw new AssertionError("resource must not be created");
        }));

        // A null cause means a normal end, so the outcome stays incomplete and the lazy stays
        // uninitialized.
        new ListenableCancelOrCloseHandler(reporter, (byte) 0).invoke(null);

        assertFalse(reporter.outcome.isCompleted());
        assertFalse(reporter.resource.isInitialized());
    }

    @Test
    public void otherKindCancelsTheFuture() {
        ResolvableFuture<Object> future = ResolvableFuture.create();

        new ListenableCancelOrCloseHandler(future, (byte) 1).invoke(new RuntimeException());

        assertTrue(future.isCancelled());
    }
}

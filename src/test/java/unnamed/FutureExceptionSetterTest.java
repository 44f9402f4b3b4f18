/*
 * Checks how ViewController reacts when the Job it is attached to is cancelled. Over a plain
 * Result, cancellation resumes the result once with a CancellationException, clears parentHandle,
 * and makes a later cancel return false. Over a DispatchedContinuation whose reusable slot holds
 * the claimed marker, the cause is written into that slot instead and nothing is dispatched. In
 * that case the parent handle is kept.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class FutureExceptionSetterTest {
    /**
     * The dispatcher's tasks list is checked later to show whether anything was dispatched.
     */
    private final DispatchedContinuationTest.QueueDispatcher dispatcher = new DispatchedContinuationTest.QueueDispatcher();

    @Test
    public void parentCancellationCancelsTheContinuationOnce() {
        DispatchedContinuationTest.Result result = new DispatchedContinuationTest.Result(dispatcher);
        ViewController continuation = new ViewController(result);
        CompletableJob parent = JobKt.Job(null);
        // Attaching links the continuation to the parent, so cancelling the parent reaches it.
        continuation.attachTo(parent);

        parent.cancel(null);

        assertEquals(1, result.results.size());
        assertTrue(FailureChecks.exceptionOrNull(result.results.get(0)) instanceof CancellationException);
        assertNull(continuation.parentHandle);
        // The continuation is already cancelled, so a second cancel reports false.
        assertFalse(continuation.cancel(new CancellationException()));
    }

    @Test
    public void claimedReusableContinuationKeepsTheCauseInsteadOfCancelling() {
        DispatchedContinuationTest.Result result = new DispatchedContinuationTest.Result(dispatcher);
        DispatchedContinuation dispatched = new DispatchedContinuation(dispatcher,
                new DispatchedContinuationTest.Doubler(result, new ArrayList<>()));
        // Writes the claimed marker straight into the reusable field at its Unsafe offset, putting
        // the continuation into the claimed state.
        UnsafeAccess.UNSAFE.putObjectVolatile(dispatched, DispatchedContinuation.reusableOffset, CoroutineUtils.REUSABLE_CLAIMED);
        ViewController continuation = new ViewController(dispatched);
        CompletableJob parent = JobKt.Job(null);
        continuation.attachTo(parent);

        parent.cancel(null);

        Object state = UnsafeAccess.UNSAFE.getObjectVolatile(dispatched, DispatchedContinuation.reusableOffset);
        assertTrue(state instanceof CancellationException);
        assertTrue(dispatcher.tasks.isEmpty());
        // Unlike the plain case above, the parent handle is not cleared on this path.
        assertNotNull(continuation.parentHandle);
    }
}

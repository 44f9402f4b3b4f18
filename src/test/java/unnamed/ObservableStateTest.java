/*
 * Unit tests for ObservableState as a value holder with listeners. They cover delivery of the
 * current value on registration, suppression of equal values, a value set from inside a delivery,
 * a stored failure, and closing a collecting coroutine. Listeners run on a direct executor, so
 * every delivery happens synchronously inside the addListener or setValue call and the lists can
 * be checked right after it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.junit.Test;

public class ObservableStateTest {
    /**
     * Runs each task on the calling thread.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void listenersGetCurrentValueThenEachChange() throws Exception {
        ObservableState state = new ObservableState("a");
        List<Object> seen = new ArrayList<>();
        ValueListener listener = seen::add;
        state.addListener(DIRECT, listener);
        state.setValue("b");
        // Setting an equal value delivers nothing and does not bump version, which stays at 1
        // after the single real change.
        state.setValue("b");
        assertEquals(List.of("a", "b"), seen);
        assertEquals(1, state.version);
        assertEquals("b", state.getFuture().get());

        state.removeListener(listener);
        state.setValue("c");
        assertEquals(List.of("a", "b"), seen);
    }

    @Test
    public void addingAListenerAgainKeepsOneRegistration() {
        ObservableState state = new ObservableState(1);
        List<Object> seen = new ArrayList<>();
        ValueListener listener = seen::add;
        state.addListener(DIRECT, listener);
        state.addListener(DIRECT, listener);
        state.setValue(2);
        // Each add delivered the current value 1, but the change to 2 arrived once, so the second
        // add kept one registration instead of two.
        assertEquals(List.of(1, 1, 2), seen);
    }

    @Test
    public void valueSetDuringDeliveryIsDeliveredBeforeThePassEnds() {
        ObservableState state = new ObservableState(0);
        List<Object> seen = new ArrayList<>();
        state.addListener(DIRECT, value -> {
            seen.add(value);
            if (value.equals(1)) {
                // A value set from inside a delivery; the expected [0, 1, 2] shows it is delivered
                // within the same outer setValue call.
                state.setValue(2);
            }
        });
        state.setValue(1);
        assertEquals(List.of(0, 1, 2), seen);
        assertFalse(state.closed);
    }

    @Test
    public void failedFutureCarriesTheStoredError() throws Exception {
        RuntimeException error = new RuntimeException("source failed");
        try {
            // A FailedValue stored as the value makes the future fail, and the
            // ExecutionException's cause is the very same error object.
            new ObservableState(new FailedValue(error)).getFuture().get();
            fail();
        } catch (ExecutionException e) {
            assertSame(error, e.getCause());
        }
    }

    @Test
    public void closeCancelsTheCollectingTaskOnce() {
        List<Object> collected = new ArrayList<>();
        // With the unconfined dispatcher the collection starts right away on this thread, so the
        // source has already been called once when the constructor returns.
        LaunchScope scope = () -> kotlinx.coroutines.Dispatchers.getUnconfined();
        ValueSource neverEnding = (collector, continuation) -> {
            collected.add(collector);
            // Returning COROUTINE_SUSPENDED leaves the collection suspended with no resume, so the
            // job stays active until it is cancelled.
            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        ObservableState state = new ObservableState(scope, neverEnding);
        // While collecting, the listeners field holds the launched task.
        LaunchedTask task = (LaunchedTask) state.listeners;
        assertEquals(1, collected.size());
        assertTrue(task.job.isActive());

        state.close();
        assertTrue(task.job.isCancelled());
        assertNull(state.listeners);
        // A second close is accepted and leaves the state closed.
        state.close();
        assertTrue(state.closed);
    }
}

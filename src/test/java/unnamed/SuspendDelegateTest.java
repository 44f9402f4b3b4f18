/*
 * SuspendDelegate wraps a MutableSharedFlow as a read-only view. Collecting it and reading its
 * replay cache reach the upstream flow, and fuse is expected to return the same view when the
 * requested buffer changes nothing, or a new flow otherwise. Collection runs inside runBlocking
 * from Java, with the continuation passed by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.junit.Test;

public class SuspendDelegateTest {
    @Test
    public void collectorsSeeTheUpstreamReplayThroughTheView() throws Exception {
        // A replay of 1 with no extra buffer, so tryEmit succeeds without any collector and the
        // value waits in the replay cache.
        MutableSharedFlow upstream = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        assertTrue(upstream.tryEmit("hello"));
        SuspendDelegate view = new SuspendDelegate(upstream);

        // first stops after one value, and the replayed "hello" satisfies it at once, so
        // runBlocking returns without another emit.
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(view, cont));

        assertEquals("hello", first);
        assertEquals(Collections.singletonList("hello"), view.getReplayCache());
    }

    @Test
    public void fusingWithoutBufferChangesKeepsTheView() {
        SuspendDelegate view = new SuspendDelegate(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
        // A capacity of -3 with SUSPEND is expected to leave the view as it is, while a capacity
        // of 4 asks for a buffer and yields a different flow.
        assertSame(view, view.fuse(EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND));
        assertNotSame(view, view.fuse(EmptyCoroutineContext.INSTANCE, 4, BufferOverflow.SUSPEND));
    }
}

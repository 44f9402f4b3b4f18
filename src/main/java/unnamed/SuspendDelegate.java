/*
 * Read-only view of a shared flow: hands collection to the upstream SharedFlow and passes fuse's
 * context, capacity and overflow arguments straight to SharedFlowKt.fuseSharedFlow.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class SuspendDelegate implements SharedFlow, Flow, FusibleFlow {
    public final SharedFlow upstream;

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        this.upstream.collect(collector, continuation);
        // Whatever upstream collect returns is discarded, so the caller always sees the suspended
        // marker.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.fuseSharedFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final List getReplayCache() {
        return this.upstream.getReplayCache();
    }

    public SuspendDelegate(SharedFlow upstream) {
        this.upstream = upstream;
    }
}

/*
 * Hands collection to the upstream jz3 and passes q's context, capacity and overflow arguments
 * straight to qx3.i.
 */
package unnamed;

public final class SuspendDelegate implements gz3, pl1, dt1 {
    public final jz3 upstream;

    @Override
    public final Object collect(rl1 collector, Continuation continuation) {
        this.upstream.collect(collector, continuation);
        // Whatever upstream collect returns is discarded, so the caller always sees the suspended
        // marker.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final pl1 q(ju context, int capacity, lu onBufferOverflow) {
        return qx3.i(this, context, capacity, onBufferOverflow);
    }

    public SuspendDelegate(jz3 upstream) {
        this.upstream = upstream;
    }
}

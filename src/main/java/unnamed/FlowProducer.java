/*
 * Body of a worker's event flow (kind 0), run for each collector: the worker's service, store and
 * hub offer nothing to send yet, so the flow stays open until its collector goes. It has the shape
 * of a suspending block on a ProducerScope (scope, continuation).
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class FlowProducer implements Function2<Object, Continuation<? super Unit>, Object> {
    public final TaggedWorker worker;
    public final Continuation<?> continuation;
    public final byte kind;

    public FlowProducer(TaggedWorker worker, Continuation<?> continuation, byte kind) {
        this.worker = worker;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Function0<Unit> onClose = () -> Unit.INSTANCE;
        return ProduceKt.awaitClose((ProducerScope<?>) scope, onClose, continuation);
    }
}

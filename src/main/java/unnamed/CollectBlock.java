/*
 * The task that an ObservableState built on a scope and a source launches (kind 21): it collects
 * the state's ValueSource, kept in listenerMap, until the source ends or close cancels the task.
 * No first-commit code shows a use of the collected values, so they are not kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ObservableState state;
    public final Continuation completion;
    public final byte kind;

    public CollectBlock(ObservableState state, Continuation completion, byte kind) {
        this.state = state;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        FlowCollector<Object> collector = (value, cont) -> Unit.INSTANCE;
        return ((ValueSource) state.listenerMap).collect(collector, continuation);
    }
}

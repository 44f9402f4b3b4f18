/*
 * The coroutine body launched for a LoadEvent: runs the event's suspending load.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for a LoadEvent. invoke ignores the scope and calls the event's suspending load
 * with the continuation it is given. It returns whatever the load returns, which is either its
 * result or Kotlin's suspension marker when it suspends.
 */
public final class LoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoadEvent event;
    public final Continuation<? super Unit> completion;
    public final byte kind;

    public LoadTask(LoadEvent event, Continuation<? super Unit> completion, byte kind) {
        this.event = event;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return event.load.invoke(continuation);
    }
}

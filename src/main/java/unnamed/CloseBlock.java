/*
 * The task that ObservableState.close launches (kind 6) once the collecting task is cancelled.
 * No first-commit code shows further shutdown work, so it completes at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CloseBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ObservableState state;
    public final Continuation completion;
    public final byte kind;

    public CloseBlock(ObservableState state, Continuation completion, byte kind) {
        this.state = state;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

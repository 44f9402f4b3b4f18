/*
 * An Event carrying suspending load work; TaskDispatcher wraps it in a LoadTask and launches it in
 * the processor's scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class LoadEvent implements Event {
    /** The suspending load, called with the launched coroutine's continuation. */
    public final Function1<Continuation<? super Unit>, Object> load;

    public LoadEvent(Function1<Continuation<? super Unit>, Object> load) {
        this.load = load;
    }
}

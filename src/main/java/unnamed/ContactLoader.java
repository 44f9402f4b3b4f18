/*
 * A one-argument function: apply maps its argument to a result. It is also a Kotlin Function1, so
 * Kotlin code can call it as a function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ContactLoader extends Function1 {
    Object apply(Object it);

    @Override
    default Object invoke(Object it) {
        return apply(it);
    }

    /** Runs the load as a suspending call: the continuation is the one argument it takes. */
    default Object load(Continuation continuation) {
        return apply(continuation);
    }
}

/*
 * Collects a flow and hands back its failure instead of throwing it: the result is the Throwable,
 * or null when the flow completed normally.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FlowErrors {
    private FlowErrors() {
    }

    public static Object collectCatching(AccountDataFlow flow, ValueCollector collector, Continuation<? super Throwable> continuation) {
        Continuation<kotlin.Unit> completion = new Continuation<kotlin.Unit>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
            }
        };
        try {
            Object result = flow.invokeSuspend(collector, completion);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : null;
        } catch (Throwable e) {
            return e;
        }
    }
}

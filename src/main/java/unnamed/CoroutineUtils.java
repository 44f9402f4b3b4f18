/*
 * Helpers of the coroutine machinery for resuming and dispatching continuations.
 */
package unnamed;

public abstract class CoroutineUtils {
    /** Told when emoji metadata has loaded; nothing happens unless a subclass listens. */
    public void onSuccess(MetadataRepo metadata) {
    }

    /** Told when emoji metadata could not be loaded. */
    public void onError(Throwable error) {
    }

    /** A transition's epicenter; none unless a subclass keeps one. */
    public android.graphics.Rect getRect() {
        return null;
    }

    /** State of a DispatchedContinuation with no resumption pending. */
    public static final SentinelSymbol UNDEFINED = new SentinelSymbol("UNDEFINED");

    /** Reusable-continuation state of a DispatchedContinuation while a continuation is claimed. */
    public static final SentinelSymbol REUSABLE_CLAIMED = new SentinelSymbol("REUSABLE_CLAIMED");

    /**
     * The first value of a state flow, or null: a state flow always holds a current value, which is
     * the first one a collector gets, so this never suspends.
     */
    public static Object firstOrNull(UiStateFlow flow, Continuation continuation) {
        return flow.getValue();
    }

    /** Hands task to dispatcher; a dispatcher failure is rethrown as DispatchException. */
    public static void dispatch(Dispatcher dispatcher, Combinator context, Runnable task) {
        try {
            dispatcher.dispatch(context, task);
        } catch (Throwable failure) {
            throw new DispatchException(failure, dispatcher, context);
        }
    }

    /**
     * Resumes a (possibly intercepted) continuation; a DispatchedContinuation resumes through its
     * dispatcher.
     */
    public static void resumeCancellable(Resumable continuation, Object result) {
        continuation.resumeWith(result);
    }

    /**
     * Runs block on dispatcher and resumes continuation with its result (or its failure);
     * returns COROUTINE_SUSPENDED. The block gets a continuation that reports back the same way
     * when it suspends itself.
     */
    public static Object withContext(Dispatcher dispatcher, BinaryOperation block, Continuation continuation) {
        Continuation completion = new Continuation() {
            @Override
            public Combinator getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
        dispatch(dispatcher, continuation.getContext(), () -> {
            Object result;
            try {
                result = block.combine(null, completion);
            } catch (Throwable e) {
                result = ResultUtils.failure(e);
            }
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                continuation.resumeWith(result);
            }
        });
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

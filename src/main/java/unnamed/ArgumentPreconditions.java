/*
 * Argument checks shared by the app's classes: each returns its argument when it passes and
 * throws otherwise.
 */
package unnamed;

public final class ArgumentPreconditions {
    private ArgumentPreconditions() {
    }

    /**
     * A compiler-written continuation whose context holds a dispatcher comes back wrapped so that
     * it resumes on that dispatcher; anything else comes back as it is.
     */
    public static Resumable intercepted(Resumable continuation) {
        if (continuation instanceof ContinuationImpl3) {
            ContinuationImpl3 impl = (ContinuationImpl3) continuation;
            CombinatorElement interceptor = impl.getContext().bind(ContextKeys.INTERCEPTOR);
            if (interceptor instanceof Dispatcher) {
                return new DispatchedContinuation((Dispatcher) interceptor, impl);
            }
        }
        return continuation;
    }

    /** Runs a two-argument block with its receiver and the continuation that takes its result. */
    public static Object invoke(BinaryOperation block, Object receiver, Object continuation) {
        return block.combine(receiver, continuation);
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * A null or empty string fails with the given message.
     */
    public static String checkNotEmpty(String string, Object errorMessage) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }
}

/*
 * Runs a continuation blocking on the calling thread when executed, recording any failure as its
 * result before rethrowing it.
 */
package unnamed;

public final class DocumentLoader extends ConversationLoader {
    public final Continuation document;

    public DocumentLoader(Combinator combinator, BinaryOperation binaryOperation) {
        super(combinator, false);
        this.document = ((ContinuationBase) binaryOperation).create(this, this);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void execute() {
        try {
            Continuation continuation = this.document;
            try {
                CoroutineUtils.resumeCancellable(ArgumentPreconditions.intercepted(continuation), kotlin.Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                Throwable cause = th;
                // A DispatchException wrapper is unwrapped so both the stored failure and the
                // rethrown error are the inner cause.
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).wrapped;
                }
                resumeWith(ResultUtils.failure(cause));
                throw cause;
            }
        } catch (Throwable th2) {
            // rethrowUnchecked lets a checked Throwable leave execute without a throws clause,
            // relying on generic type erasure.
            throw rethrowUnchecked(th2);
        }
    }
}

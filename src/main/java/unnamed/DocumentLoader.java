/*
 * Runs a continuation blocking on the calling thread when executed, recording any failure as its
 * result before rethrowing it.
 */
package unnamed;

public final class DocumentLoader extends ConversationLoader {
    public final ro0 document;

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
            ro0 continuation = this.document;
            try {
                CoroutineUtils.runBlocking(ArgumentPreconditions.wrapContinuation(continuation), xn4.a);
                return;
            } catch (Throwable th) {
                Throwable cause = th;
                // A y41 wrapper is unwrapped so both the stored failure and the rethrown error are
                // the inner cause.
                if (cause instanceof y41) {
                    cause = ((y41) cause).wrapped;
                }
                setResult(ResultUtils.failure(cause));
                throw cause;
            }
        } catch (Throwable th2) {
            // rethrowUnchecked lets a checked Throwable leave execute without a throws clause,
            // relying on generic type erasure.
            throw rethrowUnchecked(th2);
        }
    }
}

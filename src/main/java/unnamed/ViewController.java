/*
 * A continuation that is resumed at most once: the first resume passes its result on to delegate
 * (through delegate's dispatcher when delegate is a DispatchedContinuation); later resumes are
 * refused with IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewController implements Continuation {
    public final Continuation delegate;
    private final AtomicBoolean resumed = new AtomicBoolean();

    public ViewController(Continuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public Combinator getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        claim(result);
        CoroutineUtils.resumeCancellable(delegate, result);
    }

    public final void resume(Object value) {
        resumeWith(value);
    }

    /**
     * Resumes with Unit. When delegate would be dispatched to dispatcher, which is already
     * running this call, it is resumed here without another dispatch.
     */
    public final void resumeUndispatched(QueueState dispatcher) {
        if (delegate instanceof DispatchedContinuation && ((DispatchedContinuation) delegate).dispatcher == dispatcher) {
            claim(kotlin.Unit.INSTANCE);
            ((DispatchedContinuation) delegate).continuation.resumeWith(kotlin.Unit.INSTANCE);
        } else {
            resumeWith(kotlin.Unit.INSTANCE);
        }
    }

    private void claim(Object result) {
        if (!resumed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
    }

    @Override
    public String toString() {
        return "CancellableContinuation(" + DebugStrings.toDebugString(delegate) + ")@" + DebugStrings.hexAddress(this);
    }
}

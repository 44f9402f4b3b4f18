/*
 * A continuation that is resumed at most once: the first resume passes its result on to delegate
 * (through delegate's dispatcher when delegate is a DispatchedContinuation); later resumes are
 * refused with IllegalStateException. attachTo ties it to a parent job, whose cancellation
 * cancels it: delegate is then resumed with the cancellation cause as failure.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public class ViewController implements Continuation {
    public final Continuation delegate;
    private final AtomicBoolean resumed = new AtomicBoolean();
    /** Registration with the parent job (attachTo), or null. */
    public DisposableHandle parentHandle;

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

    /** Has parent's cancellation cancel this continuation, through a FutureExceptionSetter. */
    public final void attachTo(Job parent) {
        parentHandle = ((JobSupport) parent).invokeOnCompletionInternal$kotlinx_coroutines_core(true, new FutureExceptionSetter(this));
    }

    public Throwable getCancellationCause(Job parent) {
        return parent.getCancellationException();
    }

    /** Whether delegate is a DispatchedContinuation that holds a reusable-continuation state. */
    public final boolean isReusable() {
        return delegate instanceof DispatchedContinuation && UnsafeAccess.UNSAFE.getObjectVolatile(delegate, DispatchedContinuation.reusableOffset) != null;
    }

    /** Resumes delegate with cause as its failure unless already resumed; tells whether it did. */
    public final boolean cancel(Throwable cause) {
        if (!resumed.compareAndSet(false, true)) {
            return false;
        }
        CoroutineUtils.resumeCancellable(delegate, new FailureHolder(cause));
        return true;
    }

    /** Drops the registration with the parent job. */
    public final void detachChild() {
        DisposableHandle handle = parentHandle;
        if (handle != null) {
            handle.dispose();
            parentHandle = null;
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

/*
 * Completes a continuation by passing results on to delegate. Success resumes the intercepted
 * delegate cancellably, while failure resumes delegate directly. Both paths pass the value through
 * recoverResult. getCallerFrame exposes delegate as a stack frame only when it is one.
 */
package unnamed;

public class DelegatingCompat extends ConversationLoader implements StackFrame {
    public final Resumable delegate;

    public DelegatingCompat(Resumable delegate, Combinator context) {
        super(context, true);
        this.delegate = delegate;
    }

    @Override
    public final StackFrame getCallerFrame() {
        Resumable delegate = this.delegate;
        return delegate instanceof StackFrame ? (StackFrame) delegate : null;
    }

    @Override
    public final boolean isAttached() {
        // Always reports itself as attached.
        return true;
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onReset() {
    }

    @Override
    public void onSuccess(Object result) {
        CoroutineUtils.resumeCancellable(ArgumentPreconditions.intercepted(delegate), ResultUtils.recoverResult(result));
    }

    @Override
    public void onFailure(Object throwable) {
        delegate.resumeWith(ResultUtils.recoverResult(throwable));
    }
}

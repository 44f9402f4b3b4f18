/*
 * Wraps a continuation with a dispatcher. resumeWith either hands this task to the dispatcher,
 * queues it on the current thread's event loop, or resumes the wrapped continuation inline. The
 * pending state lives in result from scheduling until takeState reads it. The thread-context
 * elements are captured once at construction and applied around each inline resume.
 */
package unnamed;

public final class DispatchedContinuation extends DispatchedTask implements StackFrame, Continuation {
    public final Dispatcher dispatcher;
    public final ContinuationImpl3 continuation;
    /**
     * Holds the state only while a dispatch or queued run is pending; otherwise it is UNDEFINED.
     */
    public Object result;
    public final Object countOrElement;
    private volatile Object _reusableCancellableContinuation$volatile;

    public DispatchedContinuation(Dispatcher dispatcher, ContinuationImpl3 continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.result = CoroutineUtils.UNDEFINED;
        // The context is computed once here and reused by every inline resume.
        this.countOrElement = DialogHelper.threadContextElements(this.getContext());
    }

    @Override
    public StackFrame getCallerFrame() {
        return this.continuation;
    }

    @Override
    public final Continuation getTaskSelf() {
        return this;
    }

    @Override
    public void resumeWith(Object result) {
        // A failure is wrapped in CompletedExceptionally for the dispatched and queued paths; a
        // successful value passes through as is.
        Throwable exception = FailureChecks.exceptionOrNull(result);
        Object wrapped;
        if (exception == null) {
            wrapped = result;
        } else {
            wrapped = new CompletedExceptionally(exception, false);
        }

        Object state = wrapped;
        Dispatcher dispatcher = this.dispatcher;
        ContinuationImpl3 cont = this.continuation;
        Combinator context = cont.getContext();
        boolean dispatchNeeded = false;

        try {
            dispatchNeeded = dispatcher.isDispatchNeeded(context);
        } catch (Throwable dispatchFailure) {
            // A failure inside isDispatchNeeded is rethrown with the dispatcher and context
            // attached, and nothing is resumed.
            throw new DispatchException(dispatchFailure, dispatcher, context);
        }

        if (dispatchNeeded) {
            // State is stored before dispatch so that takeState can return it when the task later
            // runs.
            this.result = state;
            this.resumeMode = 0;
            CoroutineUtils.dispatch(dispatcher, cont.getContext(), this);
        } else {
            ReferenceCountedTask eventLoop = ThreadLocalEventLoop.current();
            // A busy event loop queues the continuation instead of running it nested
            if (eventLoop.refCount >= 4294967296L) {
                this.result = state;
                this.resumeMode = 0;
                TaskDeque queue = eventLoop.pendingTasks;
                if (queue == null) {
                    // The pending queue is created lazily on first use and kept on the event loop.
                    queue = new TaskDeque();
                    eventLoop.pendingTasks = queue;
                }

                queue.addLast(this);
            } else {
                // Every acquire here is matched by exactly one release: at the end normally, or
                // just before rethrowing if handleException itself fails.
                eventLoop.acquire(true);

                try {
                    Combinator resumeContext = cont.getContext();
                    Object oldValue = DialogHelper.updateThreadContext(resumeContext, this.countOrElement);

                    try {
                        cont.resumeWith(result);
                    } finally {
                        // The previous thread context is restored even if the continuation throws.
                        DialogHelper.restoreThreadContext(resumeContext, oldValue);
                    }

                    // Drains tasks queued during the nested resume, so continuations queued above
                    // run here in this outer frame.
                    while(eventLoop.runNextTask()) {
                    }
                } catch (Throwable failure) {
                    try {
                        // Failures from the resume or from drained tasks go to handleException
                        // rather than straight to the caller.
                        this.handleException(failure);
                    } catch (Throwable exception2) {
                        eventLoop.release(true);
                        throw exception2;
                    }
                }

                eventLoop.release(true);
            }
        }
    }

    @Override
    public Object takeState() {
        // A read consumes the state, so a second call returns UNDEFINED until new state is stored.
        Object state = this.result;
        this.result = CoroutineUtils.UNDEFINED;
        return state;
    }

    @Override
    public Combinator getContext() {
        return this.continuation.getContext();
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + DebugStrings.toDebugString(this.continuation) + "]";
    }

    public static final long reusableOffset;

    static {
        try {
            // Field offset for atomic access through UnsafeAccess. Any failure escapes class
            // initialization unchecked.
            reusableOffset = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

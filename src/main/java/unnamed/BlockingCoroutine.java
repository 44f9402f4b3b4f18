/*
 * The coroutine that runBlocking waits on: it runs a block in its context and keeps the result the
 * block completes with, waking the blocked thread when that happens on another thread. eventLoop
 * is the blocked thread's own loop, which the waiting thread drives (null when there is none).
 * A cancellation cause given before completion replaces the block's result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.CoroutineStart;

public final class BlockingCoroutine implements Continuation {
    private static final Object INCOMPLETE = new Object();

    public final Combinator context;
    public final Thread blockedThread;
    public final ReferenceCountedTask eventLoop;
    private final AtomicReference<Object> result = new AtomicReference<>(INCOMPLETE);
    private volatile Throwable cancelCause;

    public BlockingCoroutine(Combinator context, Thread blockedThread, ReferenceCountedTask eventLoop) {
        this.context = context;
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    /**
     * Starts block with receiver and this coroutine as its completion: UNDISPATCHED runs it at once
     * on the calling thread, LAZY leaves it unstarted, the others hand it to the context's
     * dispatcher (run at once when there is none or it needs no dispatch).
     */
    public final void start(CoroutineStart start, Object receiver, BinaryOperation block) {
        Runnable run = () -> {
            Object value;
            try {
                value = block.combine(receiver, this);
            } catch (Throwable e) {
                value = ResultUtils.failure(e);
            }
            if (value != CoroutineSingletons.COROUTINE_SUSPENDED) {
                resumeWith(value);
            }
        };
        if (start == CoroutineStart.LAZY) {
            return;
        }
        Dispatcher dispatcher = (Dispatcher) context.bind(ContextKeys.INTERCEPTOR);
        if (start == CoroutineStart.UNDISPATCHED || dispatcher == null || !dispatcher.isDispatchNeeded(context)) {
            run.run();
        } else {
            CoroutineUtils.dispatch(dispatcher, context, run);
        }
    }

    @Override
    public final Combinator getContext() {
        return context;
    }

    /** Completes with result (a value or a FailureHolder); only the first completion counts. */
    @Override
    public final void resumeWith(Object value) {
        Throwable cause = cancelCause;
        if (cause != null) {
            value = ResultUtils.failure(cause);
        }
        if (result.compareAndSet(INCOMPLETE, value) && Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }

    public final boolean isCompleted() {
        return result.get() != INCOMPLETE;
    }

    /** The result the coroutine completed with (a value or a FailureHolder); null while running. */
    public final Object getState() {
        Object value = result.get();
        return value == INCOMPLETE ? null : value;
    }

    /** Cancels the coroutine with cause: once it completes, its result is that failure. */
    public final void cancelWith(Throwable cause) {
        if (cancelCause == null) {
            cancelCause = cause;
        }
    }
}

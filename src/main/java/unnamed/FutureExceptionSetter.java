/*
 * Cancels the wrapped future when its job completes with an exception, as a completion-handler
 * node. A reusable continuation is first given the job's cancellation cause through a lock-free
 * loop on its delegate's state field. Only if that hand-off does not happen is the future
 * cancelled outright.
 */
package unnamed;

import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

import sun.misc.Unsafe;

public final class FutureExceptionSetter extends JobNode {
    public final ViewController future;

    public FutureExceptionSetter(ViewController future) {
        this.future = future;
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        JobSupport job = getJob();
        ViewController abstractResolvableFuture = this.future;
        // The cause is computed once up front and reused by both the reusable path and the plain
        // cancel path.
        Throwable cause = abstractResolvableFuture.getCancellationCause(job);
        if (abstractResolvableFuture.isReusable()) {
            // A reusable continuation keeps the cause for later instead of being cancelled now
            DispatchedContinuation dispatched = (DispatchedContinuation) abstractResolvableFuture.delegate;
            long offset = DispatchedContinuation.reusableOffset;
            outer:
            while (true) {
                // Volatile read so each pass sees the latest state written by another thread.
                Object state = UnsafeAccess.UNSAFE.getObjectVolatile(dispatched, offset);
                SentinelSymbol claimed = CoroutineUtils.REUSABLE_CLAIMED;
                if (Checks2.areEqual(state, claimed)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        // Claimed state: store the cause in its place and stop. The claimant will
                        // pick up the cause later, so no cancel happens here.
                        if (unsafe.compareAndSwapObject(dispatched, DispatchedContinuation.reusableOffset, claimed, cause)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(dispatched, offset) == claimed);
                    continue;
                }
                // A cause is already stored, so nothing more is done and the future is not
                // cancelled twice.
                if (state instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // Any other state is cleared to null; only then does control fall through to
                    // the real cancel below.
                    if (unsafe.compareAndSwapObject(dispatched, DispatchedContinuation.reusableOffset, state, null)) {
                        break outer;
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) == state);
            }
        }
        abstractResolvableFuture.cancel(cause);
        // Only a non-reusable future is detached after the cancel; a reusable one stays attached.
        if (!abstractResolvableFuture.isReusable()) {
            abstractResolvableFuture.detachChild();
        }
    }
}

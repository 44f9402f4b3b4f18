/*
 * Runs a wrapped runnable and reports its outcome to the ResolvableFuture held as
 * callbackHolder's target, with the mode choosing how. Modes 0 and 1 report only exceptions and
 * differ in whether they rethrow. Any other mode also completes the result with null on success.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class GuardedRunnable implements Runnable {
    public final byte mode;
    public final Runnable runnable;
    public final MultiActionHandler callbackHolder;

    public GuardedRunnable(Runnable runnable, MultiActionHandler callbackHolder, byte mode) {
        this.mode = mode;
        this.runnable = runnable;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        MultiActionHandler callbackHolder = this.callbackHolder;
        Runnable runnable = this.runnable;
        switch (mode) {
            case 0:
                // Reports the failure and rethrows it.
                try {
                    runnable.run();
                    // On success, these modes leave the result untouched.
                    return;
                } catch (Exception exc) {
                    ((ResolvableFuture) callbackHolder.target).setException(exc);
                    throw exc;
                }
            case 1:
                // Reports the failure without rethrowing.
                try {
                    runnable.run();
                    return;
                } catch (Exception exc) {
                    ((ResolvableFuture) callbackHolder.target).setException(exc);
                    return;
                }
            default:
                // Completes the result on success, fails it otherwise.
                ResolvableFuture promise = (ResolvableFuture) callbackHolder.target;
                try {
                    runnable.run();
                    // set(null) is inside the try, so an exception thrown by set is also passed to
                    // setException.
                    promise.set(null);
                } catch (Exception exc) {
                    promise.setException(exc);
                }
        }
    }
}

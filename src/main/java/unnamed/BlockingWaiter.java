/*
 * Lets a thread wait until an operation ends: the operation's observer counts it down, after
 * setting error when it failed. await blocks until then (ignoring interrupts, which stay set on
 * the thread) and rethrows a failure, unchecked.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingWaiter {
    public final CountDownLatch latch;
    public volatile Throwable error;

    public BlockingWaiter(int count) {
        this.latch = new CountDownLatch(count);
    }

    public final void countDown() {
        latch.countDown();
    }

    public final void await() {
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        Throwable failure = error;
        if (failure != null) {
            throw failure instanceof RuntimeException ? (RuntimeException) failure : new RuntimeException(failure);
        }
    }
}

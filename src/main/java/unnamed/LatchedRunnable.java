/*
 * Runs task, then counts latch down, also when task throws, so a thread waiting on the latch is
 * released either way.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchedRunnable implements Runnable {
    public final Runnable task;
    public final CountDownLatch latch;
    public final int kind;

    public LatchedRunnable(Runnable task, CountDownLatch latch, int kind) {
        this.task = task;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}

/*
 * Tests ScheduledTask, which waits on the scheduler for the given delay, runs its task on the
 * delegate executor and reports the outcome to an OutcomeCompleter. Kind 0 takes a Runnable and
 * reports null, and kind 1 takes a Callable and reports its value. Exceptions from either are
 * reported, and a kind that disagrees with the task type throws ClassCastException. Outcomes are
 * queued so each test can wait for them in order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

public class ScheduledTaskTest {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final ExecutorService delegate = Executors.newSingleThreadExecutor();
    /**
     * Both executors are single-threaded, which lets a test identify the delegate's thread by
     * submitting to it again.
     */
    private final DeferredExecutors executors = new DeferredExecutors(delegate, scheduler);
    private final LinkedBlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();
    private final OutcomeCompleter completer = new OutcomeCompleter() {
        // A null result is queued as the string "null" because LinkedBlockingQueue rejects null
        // elements.
        @Override public void set(Object value) { outcomes.add(value == null ? "null" : value); }
        @Override public void setException(Throwable throwable) { outcomes.add(throwable); }
    };

    @After
    public void shutDown() {
        scheduler.shutdownNow();
        delegate.shutdownNow();
    }

    private Object next() throws InterruptedException {
        // Returns null if nothing arrives within two seconds, so a missing outcome fails an
        // assertion instead of hanging the test.
        return outcomes.poll(2, TimeUnit.SECONDS);
    }

    @Test
    public void runnableRunsAfterDelayOnDelegateAndCompletesWithNull() throws Exception {
        Thread[] ranOn = new Thread[1];
        long start = System.nanoTime();
        new ScheduledTask(executors, (Runnable) () -> ranOn[0] = Thread.currentThread(), 50, TimeUnit.MILLISECONDS, (byte) 0)
                .a(completer);
        assertEquals("null", next());
        // Time is measured from before the task is built, so the elapsed time must cover at least
        // the 50 ms delay.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(50));
        assertNotNull(ranOn[0]);
        // Asking the delegate's only thread whether it is the one that ran the task shows the task
        // ran on the delegate.
        assertTrue(delegate.submit(() -> Thread.currentThread() == ranOn[0]).get());
    }

    @Test
    public void callableValueAndFailuresReachTheCompleter() throws Exception {
        new ScheduledTask(executors, (java.util.concurrent.Callable<Object>) () -> 42, 0, TimeUnit.MILLISECONDS, (byte) 1)
                .a(completer);
        assertEquals(42, next());

        IllegalStateException boom = new IllegalStateException("boom");
        new ScheduledTask(executors, (java.util.concurrent.Callable<Object>) () -> { throw boom; }, 0, TimeUnit.MILLISECONDS, (byte) 1)
                .a(completer);
        assertSame(boom, next());
        // A Runnable that throws reports the same exception object as a failing Callable does.
        new ScheduledTask(executors, (Runnable) () -> { throw boom; }, 0, TimeUnit.MILLISECONDS, (byte) 0)
                .a(completer);
        assertSame(boom, next());
    }

    @Test(expected = ClassCastException.class)
    public void kindThatDisagreesWithTaskTypeThrows() {
        // Kind 1 expects a Callable, so passing a Runnable must end in ClassCastException.
        new ScheduledTask(executors, (Runnable) () -> { }, 0, TimeUnit.MILLISECONDS, (byte) 1).a(completer);
    }
}

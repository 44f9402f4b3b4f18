/*
 * Exercises the delayed tasks of ThreadHolder's event loop with no extra thread: the test thread
 * schedules tasks, then polls nextDeadline, which runs what is due and reports how long to wait.
 * Covers trigger order, released tasks, tryAddTo's result codes and resuming a continuation after
 * a delay.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;

public class DelayedTaskTest {
    /**
     * Its run only appends its name to the shared log, so the log shows which tasks ran and in
     * what order.
     */
    static final class Step extends DelayedTask {
        final List<String> log;
        final String name;

        Step(long triggerTime, String name, List<String> log) {
            super(triggerTime);
            this.name = name;
            this.log = log;
        }

        @Override public void run() { log.add(name); }
    }

    /**
     * Polls until count entries are logged or two seconds pass; a positive wait parks for at most
     * 10 ms, while zero or less polls again at once.
     */
    private static void runUntil(ThreadHolder loop, List<String> log, int count) {
        long end = System.nanoTime() + 2_000_000_000L;
        while (log.size() < count && System.nanoTime() < end) {
            long wait = loop.nextDeadline();
            if (wait > 0) LockSupport.parkNanos(Math.min(wait, 10_000_000L));
        }
    }

    @Test
    public void eventLoopRunsDelayedTasksInTriggerOrder() {
        ThreadHolder loop = new ThreadHolder(Thread.currentThread());
        List<String> log = new ArrayList<>();
        long now = System.nanoTime();
        loop.schedule(now, new Step(now + 3_000_000L, "third", log));
        loop.schedule(now, new Step(now + 1_000_000L, "first", log));
        loop.schedule(now, new Step(now + 2_000_000L, "second", log));
        Step dropped = new Step(now + 1_500_000L, "dropped", log);
        loop.schedule(now, dropped);
        // Released before its 1.5 ms trigger, this task never runs, so only four entries are
        // expected.
        dropped.release();
        loop.dispatch(EmptyCoroutineContext.INSTANCE, () -> log.add("queued"));
        runUntil(loop, log, 4);
        assertEquals(List.of("queued", "first", "second", "third"), log);
        // Long.MAX_VALUE: nothing is left to wait for.
        assertEquals(Long.MAX_VALUE, loop.nextDeadline());
    }

    @Test
    public void releasedTaskCanNeitherBeAddedNorAttached() {
        ThreadHolder loop = new ThreadHolder(Thread.currentThread());
        Step task = new Step(10, "t", new ArrayList<>());
        task.release();
        // 2 is the result for a released task, as against 0 for added and 1 after shutdown in the
        // next test.
        assertEquals(2, task.tryAddTo(0, new TaskHeap(0), loop));
        try {
            task.setHeap(new TaskHeap(0));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void addingNeverMovesBeforeHeapBaseTimeAndCompletedLoopRefuses() {
        ThreadHolder loop = new ThreadHolder(Thread.currentThread());
        TaskHeap heap = new TaskHeap(0);
        assertEquals(0, new Step(90, "a", null).tryAddTo(90, heap, loop));
        heap.baseTime = 95;
        Step early = new Step(80, "b", null);
        // Its trigger time of 80 is raised to the heap's base time 95, not to now (100), and the
        // base time is left at 95.
        assertEquals(0, early.tryAddTo(100, heap, loop));
        assertEquals(95, early.triggerTime);
        assertEquals(95, heap.baseTime);
        // Wrapping nanosecond values still order by difference.
        Step late = new Step(Long.MIN_VALUE + 5, "c", null);
        // (MIN_VALUE + 5) - (MAX_VALUE - 5) wraps to 11, a positive difference, so the first task
        // counts as later.
        assertEquals(1, late.compareTo(new Step(Long.MAX_VALUE - 5, "d", null)));

        loop.shutdown();
        // 1: after shutdown the loop refuses new tasks.
        assertEquals(1, new Step(200, "e", null).tryAddTo(100, heap, loop));
    }

    @Test
    public void delayedResumeTaskResumesItsContinuationOnceWithoutDispatch() {
        ThreadHolder loop = new ThreadHolder(Thread.currentThread());
        List<String> log = new ArrayList<>();
        Continuation done = new Continuation() {
            @Override public Combinator getContext() { return loop; }
            @Override public void resumeWith(Object result) { log.add("resumed " + result); }
        };
        ContinuationImpl3 step = new ContinuationImpl3(done) {
            @Override public Object invokeSuspend(Object result) { return result; }
        };
        // waiting wraps a DispatchedContinuation over step, which passes its result on to done;
        // the log shows the delayed task resumes it with Unit.
        ViewController waiting = new ViewController(new DispatchedContinuation(loop, step));
        long now = System.nanoTime();
        loop.schedule(now, new FutureTaskRunnable(loop, now + 1_000_000L, waiting));
        runUntil(loop, log, 1);
        assertEquals(List.of("resumed kotlin.Unit"), log);
        try {
            // A second resume is rejected, so the continuation is resumed only once.
            waiting.resume(1);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}

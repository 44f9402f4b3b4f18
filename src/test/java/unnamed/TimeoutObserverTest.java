/*
 * Tests TimeoutObserver, which holds a result and delivers it downstream through a scheduler after
 * a delay given in seconds. ManualScheduler keeps each direct task with its delay in milliseconds
 * and runs nothing until the test does, so each test can check what was scheduled and then run it.
 * An error is scheduled with no delay and delivered in place of a stored value, and disposing the
 * observer also disposes the task it has scheduled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TimeoutObserverTest {

    static class Recorder implements ResultObserver2 {
        final List<Object> events = new ArrayList<>();

        public void onComplete() { events.add("done"); }
        public void onNext(Object v) { events.add(v); }
        public void onSubscribe(Disposable2 d) { events.add("subscribed"); }
        public void onError(Throwable e) { events.add(e); }
    }

    // Records each direct task with its delay and runs it when asked.
    static class ManualScheduler extends Scheduler2 {
        final List<Runnable> tasks = new ArrayList<>();
        final List<Long> delays = new ArrayList<>();

        /**
         * TimeoutObserver is expected to use scheduleDirect alone; createWorker throws so any call
         * to it fails the test at once.
         */
        public SchedulerWorker createWorker() { throw new UnsupportedOperationException(); }
        public Disposable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            tasks.add(run);
            delays.add(unit.toMillis(delay));
            // Each call returns a fresh, undisposed disposable, which the observer keeps as its
            // pending task.
            return new CompositeDisposable((byte) 0);
        }
    }

    @Test
    public void delaysTheResultByTheTimeoutInSeconds() {
        Recorder down = new Recorder();
        ManualScheduler scheduler = new ManualScheduler();
        // A timeout of 2 seconds, which the scheduler records as 2000 ms.
        TimeoutObserver observer = new TimeoutObserver(down, 2, scheduler);
        observer.onSubscribe(new CompositeDisposable((byte) 0));
        observer.onNext("value");
        assertEquals(List.of("subscribed"), down.events);
        // Runs the delayed task by hand; only then does "value" reach the Recorder.
        scheduler.tasks.get(0).run();
        assertEquals(List.of("subscribed", "value"), down.events);
        assertEquals(List.of(2000L), scheduler.delays);
    }

    @Test
    public void errorGoesAtOnceAndWinsOverAStoredValue() {
        Recorder down = new Recorder();
        ManualScheduler scheduler = new ManualScheduler();
        TimeoutObserver observer = new TimeoutObserver(down, 5, scheduler);
        observer.onSubscribe(new CompositeDisposable((byte) 0));
        observer.onNext("value");
        RuntimeException boom = new RuntimeException();
        observer.onError(boom);
        // Task 0, for the value, is never run; task 1 is the error, scheduled with a 0 ms delay,
        // and running it delivers only boom.
        scheduler.tasks.get(1).run();
        assertEquals(List.of("subscribed", boom), down.events);
        assertEquals(0L, (long) scheduler.delays.get(1));
    }

    @Test
    public void disposeCancelsThePendingTask() {
        ManualScheduler scheduler = new ManualScheduler();
        TimeoutObserver observer = new TimeoutObserver(new Recorder(), 1, scheduler);
        observer.onSubscribe(new CompositeDisposable((byte) 0));
        observer.onComplete();
        // observer.get() returns the task scheduled by onComplete; disposing the observer must
        // dispose that task too.
        Disposable2 pending = (Disposable2) observer.get();
        observer.dispose();
        assertTrue(pending.isDisposed());
        assertTrue(observer.isDisposed());
    }
}

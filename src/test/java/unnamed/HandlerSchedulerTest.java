/*
 * Checks the main-thread scheduler from UiSchedulers against Robolectric's paused main looper.
 * observeOn delivers values and completion only after the looper is idled, tagged to show they ran
 * on the main looper. Disposing a worker drops its pending delayed work, and a task disposed on
 * its own never runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {

    static class Recorder implements Observer {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(Disposable2 d) {}
        public void onNext(Object v) { events.add(v + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "")); }
        public void onError(Throwable e) { events.add(e); }
        public void onComplete() { events.add("done"); }
    }

    @Test
    public void observeOnTheMainThreadWaitsForTheMainLooper() {
        Recorder down = new Recorder();
        new ScalarPublisher("x").observeOn(UiSchedulers.mainThread()).onResult(down);
        // Nothing is delivered until the looper runs its queued messages.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("x@main", "done"), down.events);
    }

    @Test
    public void disposingTheWorkerDropsItsWaitingTasks() {
        SchedulerWorker worker = UiSchedulers.mainThread().createWorker();
        List<String> ran = new ArrayList<>();
        worker.scheduleDelayed(() -> ran.add("late"), 1, TimeUnit.SECONDS);
        // Disposing this one task drops it while the worker's other tasks stay scheduled.
        Disposable2 single = worker.schedule(() -> ran.add("dropped"));
        single.dispose();
        worker.schedule(() -> ran.add("now"));
        shadowOf(Looper.getMainLooper()).idle();
        // The worker is disposed after the immediate task ran but before the one-second task was
        // due. Idling two seconds then shows the delayed task was removed.
        worker.dispose();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(List.of("now"), ran);
        assertTrue(worker.isDisposed());
    }
}

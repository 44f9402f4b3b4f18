/*
 * RxJava's single scheduler as a type of the app: all its work runs on one shared background
 * thread, one task at a time and in the order given.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SingleScheduler extends Scheduler {
    private final Scheduler delegate = Schedulers.single();

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}

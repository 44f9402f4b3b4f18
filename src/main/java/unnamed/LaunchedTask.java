/*
 * The handle of a coroutine started by BackendRunner.launch: cancelling it cancels the job.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class LaunchedTask implements Cancellable {
    public final Job job;

    public LaunchedTask(Job job) {
        this.job = job;
    }

    /** A null cause cancels with the job's default CancellationException. */
    @Override
    public void cancel(Object cause) {
        job.cancel((CancellationException) cause);
    }
}

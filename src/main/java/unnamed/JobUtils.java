/*
 * Helpers on kotlinx jobs for code written against the project's Continuation: cancelling a job
 * and waiting for a list of launched jobs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

public final class JobUtils {
    private JobUtils() {
    }

    /** Cancels job with the default CancellationException; a null job is ignored. */
    public static void cancel(Job job) {
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Resumes continuation with Unit once every job in jobs (LaunchedTask or Job) has completed.
     * Returns Unit at once when all are already complete, COROUTINE_SUSPENDED otherwise.
     */
    public static Object joinAll(List jobs, Continuation continuation) {
        List<Job> pending = new ArrayList<>();
        for (Object item : jobs) {
            Job job = item instanceof LaunchedTask ? ((LaunchedTask) item).job : (Job) item;
            if (!job.isCompleted()) {
                pending.add(job);
            }
        }
        if (pending.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        int[] left = {pending.size()};
        for (Job job : pending) {
            job.invokeOnCompletion(cause -> {
                boolean last;
                synchronized (left) {
                    last = --left[0] == 0;
                }
                if (last) {
                    continuation.resumeWith(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

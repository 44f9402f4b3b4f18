/*
 * Schedules deferred work that reports its outcome to the given completer, and returns the
 * scheduler's future for it (see ScheduledTask).
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface DeferredScheduler {
    ScheduledFuture a(OutcomeCompleter completer);
}

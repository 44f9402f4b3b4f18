/*
 * Single-method interface that schedules a MultiActionHandler and returns its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(MultiActionHandler unregister);
}

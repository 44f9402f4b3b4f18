/*
 * The event store of the event transport: it keeps events in the repository's database, stamps
 * them with its wall clock, times its waits with the monotonic clock, keeps within the config's
 * limits, and files events under the package name the last provider gives.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.time.Clock;

public final class BackgroundPool {
    public final Clock clock;
    public final Clock monotonicClock;
    public final SchedulerConfig config;
    public final DataRepository repository;
    public final ValueProvider packageName;

    public BackgroundPool(Clock clock, Clock monotonicClock, SchedulerConfig config, DataRepository repository, ValueProvider packageName) {
        this.clock = clock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.repository = repository;
        this.packageName = packageName;
    }

    public final SQLiteDatabase getDatabase() {
        return this.repository.getWritableDatabase();
    }
}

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

    /** Runs the section inside one transaction of the store's database and returns its result. */
    public final Object runCriticalSection(java.util.concurrent.Callable section) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = section.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }
}

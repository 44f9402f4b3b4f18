/*
 * The result sources still running: pending holds them; use it only while holding lock. A source
 * leaves it when it completes, whether or not it failed (ActionDispatcher's default kind).
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ResultRegistry {
    public final Object lock = new Object();
    public final Set<ResultSource> pending = new HashSet<>();

    /** Adds a running source. */
    public void add(ResultSource source) {
        synchronized (lock) {
            pending.add(source);
        }
    }
}

/*
 * Wraps a volatile long that VALUE_UPDATER changes atomically. Renaming field a makes newUpdater
 * fail when the class initializes. toString prints the current value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class CountingValue {
    public static final AtomicLongFieldUpdater VALUE_UPDATER = AtomicLongFieldUpdater.newUpdater(CountingValue.class, "a");
    // Looked up by name through VALUE_UPDATER.
    public volatile long a;

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}

/*
 * The lock of one key in a per-key lock registry, with the number of threads that hold it or wait
 * for it. The registry drops the entry once that number falls back to zero.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}

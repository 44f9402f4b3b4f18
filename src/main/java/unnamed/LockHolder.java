/*
 * Holds a new lock object. The three constructor arguments are only null-checked and are not kept.
 */
package unnamed;

public final class LockHolder {
    public final Object lock;

    public LockHolder(
        ThreadSafetyPolicy lockPolicy,
        LockSource lockSource,
        ExecutionScope coroutineScope
    ) {
        lockPolicy.getClass();
        lockSource.getClass();
        coroutineScope.getClass();
        this.lock = new Object();
    }
}

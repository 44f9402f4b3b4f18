/*
 * Shared markers of the event-loop backend.
 */
package unnamed;

public abstract class BackendUtils {
    /** Heap field of a DelayedTask once the task is released. */
    public static final SentinelSymbol REMOVED = new SentinelSymbol("REMOVED_TASK");
}

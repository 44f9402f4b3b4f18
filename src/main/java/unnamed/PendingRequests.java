/*
 * The requests still waiting for an answer, by key. Callers change requests while holding this
 * object's monitor, so a request is dropped once, when its task completes.
 */
package unnamed;

public final class PendingRequests {
    public final CompactMap requests = new CompactMap();
}

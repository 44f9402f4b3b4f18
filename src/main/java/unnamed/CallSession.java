/*
 * A call as its screen follows it: whether it is under way and when it started (wall-clock
 * milliseconds, Long.MAX_VALUE while not known).
 */
package unnamed;

public final class CallSession {
    public boolean ongoing;
    public long startTime = Long.MAX_VALUE;

    public final boolean isOngoing() {
        return ongoing;
    }

    public final long getStartTime() {
        return startTime;
    }
}

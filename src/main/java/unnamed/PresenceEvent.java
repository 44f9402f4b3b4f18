/*
 * A peer's presence as last reported: whether it is online, and when it was last seen (ms since
 * the epoch).
 */
package unnamed;

public final class PresenceEvent {
    public final boolean online;
    public final long timestamp;

    public PresenceEvent(boolean online, long timestamp) {
        this.online = online;
        this.timestamp = timestamp;
    }
}

/*
 * A contact's presence status paired with the latest presence event (online flag and last-seen
 * time) reported for it.
 */
package unnamed;

public final class PresenceUpdate {
    public final Options status;
    public final PresenceEvent event;

    public PresenceUpdate(Options status, PresenceEvent event) {
        this.status = status;
        this.event = event;
    }
}

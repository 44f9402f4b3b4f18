/*
 * A position-sharing message received from a contact: Position gives where it is at time (latitude
 * and longitude), Stop ends its sharing. accountId is the receiving account, jamiId the sender.
 */
package unnamed;

public final class LocationEvent {
    public final String accountId;
    public final ContactAccount jamiId;
    public final long time;
    public LocationEventType type;
    public double latitude;
    public double longitude;

    /** The call the event came in, when it came in one; null otherwise. */
    public String callId;

    public LocationEvent(String accountId, String callId, ContactAccount jamiId, long time) {
        this(accountId, jamiId, time);
        this.callId = callId;
    }

    public LocationEvent(String accountId, ContactAccount jamiId, long time) {
        this.accountId = accountId;
        this.jamiId = jamiId;
        this.time = time;
    }
}

/*
 * A call as its screen follows it: its state, whether it is under way and when it started (wall-clock
 * milliseconds, Long.MAX_VALUE while not known).
 */
package unnamed;

public final class CallSession {
    public boolean ongoing;
    public long startTime = Long.MAX_VALUE;
    /** The daemon's ids of the call and of the account it belongs to. */
    public String callId;
    public String accountId;
    /** Whether this is a conference rather than a call with one peer. */
    public boolean conference;
    /** The call's state as last reported, whether it carries video and came in, and the peer's uri. */
    public CallState state = CallState.NONE;
    public boolean video;
    public boolean incoming;
    public String peer;
    /** The conference the call is part of on this device, null for none. */
    public String confId;

    public CallSession(String accountId, String callId) {
        this.accountId = accountId;
        this.callId = callId;
    }

    public final boolean isOngoing() {
        return ongoing;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean isConference() {
        return conference;
    }
}

/*
 * A change of state of one call, as the runtime publishes it: the call (its id, or alternateId
 * when the call is known by another id, such as its conference), its account, the contact and
 * conversation it belongs to, whether it came in and whether it carries video. startTime and
 * endTime (milliseconds, 0 while unknown) are filled in as the call goes on. loader gives the
 * call's contact once it is loaded.
 */
package unnamed;

public final class CallEvent {
    public final String accountId;
    public final String callId;
    public String alternateId;
    public final CallState state;
    public final boolean incoming;
    public final boolean video;
    public FilterState contact;
    public ContactAccount conversationUri;
    public long startTime;
    public long endTime;
    public final io.reactivex.Single<Object> loader = io.reactivex.Single.fromCallable(() -> contact);

    public CallEvent(String accountId, String callId, CallState state, boolean incoming, boolean video) {
        this.accountId = accountId;
        this.callId = callId;
        this.state = state;
        this.incoming = incoming;
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }
}

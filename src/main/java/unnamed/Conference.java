/*
 * A call or a conference of calls under one account: id is the conference id (for a simple call,
 * the call's own id), participants the ids of the calls in it, hostCall the call through which a
 * remote peer hosts it (null when this device hosts), and pendingCall a call still being added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Conference {
    public final String id;
    public final String account;
    public final List<String> participants = new ArrayList<>();
    public String hostCall;
    public String pendingCall;

    public Conference(String account, String id) {
        this.account = account;
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public boolean containsCall(String callId) {
        return id.equals(callId) || participants.contains(callId);
    }

    /** A single call, not merged into a conference: its only participant is itself. */
    public boolean isSimpleCall() {
        return participants.size() == 1 && id.equals(participants.get(0));
    }
}

/*
 * A message received in a call: the account and call it came in, who sent it, and its bodies by
 * MIME type.
 */
package unnamed;

import java.util.Map;

public final class IncomingMessage {
    public final String accountId;
    public final String callId;
    public final String from;
    public final Map bodies;

    public IncomingMessage(String accountId, String callId, String from, Map bodies) {
        this.accountId = accountId;
        this.callId = callId;
        this.from = from;
        this.bodies = bodies;
    }
}

/*
 * A new state for a call, with whether the call came in or goes out.
 */
package unnamed;

public final class CallUpdate {
    public final CallState status;
    public final boolean incoming;

    public CallUpdate(CallState status, boolean incoming) {
        this.status = status;
        this.incoming = incoming;
    }
}

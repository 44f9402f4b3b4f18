/*
 * The call (or conference) a deferred call-notification action is about.
 */
package unnamed;

public final class CallEntry {
    public final Conference call;

    public CallEntry(Conference call) {
        this.call = call;
    }
}

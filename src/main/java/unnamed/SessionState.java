/*
 * Whether a capture session was aborted; an aborted session reports no outcome.
 */
package unnamed;

public final class SessionState {
    public boolean aborted;
}

/*
 * State of a call as the daemon reports it. The order is fixed: ConnectionAction maps a state to a
 * telecom state by its ordinal (3 RINGING to 10 OVER).
 */
package unnamed;

public enum CallState {
    NONE,
    SEARCHING,
    CONNECTING,
    RINGING,
    CURRENT,
    HUNGUP,
    BUSY,
    FAILURE,
    HOLD,
    INACTIVE,
    OVER;

    /** True once the call has ended: hung up, busy, failed or over. */
    public boolean isOver() {
        return this == HUNGUP || this == BUSY || this == FAILURE || this == OVER;
    }
}

/*
 * States the daemon reports while a new device is being linked to an account, in the daemon's
 * numeric order (a signal's ordinal picks the transition in the add-device state machine).
 */
package unnamed;

public enum AddDeviceState {
    NONE,
    TOKEN_AVAILABLE,
    CONNECTING,
    AUTHENTICATING,
    IN_PROGRESS,
    DONE
}

/*
 * Whether a username can be registered: already taken, not a valid name, available, or the check
 * failed.
 */
package unnamed;

public enum UsernameStatus {
    TAKEN,
    INVALID,
    AVAILABLE,
    ERROR
}

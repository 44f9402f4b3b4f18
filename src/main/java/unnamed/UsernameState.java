/*
 * What the username field of account creation shows: nothing yet, taken, invalid, available, or a
 * failed check.
 */
package unnamed;

public enum UsernameState {
    RESET,
    ERROR_USERNAME_TAKEN,
    ERROR_USERNAME_INVALID,
    AVAILABLE,
    ERROR;

    /** Whether the name checked may be registered: only an available one. */
    public final boolean enabled = name().equals("AVAILABLE");
}

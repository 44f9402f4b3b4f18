/*
 * Where the username screen (UsernameFragment) is in choosing a username.
 */
package unnamed;

public enum UsernameStep {
    /** The user has just started typing a username. */
    EDITING_USERNAME_INITIAL
}

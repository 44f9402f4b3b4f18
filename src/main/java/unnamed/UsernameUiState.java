/*
 * What the username screen (UsernameFragment) shows: the username typed ("" when none), the step
 * it is at and the result of checking the name (RESET before any check).
 */
package unnamed;

public final class UsernameUiState {
    public final String username;
    public final UsernameStep step;
    public final UsernameState state;

    public UsernameUiState(String username, UsernameStep step, UsernameState state) {
        this.username = username;
        this.step = step;
        this.state = state;
    }
}

/*
 * The screen that asks for the username of a new account.
 */
package unnamed;

public interface UsernameView {
    void setState(UsernameState state);
}

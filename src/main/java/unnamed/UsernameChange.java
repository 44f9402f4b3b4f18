/*
 * The answer to checking a username: the name checked and its status.
 */
package unnamed;

public final class UsernameChange {
    public final String name;
    public final UsernameStatus status;

    public UsernameChange(String name, UsernameStatus status) {
        this.name = name;
        this.status = status;
    }
}

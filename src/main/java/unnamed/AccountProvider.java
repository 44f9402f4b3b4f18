/*
 * Owner of a named preferences store; the name is also the file its values are kept in.
 */
package unnamed;

public final class AccountProvider {
    public final String name;

    public AccountProvider(String name) {
        this.name = name;
    }
}

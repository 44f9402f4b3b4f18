/*
 * The answer to a name or address lookup: what was asked, the state (0 found, 1 invalid, 2 not
 * found), and the address and name found.
 */
package unnamed;

public final class RegisteredName {
    public static final int FOUND = 0, INVALID = 1, NOT_FOUND = 2;

    public final String accountId;
    public final String query;
    public final int state;
    public final String address;
    public final String name;

    public RegisteredName(String accountId, String query, int state, String address, String name) {
        this.accountId = accountId;
        this.query = query;
        this.state = state;
        this.address = address;
        this.name = name;
    }
}

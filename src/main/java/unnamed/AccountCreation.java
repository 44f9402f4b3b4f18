/*
 * An account being created; description holds the username chosen for it.
 */
package unnamed;

public class AccountCreation {
    public String description;
}

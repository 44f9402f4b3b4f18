/*
 * A line of the exposed-services stop-all list: the service's name and the name of the account
 * that exposes it.
 */
package unnamed;

public final class AccountLabel {
    public final String serviceName;
    public final String accountName;

    public AccountLabel(String serviceName, String accountName) {
        this.serviceName = serviceName;
        this.accountName = accountName;
    }
}

/*
 * The repository of what the accounts know of their contacts; api is the account service whose
 * executor runs the daemon work it starts.
 */
package unnamed;

public class SyncStateRepository {
    public final AccountService api;

    public SyncStateRepository(AccountService api) {
        this.api = api;
    }
}

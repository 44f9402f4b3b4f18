/*
 * Gives access to the account service to the work queued for an account.
 */
package unnamed;

public final class AccountHolder {
    public final AccountService accountService;

    public AccountHolder(AccountService accountService) {
        this.accountService = accountService;
    }
}

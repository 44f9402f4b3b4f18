/*
 * Work on the accounts, run on the account service's executor; kind 1 turns every account off, as
 * when the app goes to background push mode.
 */
package unnamed;

public final class AccountTask implements Runnable {
    public final AccountService accountService;
    public final byte kind;

    public AccountTask(AccountService accountService, byte kind) {
        this.accountService = accountService;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                accountService.deactivateAccounts();
                return;
            default:
                accountService.activateAccounts();
        }
    }
}
